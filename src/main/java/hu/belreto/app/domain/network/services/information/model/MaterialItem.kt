/*
 * Gson model of one material entry with a title, content, cover image and attached taxonomy terms.
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaterialItem(
    @SerializedName(value = "id") val id: Int = 0,
    @SerializedName(value = "title") val title: ContentItem? = null,
    @SerializedName(value = "content") val content: ContentItem? = null,
    @SerializedName(value = "better_featured_image") val coverImage: FeaturedMediaDetails? = null,
    @SerializedName(value = "pure_taxonomies") val information: MaterialCollectionInfoWrapper? = null
): Serializable, Comparable<MaterialItem> {

    /**
     * Orders items by title text with case-sensitive String.compareTo. A missing title or title
     * content counts as "-", so, for example, it sorts before "A" because '-' has a lower code.
     */
    override fun compareTo(other: MaterialItem): Int {
        return (title?.content ?: "-").compareTo(other.title?.content ?: "-")
    }

}
