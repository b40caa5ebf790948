/*
 * Gson model holding a single nullable phoneNumber string, Serializable like the other models.
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Phone(
    @SerializedName("telefonszam") val phoneNumber: String?
): Serializable
