/*
 * Holds one property record that Gson decodes from JSON; records sort by name.
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PropertyItem(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("slug") val slug: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("id") val id: Int = 0
) : Serializable, Comparable<PropertyItem> {
    /**
     * The comparison is case-sensitive, and a null name compares as "-", which sorts ahead of
     * letters and digits.
     */
    override fun compareTo(other: PropertyItem): Int {
        return (name?: "-").compareTo(other.name?: "-", false)
    }
}
