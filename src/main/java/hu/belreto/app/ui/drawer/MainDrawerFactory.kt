/*
 * Builds the main navigation drawer configuration for an activity, with one side menu row per
 * category in a fixed order from Places to Materials; the caller still has to build the returned
 * DrawerBuilder.
 */
package hu.belreto.app.ui.drawer

import android.app.Activity
import android.support.v7.widget.Toolbar
import com.mikepenz.materialdrawer.DrawerBuilder
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.extensions.getResourceString

object MainDrawerFactory {

    /**
     * Resolves the row title from the category's title resource through the activity; for
     * Category.Shops the item gets that title, Shops.iconRes as its image and isUpcomingFeature
     * false unless the flag is passed.
     */
    private fun createItem(type: Category, activity: Activity, upcomingFeature: Boolean = false): SideMenuDrawerItem =
            SideMenuDrawerItem(SideMenuItem(title = activity.getResourceString(type.titleRes),
                    type = type,
                    imageResource = type.iconRes,
                    isUpcomingFeature = upcomingFeature))

    fun buildDrawer(activity: Activity, toolbar: Toolbar): DrawerBuilder {

        return DrawerBuilder().withActivity(activity)
                .withSliderBackgroundColorRes(R.color.colorPrimary)
                .withToolbar(toolbar)
                .addDrawerItems(createItem(Category.Places, activity),
                        createItem(Category.Shops, activity),
                        createItem(Category.BioMarkets, activity),
                        createItem(Category.LocalMarkets,
                                activity),
                        createItem(Category.Communities, activity),
                        createItem(Category.Gardens, activity),
                        createItem(Category.Materials, activity)
                )
    }
}
