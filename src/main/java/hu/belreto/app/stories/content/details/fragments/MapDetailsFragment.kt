/*
 * Shows one fixed marker for a MapInfoContent on a map the user cannot scroll or zoom with
 * controls. newInstance stores the content through FragmentArgumentDelegate, so it is kept as a
 * fragment argument. onMapInitialized later reads it back, disables the map's controls, hides the
 * base class's permission button, places a marker and centres the camera on it.
 */
package hu.belreto.app.stories.content.details.fragments

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import hu.belreto.app.util.delegates.FragmentArgumentDelegate
import hu.belreto.app.ui.information.model.MapInfoContent
import hu.belreto.app.ui.map.BaseMapFragment

class MapDetailsFragment : BaseMapFragment<DetailsView, DetailsPresenter>(), DetailsView {

    companion object Factory {
        /**
         * Content is stored through the argument delegate and read later in onMapInitialized.
         */
        fun newInstance(content: MapInfoContent): MapDetailsFragment {
            return MapDetailsFragment().apply {
                this.content = content
            }
        }
    }

    /**
     * Reading content before newInstance has set it depends on the delegate's behaviour, so
     * instances should be created through newInstance.
     */
    private val contentDelegate = FragmentArgumentDelegate<MapInfoContent>()

    private var content by contentDelegate

    override fun onMapInitialized() {

        // map may be null, so each map step is skipped through safe calls rather than failing when
        // the map is absent.
        map?.uiSettings?.apply {

            isZoomControlsEnabled = false
            isScrollGesturesEnabled = false
            isMapToolbarEnabled = false
        }

        permissionButton.visibility = View.GONE

        val coordinate = LatLng(content.locationLat, content.locationLng)

        val marker = map?.addMarker(MarkerOptions().position(coordinate))
        // The marker carries the whole content object as its tag, not just its coordinates.
        marker?.tag = content

        // Centres on the content's coordinate at the fixed zoom level 17 in a single step, with no
        // animation.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 17f))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
