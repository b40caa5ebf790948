/*
 * Supplies the browse list items for one category. loadContent stores the category, passes it to
 * the story repository, and then calls setCategories, which replaces the filters and reloads.
 * Cached categories are read from the cache and sorted, while Places come from the repository
 * filtered by the selected categories.
 */
package hu.belreto.app.stories.content.root.browse

import hu.belreto.app.domain.content.StoryRepository
import hu.belreto.app.domain.network.services.information.model.ShopItem
import hu.belreto.app.mvp.BasePresenter
import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.root.model.ContentItemModel

class BrowsePresenter(
    private val cacheManager: CacheDataSource,
    private val placeFilter: StoryRepository
) : BasePresenter<BrowseContract.ItemsView>(), BrowseContract.Presenter {

    /**
     * This is set only by loadContent, so calling setCategories before it throws when loadItems
     * reads it.
     */
    private lateinit var contentType: Category
    private val filters = HashSet<String>()

    private fun showShops(shops: Collection<ShopItem>) {
        // Items are sorted by ShopItem's natural order, and each one is wrapped with the current
        // category.
        view?.showItems(shops.sorted().map {
            ContentItemModel(it, contentType)
        })
    }

    private fun loadItems() {
        // Any other category returns early without calling the view, so the items shown before
        // stay on screen.
        val items = when (contentType) {
            Category.Communities -> cacheManager.communities
            Category.LocalMarkets -> cacheManager.localMarkets
            Category.BioMarkets -> cacheManager.bioMarkets
            Category.Shops -> cacheManager.shops
            Category.Gardens -> cacheManager.gardens
            Category.Places -> {
                // Places are filtered by the selected categories instead of coming from the cache
                val places = placeFilter.loadStories(filters)
                view?.showItems(places)
                return
            }
            else -> return
        }

        // Only the map values are shown; the keys are dropped.
        showShops(items.values)
    }

    override fun loadContent(content: Category, filters: Set<String>) {
        contentType = content

        // The repository must receive the type before setCategories leads to loadStories.
        placeFilter.setContentType(content)
        setCategories(filters)
    }

    override fun setCategories(categories: Set<String>) {
        // Filters are replaced, not merged. They affect only Places, since cached categories
        // ignore them.
        filters.clear()
        filters.addAll(categories)

        loadItems()
    }
}
