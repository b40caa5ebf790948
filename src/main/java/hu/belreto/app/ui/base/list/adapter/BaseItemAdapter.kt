/*
 * RecyclerView adapter base that keeps its own list of Countable items. setItems replaces the list
 * and redraws it, and addItem appends one row. Subclasses build the holders and call
 * registerViewHolder on those whose taps should reach the listener.
 */
package hu.belreto.app.ui.base.list.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import hu.belreto.app.ui.count.Countable
import hu.belreto.app.ui.holder.BaseViewHolder

/**
 * Each item's count() is its view type. Only holders passed to registerViewHolder report taps to
 * the click listener.
 */
abstract class BaseItemAdapter<T : Countable>(protected val context: Context) : RecyclerView.Adapter<BaseViewHolder<T>>() {

    /**
     * Direct changes to this public list send no notify call.
     */
    val items: MutableList<T> = ArrayList()

    private var clickListener: BaseViewHolder.ClickListener? = null

    fun setClickListener(listener: BaseViewHolder.ClickListener?) {
        clickListener = listener
    }

    fun addItem(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    open fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    protected fun registerViewHolder(holder: BaseViewHolder<T>) {
        // The listener and the position are read at tap time, so a later setClickListener still
        // applies.
        holder.itemView.setOnClickListener { view ->
            clickListener?.onItemClick(view, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].count()

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bind(items[position])
    }
}
