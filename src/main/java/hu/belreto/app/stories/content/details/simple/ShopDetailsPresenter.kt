/*
 * Maps a category and id to a cached ShopItem, keeps it, and shows it on the attached view as a
 * DetailsContract.UIModel.
 */
package hu.belreto.app.stories.content.details.simple

import hu.belreto.app.mvp.BasePresenter
import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.data.cache.Category
import hu.belreto.app.domain.network.services.information.model.ShopItem

class ShopDetailsPresenter(
        private val cacheManager: CacheDataSource
) : BasePresenter<DetailsContract.DetailsView>(), DetailsContract.DetailsPresenter {

    private var shopItem: ShopItem? = null

    override fun loadDetails(type: Category, id: Int) {
        // Each listed category reads its own cache collection. Any other category gives null and
        // so throws below, as does an id missing from the chosen collection.
        val item = when (type) {
            Category.Gardens -> cacheManager.gardens[id]
            Category.Shops -> cacheManager.shops[id]
            Category.BioMarkets -> cacheManager.bioMarkets[id]
            Category.LocalMarkets -> cacheManager.localMarkets[id]
            Category.Communities -> cacheManager.communities[id]
            else -> null
        }

        if (item == null) {
            throw IllegalArgumentException("Invalid item id")
        }

        // The item is stored before the view is called, so it is kept even when no view is
        // attached.
        this.shopItem = item
        this.view?.showDetails(DetailsContract.UIModel(item))
    }
}
