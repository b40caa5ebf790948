/*
 * A gallery image whose sizes map to MediaSizes; a missing JSON field leaves it null.
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Gallery(
    @SerializedName("sizes") val sizes: MediaSizes? = null
) : Serializable
