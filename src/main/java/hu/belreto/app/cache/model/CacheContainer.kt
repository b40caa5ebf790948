package hu.belreto.app.cache.model

import hu.belreto.app.domain.network.services.information.model.MaterialItem
import hu.belreto.app.domain.network.services.information.model.PlaceItem
import hu.belreto.app.domain.network.services.information.model.PropertyItem
import hu.belreto.app.domain.network.services.information.model.ShopItem

import java.io.Serializable
import java.util.Date
import java.util.HashMap

/**
 * Serializable container that holds all cached data.
 * This allows the entire cache to be written to disk as one object.
 */
data class CacheContainer(
    val places: MutableMap<Int, PlaceItem> = HashMap(),
    val shops: MutableMap<Int, ShopItem> = HashMap(),
    val bioMarkets: MutableMap<Int, ShopItem> = HashMap(),
    val localMarkets: MutableMap<Int, ShopItem> = HashMap(),
    val gardens: MutableMap<Int, ShopItem> = HashMap(),
    val communities: MutableMap<Int, ShopItem> = HashMap(),
    val properties: MutableMap<Int, PropertyItem> = HashMap(),
    val materials: MutableMap<Int, MaterialItem> = HashMap(),
    var cacheDate: Date? = null
) : Serializable
