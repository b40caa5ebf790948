/*
 * Adapts a SideMenuItem into a MaterialDrawer row: the library asks it for the layout and a
 * SideMenuViewHolder, then bindView copies the title, icon and upcoming-feature state onto that
 * holder and colors the row by its selection state.
 */
package hu.belreto.app.ui.drawer

import android.view.View
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import hu.belreto.app.R
import hu.belreto.app.extensions.getResourceColor
import hu.belreto.app.extensions.toVisibility

class SideMenuDrawerItem(val menuItem: SideMenuItem) : AbstractDrawerItem<SideMenuDrawerItem, SideMenuViewHolder>() {
    override fun getViewHolder(view: View?): SideMenuViewHolder {
        if (view == null) {
            throw IllegalStateException("View is not available for drawer item")
        }
        return SideMenuViewHolder(view)
    }

    override fun getLayoutRes(): Int = R.layout.sidemenu_item_layout

    override fun getType(): Int = 0

    override fun bindView(viewHolder: SideMenuViewHolder?, payloads: MutableList<Any>?) {
        super.bindView(viewHolder, payloads)
        viewHolder?.apply {
            image.setImageResource(menuItem.imageResource)
            titleTextView.text = menuItem.title
            upcomingFeatureTextView.visibility = menuItem.isUpcomingFeature.toVisibility()
            // Upcoming features are drawn at half opacity, other rows fully opaque.
            itemView.alpha = if (menuItem.isUpcomingFeature) 0.5f else 1.0f
            // Both branches set the background and text color because holders are reused: without
            // the else branch, a row that was once selected would keep the dark background.
            if (isSelected) {
                itemView.setBackgroundColor(
                        itemView.context.getResourceColor(R.color.colorPrimaryDark)
                )
                titleTextView.setTextColor(itemView.context.getResourceColor(R.color.colorLight))
            } else {
                itemView.setBackgroundColor(
                        itemView.context.getResourceColor(android.R.color.transparent)
                )
                titleTextView.setTextColor(itemView.context.getResourceColor(R.color.colorDark))
            }
        }
        // Runs the base class's post-bind step last, after all views are filled.
        onPostBindView(this, viewHolder?.itemView)
    }

    override fun getIdentifier(): Long {
        // Items with a category take that category's id as identifier; items without one fall back
        // to the base class's identifier.
        return menuItem.type?.getId() ?: super.getIdentifier()
    }
}
