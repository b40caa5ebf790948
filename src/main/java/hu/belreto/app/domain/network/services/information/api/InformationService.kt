/*
 * Retrofit declarations for the information endpoints. Each path is relative, so it resolves
 * against the base URL, and Retrofit appends the page argument after the fixed per_page query.
 */
package hu.belreto.app.domain.network.services.information.api

import hu.belreto.app.domain.network.services.information.model.MaterialItem
import hu.belreto.app.domain.network.services.information.model.PlaceItem
import hu.belreto.app.domain.network.services.information.model.PropertyItem
import hu.belreto.app.domain.network.services.information.model.ShopItem
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * One WordPress REST list per data set, 99 items a page; pages count from 1.
 */
interface InformationService {

    /**
     * fetchPlaces(2) requests places?per_page=99&page=2, which covers items 100 to 198 of the set.
     */
    @GET("places?per_page=99")
    fun fetchPlaces(@Query("page") page: Int): Single<List<PlaceItem>>

    /**
     * This endpoint and the next four decode into the same ShopItem type.
     */
    @GET("shops?per_page=99")
    fun fetchShops(@Query("page") page: Int): Single<List<ShopItem>>

    @GET("bio-markets?per_page=99")
    fun fetchBioMarkets(@Query("page") page: Int): Single<List<ShopItem>>

    @GET("local-markets?per_page=99")
    fun fetchLocalMarkets(@Query("page") page: Int): Single<List<ShopItem>>

    @GET("communities?per_page=99")
    fun fetchCommunities(@Query("page") page: Int): Single<List<ShopItem>>

    @GET("gardens?per_page=99")
    fun fetchGardens(@Query("page") page: Int): Single<List<ShopItem>>

    @GET("properties?per_page=99")
    fun fetchProperties(@Query("page") page: Int): Single<List<PropertyItem>>

    @GET("materials?per_page=99")
    fun fetchMaterials(@Query("page") page: Int): Single<List<MaterialItem>>
}
