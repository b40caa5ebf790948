/*
 * Keeps two CacheContainer instances: setters fill a pending one, while every getter reads a saved
 * one. commitPendingCache makes the pending container the saved one, stamps its date, starts a
 * fresh pending container and then writes the saved data to a file under the key "appCache".
 * loadCache reads that same key back. A refresh must therefore call every needed setter before
 * committing, and readers see the old data until then.
 */
package hu.belreto.app.data.cache

import android.content.Context
import com.logging.core.Logger
import hu.belreto.app.cache.model.CacheContainer
import hu.belreto.app.cache.storage.ObjectFileStore
import hu.belreto.app.domain.network.services.information.model.MaterialItem
import hu.belreto.app.domain.network.services.information.model.PlaceItem
import hu.belreto.app.domain.network.services.information.model.PropertyItem
import hu.belreto.app.domain.network.services.information.model.ShopItem
import hu.belreto.app.utils.rx.Rx
import io.reactivex.Observable
import java.util.Date

/**
 * Android Context is held only to reach file storage in ObjectFileStore.
 */
class CacheRepository(private val context: Context) : CacheDataSource {

    // Data served to readers; replaced by the pending data on commit
    private var savedCache = CacheContainer()

    // Data collected by the setters until the next commit
    private var pendingCache = CacheContainer()

    override val places: Map<Int, PlaceItem>
        get() = savedCache.places

    /**
     * Replaces the whole pending category rather than merging into it; associateBy keeps the last
     * item for a repeated id, so ids [1, 2, 1] yield two entries, with the later id-1 item
     * winning.
     */
    override fun setPlaces(items: List<PlaceItem>) {
        pendingCache.places.clear()
        pendingCache.places.putAll(items.associateBy { it.id })
    }

    override val shops: Map<Int, ShopItem>
        get() = savedCache.shops

    override fun setShops(items: List<ShopItem>) {
        pendingCache.shops.clear()
        pendingCache.shops.putAll(items.associateBy { it.id })
    }

    override val localMarkets: Map<Int, ShopItem>
        get() = savedCache.localMarkets

    override fun setLocalMarkets(items: List<ShopItem>) {
        pendingCache.localMarkets.clear()
        pendingCache.localMarkets.putAll(items.associateBy { it.id })
    }

    override val bioMarkets: Map<Int, ShopItem>
        get() = savedCache.bioMarkets

    override fun setBioMarkets(items: List<ShopItem>) {
        pendingCache.bioMarkets.clear()
        pendingCache.bioMarkets.putAll(items.associateBy { it.id })
    }

    override val gardens: Map<Int, ShopItem>
        get() = savedCache.gardens

    override fun setGardens(items: List<ShopItem>) {
        pendingCache.gardens.clear()
        pendingCache.gardens.putAll(items.associateBy { it.id })
    }

    override val materials: Map<Int, MaterialItem>
        get() = savedCache.materials

    override fun setMaterials(items: List<MaterialItem>) {
        pendingCache.materials.clear()
        pendingCache.materials.putAll(items.associateBy { it.id })
    }

    override val communities: Map<Int, ShopItem>
        get() = savedCache.communities

    override fun setCommunities(items: List<ShopItem>) {
        pendingCache.communities.clear()
        pendingCache.communities.putAll(items.associateBy { it.id })
    }

    override val properties: Map<Int, PropertyItem>
        get() = savedCache.properties

    override fun setProperties(items: List<PropertyItem>) {
        pendingCache.properties.clear()
        pendingCache.properties.putAll(items.associateBy { it.id })
    }

    /**
     * Only places is checked, so a container holding shops but no places still reports false.
     */
    override fun hasCache(): Boolean {
        return savedCache.places.isNotEmpty()
    }

    /**
     * defer postpones the file read until subscription; a failed read is logged and a null result
     * is ignored, and in both cases the current saved data stays and Rx.Instance is still emitted.
     */
    override fun loadCache(): Observable<Rx.Instance> {
        return Observable.defer {
            try {
                savedCache = ObjectFileStore.load(context, "appCache") as CacheContainer? ?: savedCache
            } catch (e: Exception) {
                Logger.log("No cache was found")
            }

            Observable.just(Rx.Instance)
        }
    }

    override fun commitPendingCache(): Observable<Rx.Instance> {
        return Observable.defer {
            // The pending container is handed over as-is, so any category not set since the last
            // commit is empty in the new saved data.
            savedCache = pendingCache
            savedCache.cacheDate = Date()
            // A fresh container keeps later setter calls from changing what readers now see.
            pendingCache = CacheContainer()

            Observable.just(Rx.Instance)
        }.flatMap { saveCacheToDisk() }
    }

    /**
     * Writes whatever is currently saved, so calling it before any commit or load stores an empty
     * container.
     */
    fun saveCacheToDisk(): Observable<Rx.Instance> {
        return Observable.defer {
            ObjectFileStore.save(context, "appCache", savedCache)

            Observable.just(Rx.Instance)
        }
    }
}
