/*
 * Supplies filter data for the content-root screen. For Places it turns every cached property into
 * a taxonomy item and hands the list to the view. It also keeps the current filter selection,
 * which the activity reads back.
 */
package hu.belreto.app.stories.content.root

import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.data.cache.Category
import hu.belreto.app.mvp.BasePresenter
import hu.belreto.app.stories.content.root.ContentRootContract.ContentRootPresenter
import hu.belreto.app.stories.content.root.ContentRootContract.ContentRootView

class ContentRootPresenterImpl(private val cacheManager: CacheDataSource) :
        BasePresenter<ContentRootView>(),
        ContentRootPresenter {
    private val selectedFilters: MutableSet<String> = HashSet()

    override fun loadItems(type: Category) {
        // Other categories return without calling the view, so the activity's filter drawer is
        // never built for them.
        if (!supportsFilters(type)) {
            return
        }

        val items = cacheManager.properties.values
                .toList()
                .map { toTaxonomyItem(it) }

        view?.showItems(items)
    }

    override fun setFilters(selectedFilters: Set<String>) {
        // Clearing first makes this a replacement, not a merge; an empty set removes all filters.
        this.selectedFilters.clear()
        this.selectedFilters.addAll(selectedFilters)
    }

    override fun supportsFilters(type: Category): Boolean = type == Category.Places

    /**
     * Returns the live set, not a copy, so a later setFilters call changes what earlier callers
     * hold.
     */
    override fun getFilters(): Set<String> = this.selectedFilters
}
