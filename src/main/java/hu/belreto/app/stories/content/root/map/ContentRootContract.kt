/*
 * Declares the view and presenter for a content map screen: the presenter takes a category and
 * category filters, and hands the resulting item models to the view.
 */
package hu.belreto.app.stories.content.root.map

import hu.belreto.app.mvp.MvpView
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.root.model.ContentItemModel

interface ContentRootContract {
    interface Presenter : hu.belreto.app.mvp.Presenter<ItemsView>{
        fun setCategories(categories: Set<String>)

        fun load(type: Category,
                         initialFilters: Set<String>)
    }

    interface ItemsView : MvpView {

        fun showItems(items: List<ContentItemModel>)
    }
}
