/*
 * Gson model of one taxonomy term with a name, slug and numeric id. Instances sort by the integer
 * that MonthNames.monthIndex returns for the slug, not by name or id.
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import hu.belreto.app.util.mappings.MonthNames
import java.io.Serializable

data class MaterialCollectionInfo(
    @SerializedName(value = "name") val name: String? = null,
    @SerializedName(value = "slug") val slug: String? = null,
    @SerializedName(value = "term_taxonomy_id") val id: Int = 0
): Serializable, Comparable<MaterialCollectionInfo> {

    override fun compareTo(other: MaterialCollectionInfo): Int {
        val loadPosition = loadPosition()
        val otherLoadPosition = other.loadPosition()

        // Equal positions compare as 0, so two terms with the same slug tie even when their names
        // or ids differ.
        return if (loadPosition < otherLoadPosition) {
            -1
        } else if (loadPosition > otherLoadPosition) {
            1
        } else {
            0
        }
    }

    // Sort position derived from the slug
    fun loadPosition(): Int {
        return MonthNames.monthIndex(slug)
    }

}
