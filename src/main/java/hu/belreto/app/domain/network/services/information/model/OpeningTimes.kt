/*
 * Gson model pairing nullable text and value strings read from the keys "text" and "value".
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpeningTimes(
    @SerializedName("text") val text: String?,
    @SerializedName("value") val value: String?
) : Serializable
