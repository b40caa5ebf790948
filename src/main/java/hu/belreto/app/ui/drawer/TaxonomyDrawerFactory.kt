/*
 * Builds an end-side drawer that holds a taxonomy filter: the taxonomy_filter layout is inflated,
 * its TaxonomyContainerView gets the taxonomies and the onSelect callback, which receives a set of
 * strings, and the view becomes the drawer's custom content.
 */
package hu.belreto.app.ui.drawer

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import com.mikepenz.materialdrawer.DrawerBuilder
import hu.belreto.app.R
import hu.belreto.app.ui.taxonomies.TaxonomyContainerView
import hu.belreto.app.ui.taxonomies.TaxonomyUIModel

object TaxonomyDrawerFactory {
    fun buildTaxonomyDrawer(activity: Activity, taxonomies: List<TaxonomyUIModel>, onSelect: ((Set<String>) -> Unit)?): DrawerBuilder {
        // No parent is given here; the drawer builder takes the view as custom content.
        val view = LayoutInflater.from(activity).inflate(R.layout.taxonomy_filter, null)
        val container = view.findViewById<TaxonomyContainerView>(R.id.taxonomyContainerView)
        container.setItems(taxonomies, true, onSelect)
        // the filter drawer sits on the end side of the screen
        return DrawerBuilder().withActivity(activity)
                .withDrawerGravity(Gravity.END)
                .withTranslucentStatusBar(true)
                .withCustomView(view)
    }
}
