/*
 * Binds one material row: the title, storage and harvest texts fall back to "-" when a field is
 * null, and the image loads asynchronously through Picasso.
 */
package hu.belreto.app.stories.content.materials.list.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.stories.content.materials.list.MaterialUIModel
import hu.belreto.app.ui.holder.BaseViewHolder

class MaterialViewHolder(
    context: Context,
    view: View
) : BaseViewHolder<MaterialUIModel>(view, context) {

    private val storageMonthTxt: TextView by bindView(R.id.materialContentStorageTxt)
    private val harvestMonthTxt: TextView by bindView(R.id.materialContentHarvestTxt)
    private val titleTextView: TextView by bindView(R.id.materialContentTitleTxt)
    private val imageView: ImageView by bindView(R.id.materialImage)

    override fun bind(data: MaterialUIModel) {
        titleTextView.text = data.name ?: "-"
        // Picasso's into cancels any earlier request for this ImageView, so a recycled row does
        // not end up with the previous item's image; fit waits until the view has been measured.
        Picasso.get()
            .load(data.image)
            .fit()
            .centerInside()
            .into(imageView)
        storageMonthTxt.text = data.storageFormatted ?: "-"
        harvestMonthTxt.text = data.harvestFormatted ?: "-"
    }
}
