/*
 * Shows one material in full: onInitView reads the model serialized into the launching Intent and
 * fills the image and three text views from it, with the toolbar handed to the base class through
 * provideToolbar.
 */
package hu.belreto.app.stories.content.materials.details

import android.support.v7.widget.Toolbar
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.stories.content.materials.list.MaterialUIModel
import hu.belreto.app.ui.presenters.BaseLayoutActivity
import hu.belreto.app.extensions.parseHtml

class MaterialsDetailsActivity : BaseLayoutActivity() {
    override fun getLayoutResId(): Int = R.layout.material_details_activity

    override fun provideToolbar(): Toolbar? = toolbar

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val image: ImageView by bindView(R.id.materialDetailImage)

    private val harvestInformationTextView: TextView by bindView(R.id.materialContentHarvestTxt)

    private val storageInformationTextView: TextView by bindView(R.id.materialContentStorageTxt)

    private val descriptionTextView: TextView by bindView(R.id.materialContentDetailsTxt)

    override fun onInitView() {
        super.onInitView()
        // The key must match the one createIntent writes; a missing extra, or one of another type,
        // fails fast instead of showing an empty screen.
        val materialModel =
            intent.getSerializableExtra("content_model") as? MaterialUIModel
                ?: throw IllegalArgumentException("no content_model provided in Intent extras")

        Picasso.get()
            .load(materialModel.image)
            .fit()
            .centerInside()
            .into(image)
        // Null fields here set null text, which a TextView shows as empty; the list rows show "-"
        // in that case instead.
        harvestInformationTextView.text = materialModel.harvestFormatted
        storageInformationTextView.text = materialModel.storageFormatted
        descriptionTextView.text = materialModel.description?.parseHtml()
    }
}
