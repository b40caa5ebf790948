package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A community's delivery point.
 */
data class Delivery(
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: Address? = null,
    @SerializedName("facebook") val facebook: String? = null,
    @SerializedName("phone") val phoneNumber: String? = null,
    @SerializedName("website") val website: String? = null
) : Serializable
