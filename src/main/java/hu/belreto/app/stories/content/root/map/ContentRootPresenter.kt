/*
 * Picks the item source for a content category and sends the results to the view. load stores the
 * category, passes it to the story repository, then applies the filters, which triggers loading.
 * Cached categories come as maps, are sorted and are wrapped as item models. Places are fetched
 * from the repository with the selected categories.
 */
package hu.belreto.app.stories.content.root.map

import hu.belreto.app.domain.content.StoryRepository
import hu.belreto.app.domain.network.services.information.model.ShopItem
import hu.belreto.app.mvp.BasePresenter
import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.root.model.ContentItemModel

class ContentRootPresenter(private val cacheManager: CacheDataSource,
                                   private val placeFilter: StoryRepository)
    : BasePresenter<ContentRootContract.ItemsView>(), ContentRootContract.Presenter {

    /**
     * Only load assigns this, so calling setCategories before load throws when loadItems reads it.
     */
    private lateinit var type: Category
    /**
     * setCategories replaces the contents in place, and only the Places branch reads them.
     */
    private var selectedCategories: MutableSet<String> = HashSet()

    private fun showShopItems(shops: Collection<ShopItem>) {
        // sorted() relies on ShopItem's own natural ordering.
        view?.showItems(shops.sorted().map {
            ContentItemModel(it, type)
        })
    }

    /**
     * Loads the items of the current content type, places filtered by the selected categories
     */
    private fun loadItems() {
        val items: Map<Int, ShopItem>

        when (type) {
            Category.Communities -> items = cacheManager.communities
            Category.LocalMarkets -> items = cacheManager.localMarkets
            Category.BioMarkets -> items = cacheManager.bioMarkets
            Category.Shops -> items = cacheManager.shops
            Category.Gardens -> items = cacheManager.gardens
            // The repository already returns item models filtered by the selected categories, so
            // this branch skips the sort and mapping.
            Category.Places -> {
                val places = placeFilter.loadStories(selectedCategories)
                view?.showItems(places)
                return
            }
            else -> return
        }

        showShopItems(items.values)
    }

    override fun setCategories(categories: Set<String>) {
        selectedCategories.clear()
        selectedCategories.addAll(categories)

        loadItems()
    }

    /**
     * Order matters here: the category and the repository's content type must be set before
     * setCategories triggers loadItems.
     */
    override fun load(content: Category, filters: Set<String>) {
        type = content
        placeFilter.setContentType(content)
        setCategories(filters)
    }
}
