/*
 * Loads every kind of information item from the information service, one method per kind, all
 * built the same way. A call recurses through page + 1, page + 2 and so on, nesting one Single per
 * page. Each nested level has its own doOnSuccess, so the cache is written once per page level,
 * and the outermost write, holding the full list, comes last. An error on any page fails the whole
 * chain, so the outer write never happens.
 */
package hu.belreto.app.domain.information

import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.domain.network.services.information.api.InformationService
import hu.belreto.app.domain.network.services.information.model.MaterialItem
import hu.belreto.app.domain.network.services.information.model.PlaceItem
import hu.belreto.app.domain.network.services.information.model.PropertyItem
import hu.belreto.app.domain.network.services.information.model.ShopItem
import io.reactivex.Single

// Each fetch keeps requesting the next page while a page returns at least 99 items,
// then stores the merged list in the cache.
class FeedRepositoryImpl(private val informationService: InformationService, private val cacheManager: CacheDataSource) :
    FeedRepository {
    /**
     * Example: pages 1, 2 and 3 return 99, 99 and 40 items. The merged result holds 238 items in
     * page order. The cache receives 40, then 139, then 238.
     */
    override fun fetchPlaces(page: Int): Single<List<PlaceItem>> {
        // The next page is requested only after this one arrives, because zip sits inside flatMap.
        // p1 + p2 keeps this page ahead of later pages.
        return informationService.fetchPlaces(page).flatMap {
            when {
                // A page of exactly 99 items counts as full, so it costs one more request. An
                // empty reply (0 < 99) then ends the recursion.
                it.size < 99 -> Single.just(it)
                else -> Single.zip(
                    Single.just(it), fetchPlaces(page + 1),
                    { p1, p2 -> p1 + p2 }
                )
            }
        }
            .doOnSuccess { cacheManager.setPlaces(it) }
    }

    /**
     * Same paging as fetchPlaces; the result goes to setBioMarkets.
     */
    override fun fetchBioMarkets(page: Int): Single<List<ShopItem>> {
        return informationService.fetchBioMarkets(page).flatMap {
            when {
                it.size < 99 -> Single.just(it)
                else -> Single.zip(
                    Single.just(it), fetchBioMarkets(page + 1),
                    { p1, p2 -> p1 + p2 }
                )
            }
        }
            .doOnSuccess { cacheManager.setBioMarkets(it) }
    }

    /**
     * Same paging; the result goes to setLocalMarkets.
     */
    override fun fetchLocalMarkets(page: Int): Single<List<ShopItem>> {
        return informationService.fetchLocalMarkets(page).flatMap {
            when {
                it.size < 99 -> Single.just(it)
                else -> Single.zip(
                    Single.just(it), fetchLocalMarkets(page + 1),
                    { p1, p2 -> p1 + p2 }
                )
            }
        }
            .doOnSuccess { cacheManager.setLocalMarkets(it) }
    }

    /**
     * Same paging; the result goes to setCommunities.
     */
    override fun fetchCommunities(page: Int): Single<List<ShopItem>> {
        return informationService.fetchCommunities(page).flatMap {
            when {
                it.size < 99 -> Single.just(it)
                else -> Single.zip(
                    Single.just(it), fetchCommunities(page + 1),
                    { p1, p2 -> p1 + p2 }
                )
            }
        }
            .doOnSuccess { cacheManager.setCommunities(it) }
    }

    /**
     * Same paging; the result goes to setShops.
     */
    override fun fetchShops(page: Int): Single<List<ShopItem>> {
        return informationService.fetchShops(page).flatMap {
            when {
                it.size < 99 -> Single.just(it)
                else -> Single.zip(
                    Single.just(it), fetchShops(page + 1),
                    { p1, p2 -> p1 + p2 }
                )
            }
        }
            .doOnSuccess { cacheManager.setShops(it) }
    }

    /**
     * Same paging; the result goes to setGardens.
     */
    override fun fetchGardens(page: Int): Single<List<ShopItem>> {
        return informationService.fetchGardens(page).flatMap {
            when {
                it.size < 99 -> Single.just(it)
                else -> Single.zip(
                    Single.just(it), fetchGardens(page + 1),
                    { p1, p2 -> p1 + p2 }
                )
            }
        }
            .doOnSuccess { cacheManager.setGardens(it) }
    }

    /**
     * Same paging for property items; the result goes to setProperties.
     */
    override fun fetchProperties(page: Int): Single<List<PropertyItem>> {
        return informationService.fetchProperties(page).flatMap {
            when {
                it.size < 99 -> Single.just(it)
                else -> Single.zip(
                    Single.just(it), fetchProperties(page + 1),
                    { p1, p2 -> p1 + p2 }
                )
            }
        }
            .doOnSuccess { cacheManager.setProperties(it) }
    }

    /**
     * Same paging for material items; the result goes to setMaterials.
     */
    override fun fetchMaterials(page: Int): Single<List<MaterialItem>> {
        return informationService.fetchMaterials(page).flatMap {
            when {
                it.size < 99 -> Single.just(it)
                else -> Single.zip(
                    Single.just(it), fetchMaterials(page + 1),
                    { p1, p2 -> p1 + p2 }
                )
            }
        }
            .doOnSuccess { cacheManager.setMaterials(it) }
    }
}
