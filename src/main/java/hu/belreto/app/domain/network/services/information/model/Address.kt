package hu.belreto.app.domain.network.services.information.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The coordinates come as text; a location exists only when both are present.
 */
data class Address(
    @SerializedName("address") val address: String? = null,
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("lng") val lng: String? = null
) : Serializable {

    fun provideLocation(): LatLng? {
        val latitude = lat?.toDoubleOrNull() ?: return null
        val longitude = lng?.toDoubleOrNull() ?: return null
        return LatLng(latitude, longitude)
    }
}
