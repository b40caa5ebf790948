/*
 * Gson model that wraps the nullable image size entries under "sizes".
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaSizeContainer(
    @SerializedName("sizes") val sizes: MediaSizes?
): Serializable
