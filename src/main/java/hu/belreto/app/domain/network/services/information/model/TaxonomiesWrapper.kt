/*
 * Gson wrapper that holds the list of Taxonomies read from the JSON key "tulajdonsagok".
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaxonomiesWrapper (

    @SerializedName("tulajdonsagok") val taxonomies: List<Taxonomies>
) : Serializable
