/*
 * Base for holders that bind Countable items; with in variance, a holder for a wider item type
 * also binds its subtypes.
 */
package hu.belreto.app.ui.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import hu.belreto.app.ui.count.Countable

abstract class BaseViewHolder<in T : Countable>(view: View, context: Context) : RecyclerView.ViewHolder(view) {

    private val rootView: View = view
    private var context: Context = context
    /**
     * Starts as the root view and can only be reassigned inside this class.
     */
    var contentView: View = rootView
        private set

    protected val hostContext: Context
        get() = context

    abstract fun bind(item: T)

    interface ClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
