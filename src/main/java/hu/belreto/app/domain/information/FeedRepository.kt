/*
 * Contract for loading the app's eight information data sets, one method per set, each returning a
 * Single of that set's model list.
 */
package hu.belreto.app.domain.information

import hu.belreto.app.domain.network.services.information.model.MaterialItem
import hu.belreto.app.domain.network.services.information.model.PlaceItem
import hu.belreto.app.domain.network.services.information.model.PropertyItem
import hu.belreto.app.domain.network.services.information.model.ShopItem
import io.reactivex.Single

/**
 * Each fetch loads every page from the given one on and stores the result as pending cache.
 */
interface FeedRepository {
    fun fetchPlaces(page: Int): Single<List<PlaceItem>>
    /**
     * The five shop-like sets share ShopItem, so the method called, not the item type, tells them
     * apart.
     */
    fun fetchBioMarkets(page: Int): Single<List<ShopItem>>
    fun fetchLocalMarkets(page: Int): Single<List<ShopItem>>
    fun fetchCommunities(page: Int): Single<List<ShopItem>>
    fun fetchShops(page: Int): Single<List<ShopItem>>
    fun fetchGardens(page: Int): Single<List<ShopItem>>
    fun fetchProperties(page: Int): Single<List<PropertyItem>>
    fun fetchMaterials(page: Int): Single<List<MaterialItem>>
}
