/*
 * Lists the browsable item categories and maps each one to its title string, icon, short and long
 * description resources and a numeric id. Each mapping is an exhaustive when, so a new constant
 * will not compile until every property and getId gives it a value.
 */
package hu.belreto.app.data.cache

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import hu.belreto.app.R

/**
 * Declaration order is Places, Shops, BioMarkets, LocalMarkets and so on, while ids and the when
 * branches list LocalMarkets before BioMarkets; the two orders differ.
 */
enum class Category {
    Places, Shops, BioMarkets, LocalMarkets, Gardens, Materials, Communities;

    @get:StringRes
    val titleRes: Int
        get() = when (this) {
            Places -> R.string.category_great_venues
            Shops -> R.string.category_shops
            LocalMarkets -> R.string.category_market_local
            BioMarkets -> R.string.category_market_bio
            Communities -> R.string.category_communities
            Gardens -> R.string.category_gardens
            Materials -> R.string.category_materials
        }

    @get:DrawableRes
    val iconRes: Int
        get() = when (this) {
            Places -> R.drawable.icon_helyek
            Shops -> R.drawable.icon_bolt
            LocalMarkets -> R.drawable.icon_helyipiac
            BioMarkets -> R.drawable.icon_biopiac
            Communities -> R.drawable.icon_kozosseg
            Gardens -> R.drawable.icon_kert
            Materials -> R.drawable.icon_alapanyag
        }

    /**
     * Ids are spaced by ten and do not follow ordinal: BioMarkets has ordinal 2 but id 30, and
     * LocalMarkets has ordinal 3 but id 20.
     */
    fun getId(): Long {
        return when (this) {
            Places -> 0
            Shops -> 10
            LocalMarkets -> 20
            BioMarkets -> 30
            Communities -> 40
            Gardens -> 50
            Materials -> 60
        }
    }

    @get:StringRes
    val shortDescriptionRes: Int
        get() = when (this) {
            Places -> R.string.category_great_venues_short_description
            Shops -> R.string.category_shops_short_description
            LocalMarkets -> R.string.category_market_local_short_description
            BioMarkets -> R.string.category_market_bio_short_description
            Communities -> R.string.category_communities_short_description
            Gardens -> R.string.category_gardens_short_description
            Materials -> R.string.category_materials_short_description
        }

    @get:StringRes
    val longDescriptionRes: Int
        get() = when (this) {
            Places -> R.string.category_great_venues_long_description
            Shops -> R.string.category_shops_long_description
            LocalMarkets -> R.string.category_market_local_long_description
            BioMarkets -> R.string.category_market_bio_long_description
            Communities -> R.string.category_communities_long_description
            Gardens -> R.string.category_gardens_long_description
            Materials -> R.string.category_materials_long_description
        }
}
