/*
 * Shows content items as map markers and opens a detail screen when a marker's info window is
 * tapped. Once the map is ready, onMapInitialized asks the presenter to load the stored category
 * and filters, then installs the info window adapter and the click handler. The presenter answers
 * through showItems. Filter changes arrive through applyCategories, which also updates the stored
 * filters.
 */
package hu.belreto.app.stories.content.root.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.details.community.createIntent as createCommunityIntent
import hu.belreto.app.stories.content.details.place.createIntent
import hu.belreto.app.stories.content.details.simple.createIntent as createSimpleDetailsIntent
import hu.belreto.app.stories.content.root.filter.CategoryCallback
import hu.belreto.app.stories.content.root.model.ContentItemModel
import hu.belreto.app.ui.map.BaseMapFragment
import hu.belreto.app.ui.information.model.MapInfoContent
import hu.belreto.app.ui.information.model.MapInfoWindowAdapter
import hu.belreto.app.util.delegates.FragmentArgumentDelegate

class MapFragment : BaseMapFragment<ContentRootContract.ItemsView, ContentRootContract.Presenter>(), ContentRootContract.ItemsView,
        CategoryCallback {

    /**
     * Set in newInstance and read when the map initializes and when an info window is tapped.
     */
    private var contentType by FragmentArgumentDelegate<Category>()
    /**
     * Kept mutable so applyCategories can update it in place.
     */
    private var initialFilters by FragmentArgumentDelegate<MutableSet<String>>()

    override fun showItems(items: List<ContentItemModel>) {
        // Nothing is drawn while the map is null.
        map?.apply {
            // Removes earlier markers, so each call replaces the whole set.
            clear()

            val bounds = LatLngBounds.Builder()
            var hasPin = false
            items.forEach {
                // Items without a location get no marker and leave the camera bounds unchanged.
                val location = it.location ?: return@forEach
                addMarker(MarkerOptions()
                        .position(location)
                        .title(it.title))
                        .apply {
                            // The tag carries the data that the info window adapter and the click
                            // listener read. A missing title or address shows as a dash.
                            tag = MapInfoContent(it.id, it.logoImageUrl, it.title ?: "-", location.latitude,
                                    location.longitude, it.address ?: "-")
                        }

                hasPin = true

                bounds.include(location)
            }

            // LatLngBounds.Builder.build throws when no point was included, so the camera moves
            // only after at least one marker was added. The value 50 is the padding in pixels.
            if (hasPin) {
                moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50))
            }
        }
    }

    /**
     * Passes the selected categories to the presenter and keeps them as the initial filters
     */
    override fun applyCategories(categories: Set<String>) {
        presenter.setCategories(categories)

        // Keeps the argument in step so a later onMapInitialized reloads with the latest categories.
        initialFilters.clear()
        initialFilters.addAll(categories)
    }

    override fun onMapInitialized() {
        presenter.load(contentType, initialFilters)

        context?.apply {
            map?.setInfoWindowAdapter(MapInfoWindowAdapter(this))
        }

        map?.setOnInfoWindowClickListener(object : GoogleMap.OnInfoWindowClickListener {

            // Markers whose tag is not MapInfoContent are ignored.
            override fun onInfoWindowClick(marker: Marker) {
                (marker.tag as? MapInfoContent)?.let { info ->

                    val intent = when (contentType) {
                        // Places open place details with just the id, Communities open community
                        // details, and every other category opens the simple details screen with
                        // the category and the id.
                        Category.Places -> {
                            // With no context, no intent is built and nothing starts.
                            context?.let {
                                it.createIntent(info.id)
                            }
                        }
                        Category.Communities -> {
                            context?.let {
                                it.createCommunityIntent(contentType, info.id)
                            }
                        }
                        else -> {
                            context?.let {
                                it.createSimpleDetailsIntent(contentType, info.id)
                            }
                        }
                    }

                    intent?.let {
                        startActivity(intent)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * The filters are copied into a new HashSet, so later in-place edits never touch the
         * caller's set.
         */
        fun newInstance(type: Category, initialFilters: Set<String>): MapFragment {
            return MapFragment().apply {
                contentType = type
                this.initialFilters = HashSet(initialFilters)
            }
        }
    }
}
