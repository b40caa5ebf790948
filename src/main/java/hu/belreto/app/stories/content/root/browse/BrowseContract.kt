/*
 * Defines how a browse list's presenter and view talk: the presenter gets a category and a filter
 * set, and hands the resulting items to the view through showItems.
 */
package hu.belreto.app.stories.content.root.browse

import hu.belreto.app.mvp.MvpView
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.root.model.ContentItemModel

interface BrowseContract {
    interface ItemsView : MvpView {
        fun showItems(items: List<ContentItemModel>)
    }

    interface Presenter : hu.belreto.app.mvp.Presenter<ItemsView> {
        fun loadContent(content: Category, filters: Set<String>)
        fun setCategories(categories: Set<String>)
    }
}
