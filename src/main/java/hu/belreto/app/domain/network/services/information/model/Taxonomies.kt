/*
 * Gson maps one taxonomy term from JSON, and each field is nullable, so an absent key leaves it
 * null.
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Taxonomies (

    @SerializedName("term_id") val id : String?,
    @SerializedName("name") val name : String?,
    @SerializedName("count") val count : Int?,
    @SerializedName("slug") val slug : String?
) : Serializable
