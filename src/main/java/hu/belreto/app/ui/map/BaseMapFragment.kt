/*
 * Gives map screens a shared base: initViews places a new SupportMapFragment into mapContainer and
 * asks for the map asynchronously, and onMapReady stores the map, applies the control settings and
 * only then calls the subclass's onMapInitialized. Subclasses should use map from that hook on.
 */
package hu.belreto.app.ui.map

import android.widget.Button
import com.zalvito.bindView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import hu.belreto.app.R
import hu.belreto.app.mvp.MvpView
import hu.belreto.app.mvp.Presenter
import hu.belreto.app.ui.presenters.BaseFragment

abstract class BaseMapFragment<V : MvpView, P : Presenter<in V>> : BaseFragment<V, P>(), OnMapReadyCallback {

    protected lateinit var supportMapFragment: SupportMapFragment
    /**
     * Holds whatever onMapReady received, which may itself be null; enableMapControls does nothing
     * while it is null.
     */
    protected var map: GoogleMap? = null
    protected val permissionButton by bindView<Button>(R.id.mapPermissionBtn)

    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        enableMapControls()
        onMapInitialized()
    }

    override fun getLayoutResId(): Int = R.layout.base_map

    /**
     * The map arrives asynchronously through onMapReady, so map stays null until then.
     */
    override fun initViews() {
        supportMapFragment = SupportMapFragment.newInstance()
        val transaction = childFragmentManager.beginTransaction()
        // Replacing rather than adding keeps a single map fragment in the container.
        transaction.replace(R.id.mapContainer, supportMapFragment).commit()
        supportMapFragment.getMapAsync(this)
    }

    abstract protected fun onMapInitialized()

    protected fun enableMapControls() {
        map?.mapType = GoogleMap.MAP_TYPE_NORMAL
        // switch the map's UI controls on, except the last one
        map?.uiSettings?.apply {
            isZoomControlsEnabled = true
            isCompassEnabled = true
            isRotateGesturesEnabled = true
            isTiltGesturesEnabled = true
            isScrollGesturesEnabled = true
            isMapToolbarEnabled = true
            isMyLocationButtonEnabled = false
        }
    }
}
