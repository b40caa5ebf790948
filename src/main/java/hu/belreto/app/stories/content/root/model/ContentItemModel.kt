/*
 * Holds one list row's display data and builds it from either a place or a shop network item. The
 * view type is fixed at construction and exposed through count() as a layout resource id.
 */
package hu.belreto.app.stories.content.root.model

import com.google.android.gms.maps.model.LatLng
import hu.belreto.app.data.cache.Category
import hu.belreto.app.domain.network.services.information.model.PlaceItem
import hu.belreto.app.domain.network.services.information.model.ShopItem
import hu.belreto.app.stories.content.root.adapter.ViewType
import hu.belreto.app.ui.count.Countable

data class ContentItemModel(val id: Int = 0,
                            val title: String? = null,
                            val address: String? = null,
                            val descriptionText: String? = null,
                            val coverImageUrl: String? = null,
                            val logoImageUrl: String? = null,
                            val location: LatLng? = null,
                            private val type: ViewType,
                            val category: Category
) : Countable {

    /**
     * The first address entry supplies both the address text and the location. The cover image
     * uses the "medium" size key, so it becomes null if that key is missing.
     */
    constructor(model: PlaceItem, category: Category) : this(
            id = model.id,
            title = model.title?.content,
            address = model.address.firstOrNull()?.address,
            descriptionText = model.intro,
            coverImageUrl = model.coverImage?.sizes?.sizes?.get("medium")?.url,
            logoImageUrl = model.logoImage.firstOrNull()?.sizes?.medium,
            location = model.address.firstOrNull()?.provideLocation(),
            type = ViewType.Places,
            category = category
    )

    /**
     * Shop rows carry no description or images and use the Simple layout.
     */
    constructor(model: ShopItem, category: Category) : this(
            id = model.id,
            title = model.title?.content,
            address = model.address.firstOrNull()?.address,
            location = model.address.firstOrNull()?.provideLocation(),
            type = ViewType.Simple,
            category = category
    )

    /**
     * For example, a place item stores R.layout.content_root_item_places here, and count() then
     * returns that id instead of a quantity.
     */
    private val layoutRes = type.layoutRes

    override fun count() = layoutRes
}
