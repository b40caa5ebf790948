/*
 * Base class for list screens. The layout holds one RecyclerView, and initViews, which runs once
 * the view exists, gives it a vertical LinearLayoutManager and the adapter from createAdapter.
 * Subclasses name the item, view and presenter types.
 */
package hu.belreto.app.ui.base.list

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.mvp.MvpView
import hu.belreto.app.mvp.Presenter
import hu.belreto.app.ui.base.list.adapter.BaseItemAdapter
import hu.belreto.app.ui.holder.BaseViewHolder
import hu.belreto.app.ui.presenters.BaseFragment
import hu.belreto.app.ui.count.Countable

/**
 * A fragment showing one list with the adapter from createAdapter.
 */
abstract class BaseItemFragment<T : Countable, V : MvpView, P : Presenter<in V>> : BaseFragment<V, P>() {

    /**
     * Resolved by delegation on first access, so it can be read only once the view exists.
     */
    private val recyclerView by bindView<RecyclerView>(R.id.recyclerView)

    abstract fun createAdapter(): BaseItemAdapter<T>

    override fun getLayoutResId(): Int = R.layout.base_item_list

    override fun initViews() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = createAdapter()
    }

    /**
     * The position passed on is the holder's adapterPosition at tap time, as BaseItemAdapter
     * reports it.
     */
    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        createAdapter().setClickListener(object : BaseViewHolder.ClickListener {
            override fun onItemClick(view: View, position: Int) = listener(view, position)
        })
    }
}
