/*
 * Describes one place decoded by Gson from JSON, mapping each key named in @SerializedName onto a
 * property and reading the list-typed keys through AlwaysListTypeAdapterFactory. Every parameter
 * has a default, so keys missing from the JSON leave an empty list, null or an id of 0. Places
 * sort by their title text.
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import hu.belreto.app.domain.network.services.information.adapter.AlwaysListTypeAdapterFactory
import java.io.Serializable

data class PlaceItem(
    @SerializedName("better_featured_image") val coverImage: FeaturedMediaDetails? = null,
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    @SerializedName("logo") val logoImage: List<MediaSizeContainer> = emptyList(),
    @SerializedName("title") val title: ContentItem? = null,
    @SerializedName("intro") val intro: String? = null,
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    @SerializedName("pure_taxonomies") val taxonomies: List<TaxonomiesWrapper> = emptyList(),
    @SerializedName("content") val content: ContentItem? = null,
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    @SerializedName("hours") val openingTimes: List<OpeningTimes> = emptyList(),
    @SerializedName("hely-facebook") val facebook: String? = null,
    @SerializedName("hely-email") val email: String? = null,
    @SerializedName("hely-website") val website: String? = null,
    @SerializedName("hely-menu") val menuUrl: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    @SerializedName("hely-cim") val address: List<Address> = emptyList(),
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    @SerializedName("hely-gallery") val gallery: List<Gallery> = emptyList(),
    @SerializedName("id") val id: Int = 0
) : Serializable, Comparable<PlaceItem> {

    /**
     * Compares title content case-sensitively, using "-" when the title or its content is null.
     * For example, "Zebra" sorts before "apple" because 'Z' precedes 'a', and an untitled place
     * ("-") sorts before "1" and "A".
     */
    override fun compareTo(other: PlaceItem): Int {
        return (this.title?.content ?: "-").compareTo(other.title?.content ?: "-", false)
    }
}
