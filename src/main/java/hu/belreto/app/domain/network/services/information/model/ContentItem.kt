package hu.belreto.app.domain.network.services.information.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A rendered WordPress text such as a title or content; it may hold HTML.
 */
data class ContentItem(
    @SerializedName("rendered") val content: String? = null
) : Serializable
