package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A featured image; its sizes are keyed by size name, e.g. "medium" or "large".
 */
data class FeaturedMediaDetails(
    @SerializedName("media_details") val sizes: FeaturedMediaSizes? = null
) : Serializable

data class FeaturedMediaSizes(
    @SerializedName("sizes") val sizes: Map<String, FeaturedMediaSize>? = null
) : Serializable

data class FeaturedMediaSize(
    @SerializedName("source_url") val url: String? = null
) : Serializable
