package hu.belreto.app.ui.presenters.adapters.pager

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * Pages are built by getItem from the item at their position.
 */
abstract class BasePagerAdapter<T>(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val items = ArrayList<T>()

    fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun itemAt(position: Int): T? = items.getOrNull(position)

    override fun getCount(): Int = items.size
}
