/*
 * Declares an id-keyed cache of information items with one category per pair of members: a
 * read-only map view and a setter that takes a list. Items set through the setters become visible
 * in the maps only after commitPendingCache, as CacheRepository shows; loadCache restores earlier
 * data, and both Observable methods emit one Rx.Instance when done.
 */
package hu.belreto.app.data.cache

import hu.belreto.app.domain.network.services.information.model.MaterialItem
import hu.belreto.app.domain.network.services.information.model.PlaceItem
import hu.belreto.app.domain.network.services.information.model.PropertyItem
import hu.belreto.app.domain.network.services.information.model.ShopItem
import hu.belreto.app.utils.rx.Rx
import io.reactivex.Observable

interface CacheDataSource {

    val places: Map<Int, PlaceItem>

    fun setPlaces(items: List<PlaceItem>)

    val shops: Map<Int, ShopItem>

    fun setShops(items: List<ShopItem>)

    val localMarkets: Map<Int, ShopItem>

    fun setLocalMarkets(items: List<ShopItem>)

    val bioMarkets: Map<Int, ShopItem>

    fun setBioMarkets(items: List<ShopItem>)

    val gardens: Map<Int, ShopItem>

    fun setGardens(items: List<ShopItem>)

    val materials: Map<Int, MaterialItem>

    fun setMaterials(items: List<MaterialItem>)

    val communities: Map<Int, ShopItem>

    fun setCommunities(items: List<ShopItem>)

    val properties: Map<Int, PropertyItem>

    fun setProperties(items: List<PropertyItem>)

    /**
     * Reports whether readable data is present; CacheRepository answers from the places category
     * alone.
     */
    fun hasCache(): Boolean

    fun loadCache(): Observable<Rx.Instance>

    fun commitPendingCache(): Observable<Rx.Instance>
}
