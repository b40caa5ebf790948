/*
 * Shows one taxonomy as an icon and label, inflated from a large or normal layout, with its
 * selected state stored on the inflated child. setup fills text and icon and applies the model's
 * selection. For large items with an id, a tap toggles selection and reports the id and new state
 * to selectionListener.
 */
package hu.belreto.app.ui.taxonomies

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.util.mappings.TaxonomyIcons

class TaxonomyItemView(
    context: Context?,
    private var large: Boolean,
    private var selectionListener: ((String, Boolean) -> Unit)?
) : FrameLayout(context) {

    private val titleTextView: TextView by bindView(R.id.taxonomyText)
    private val imageView: ImageView by bindView(R.id.taxonomyImage)
    private lateinit var itemView: View

    /**
     * initView runs here so itemView exists before any selection call or setup.
     */
    init {
        initView()
    }

    private fun initView() {
        itemView = if (large) {
            LayoutInflater.from(context).inflate(R.layout.taxonomy_option_item_layout_large, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.taxonomy_option_item_layout, null)
        }
        addView(itemView)
    }

    fun isItemSelected() = itemView.isSelected

    fun setItemSelected(value: Boolean) {
        itemView.isSelected = value
    }

    fun setup(model: TaxonomyUIModel) {
        titleTextView.text = model.text
        imageView.setImageResource(TaxonomyIcons.iconFor(model.image))
        setItemSelected(model.isSelected)
        // Items without an id get no click handler, so they never report selection.
        model.id?.let { id ->
            itemView.setOnClickListener {
                if (large) {
                    setItemSelected(!isItemSelected())
                    selectionListener?.invoke(id, isItemSelected())
                }
            }
        }
    }
}
