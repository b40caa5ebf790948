/*
 * Defines both halves of the content-root screen: the view receives taxonomy filter items to show,
 * and the presenter loads them per Category and stores the selected filter ids.
 */
package hu.belreto.app.stories.content.root

import hu.belreto.app.data.cache.Category
import hu.belreto.app.mvp.MvpView
import hu.belreto.app.mvp.Presenter
import hu.belreto.app.ui.taxonomies.TaxonomyUIModel

interface ContentRootContract {

    interface ContentRootView : MvpView {
        fun showItems(items: List<TaxonomyUIModel>)
    }

    interface ContentRootPresenter : Presenter<ContentRootView> {
        fun loadItems(type: Category)

        fun setFilters(selectedFilters: Set<String>)

        fun supportsFilters(type: Category): Boolean

        fun getFilters(): Set<String>
    }
}
