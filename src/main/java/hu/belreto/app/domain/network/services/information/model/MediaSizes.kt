/*
 * Gson model of three image size entries, each a nullable string read from its matching JSON key.
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaSizes(
    @SerializedName(value = "thumbnail") val thumbnail: String?,
    @SerializedName(value = "medium") val medium: String?,
    @SerializedName(value = "large") val large: String?
): Serializable
