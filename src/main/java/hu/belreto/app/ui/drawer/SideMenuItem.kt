/*
 * Holds one side menu row's display data and optional category target.
 */
package hu.belreto.app.ui.drawer

import hu.belreto.app.data.cache.Category

data class SideMenuItem(
        val title: String,
        val imageResource: Int,
        val isUpcomingFeature: Boolean,
        val type: Category?
)
