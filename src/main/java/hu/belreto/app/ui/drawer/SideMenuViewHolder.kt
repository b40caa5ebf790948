/*
 * Holds the three views of one side menu row, each looked up by its id through a bindView
 * delegate; SideMenuDrawerItem.bindView fills them.
 */
package hu.belreto.app.ui.drawer

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalvito.bindView
import hu.belreto.app.R

class SideMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val image: ImageView by bindView(R.id.sideMenuImage)

    val titleTextView: TextView by bindView(R.id.sideMenuTitleTxt)

    val upcomingFeatureTextView: TextView by bindView(R.id.sideMenuUpcomingFeature)
}
