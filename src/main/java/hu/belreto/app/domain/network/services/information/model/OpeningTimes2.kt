/*
 * Same text and value pair as OpeningTimes, but read from the keys "hour_text" and "hour_value".
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpeningTimes2(
    @SerializedName("hour_text") val text: String?,
    @SerializedName("hour_value") val value: String?
) : Serializable
