/*
 * Hosts a swipeable image gallery. newInstance stores the URL list as a fragment argument.
 * initViews attaches the pager adapter at once, then, in a posted runnable, gives the URLs to the
 * adapter and links the circle indicator to the pager.
 */
package hu.belreto.app.stories.content.gallery

import android.support.v4.view.ViewPager
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.util.delegates.FragmentArgumentDelegate
import hu.belreto.app.stories.content.gallery.adapter.GalleryPagerAdapter
import hu.belreto.app.ui.presenters.BaseLayoutFragment
import hu.belreto.app.extensions.toVisibility
import me.relex.circleindicator.CircleIndicator

class GalleryFragment : BaseLayoutFragment() {

    companion object ContentFragmentBuilder {
        fun newInstance(urls: List<String>): GalleryFragment {
            return GalleryFragment().apply {
                imageUrls = urls
            }
        }
    }

    /**
     * Must be assigned before initViews runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: GalleryPagerAdapter

    private val argumentDelegate = FragmentArgumentDelegate<List<String>>()

    private var imageUrls by argumentDelegate

    private val viewPager by bindView<ViewPager>(R.id.viewPager)

    private val circleIndicator by bindView<CircleIndicator>(R.id.circleIndicator)

    override fun getLayoutResId() = R.layout.gallery_host

    override fun initViews() {

        viewPager.adapter = adapter
        // The runnable runs later on the UI thread, so the items and the indicator are set after
        // the pager has been given its adapter.
        viewPager.post {

            adapter.setItems(imageUrls)

            circleIndicator.setViewPager(viewPager)
            // The indicator appears only for more than one image: one URL hides it, three URLs
            // show it.
            circleIndicator.visibility = (imageUrls.size > 1).toVisibility()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
