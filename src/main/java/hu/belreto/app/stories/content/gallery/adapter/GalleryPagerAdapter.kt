/*
 * Pager adapter that creates one GalleryItemFragment for each stored image URL.
 */
package hu.belreto.app.stories.content.gallery.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import hu.belreto.app.stories.content.gallery.GalleryItemFragment
import hu.belreto.app.ui.presenters.adapters.pager.BasePagerAdapter

class GalleryPagerAdapter(fm: FragmentManager) : BasePagerAdapter<String>(fm) {

    override fun getItem(position: Int): Fragment {
        // When itemAt returns null, an empty URL is passed, so a page is still created for that
        // position.
        return GalleryItemFragment.Factory.newInstance(itemAt(position) ?: "")
    }
}
