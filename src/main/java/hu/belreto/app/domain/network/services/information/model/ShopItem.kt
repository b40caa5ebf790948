/*
 * Describes one shop decoded by Gson from JSON, with hours, phones, addresses and "atvevopont"
 * entries read through AlwaysListTypeAdapterFactory. Shops sort by their title text.
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import hu.belreto.app.domain.network.services.information.adapter.AlwaysListTypeAdapterFactory
import java.io.Serializable

/**
 * Only id has a default, so Kotlin callers must pass every other argument.
 */
data class ShopItem(
    @SerializedName("title") val title: ContentItem?,
    @SerializedName("intro") val intro: ContentItem?,
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    @SerializedName("hours") val openingTimes: List<OpeningTimes2>,
    @SerializedName("facebook") val facebook: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("website") val website: String?,
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    @SerializedName("phones") val phoneNumbers: List<Phone>,
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    @SerializedName("address") val address: List<Address>,
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    @SerializedName("atvevopont") val deliveryOptions: List<Delivery>,
    @SerializedName("id") val id: Int = 0
) : Serializable, Comparable<ShopItem> {

    /**
     * Title content is compared case-sensitively, and a null title or content becomes "-". For
     * example, "Bolt" against "abc" gives a negative result because 'B' precedes 'a'.
     */
    override fun compareTo(other: ShopItem): Int {
        return (this.title?.content ?: "-").compareTo(other.title?.content ?: "-", false)
    }
}
