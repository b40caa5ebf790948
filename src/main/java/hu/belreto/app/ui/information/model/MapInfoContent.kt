/*
 * Serializable map marker data: id, logo URL, title, coordinates and formatted address, all
 * defaulted.
 */
package hu.belreto.app.ui.information.model

import java.io.Serializable

data class MapInfoContent(
    val id: Int = -1,
    val logoUrl: String? = "",
    val title: String = "",
    val locationLat: Double = 0.0,
    val locationLng: Double = 0.0,
    val formattedAddress: String = ""
) : Serializable
