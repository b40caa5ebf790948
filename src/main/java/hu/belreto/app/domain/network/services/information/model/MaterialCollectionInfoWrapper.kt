/*
 * Gson model holding two lists of taxonomy terms, each read from its own JSON key through
 * AlwaysListTypeAdapterFactory. Each list stays empty when its key is absent.
 */
package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import hu.belreto.app.domain.network.services.information.adapter.AlwaysListTypeAdapterFactory
import java.io.Serializable

data class MaterialCollectionInfoWrapper(
    @SerializedName(value = "alapanyag_betakaritas")
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    val harvest: List<MaterialCollectionInfo> = listOf(),

    @SerializedName(value = "alapanyag_tarolas")
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    val storage: List<MaterialCollectionInfo> = listOf()
): Serializable
