/*
 * Turns a side menu tap into a screen change: navigateFromDrawer checks the tapped item and its
 * category, then finishes the current activity and hands the category to openContent, which picks
 * the intent to start.
 */
package hu.belreto.app.ui.drawer

import android.app.Activity
import android.content.Context
import com.logging.core.Logger
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.materials.createMaterialsIntent
import hu.belreto.app.stories.content.root.createIntent

fun Activity.navigateFromDrawer(drawer: Drawer, item: IDrawerItem<*, *>, current: Category?) {
    // Marks the tapped item as selected without firing its click handling again.
    drawer.setSelection(item, false)
    if (item !is SideMenuDrawerItem) {
        throw IllegalArgumentException("Drawer item should be SideMenuDrawerItem")
    }
    val type = item.menuItem.type
    if (type == null) {
        Logger.warn("Content type can't be navigated, it is null")
        return
    }

    // Tapping the category already on screen keeps the current screen instead of restarting it.
    if (current == type) {
        return
    }

    finish()
    openContent(type)
}

fun Context.openContent(type: Category) {
    val intent = when (type) {
        Category.Materials -> createMaterialsIntent()
        else -> createIntent(type)
    }
    startActivity(intent)
}
