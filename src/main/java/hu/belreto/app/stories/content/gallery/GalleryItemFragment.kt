/*
 * Displays one gallery image: newInstance stores its URL as a fragment argument, and initViews
 * loads it with Picasso into galleryItemImage.
 */
package hu.belreto.app.stories.content.gallery

import android.widget.ImageView
import com.zalvito.bindView
import com.squareup.picasso.Picasso
import hu.belreto.app.R
import hu.belreto.app.util.delegates.FragmentArgumentDelegate
import hu.belreto.app.ui.presenters.BaseLayoutFragment

class GalleryItemFragment : BaseLayoutFragment() {

    companion object Factory {
        fun newInstance(url: String): GalleryItemFragment {
            return GalleryItemFragment().apply {
                imageUrl = url
            }
        }
    }

    private val imageView by bindView<ImageView>(R.id.galleryItemImage)

    private val argumentDelegate = FragmentArgumentDelegate<String>()

    private var imageUrl by argumentDelegate

    override fun getLayoutResId() = R.layout.gallery_item

    override fun initViews() {
        // fit() makes Picasso wait until the view is measured and resize the image to its bounds,
        // and centerCrop then fills those bounds, cropping any overflow.
        Picasso.get().load(imageUrl).fit().centerCrop().into(imageView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
