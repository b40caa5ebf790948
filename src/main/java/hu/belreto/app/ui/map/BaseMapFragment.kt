package hu.belreto.app.ui.map

import android.widget.Button
import com.zalvito.findView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import hu.belreto.app.R
import hu.belreto.app.mvp.MvpView
import hu.belreto.app.mvp.Presenter
import hu.belreto.app.ui.presenters.BaseFragment

abstract class BaseMapFragment<V : MvpView, P : Presenter<in V>> : BaseFragment<V, P>(), OnMapReadyCallback {

    protected lateinit var supportMapFragment: SupportMapFragment
    private var map: GoogleMap? = null
    protected val permissionButton by findView<Button>(R.id.mapPermissionBtn)

    /**
     * The map is stored before the other two calls so both see it. If the callback passes null,
     * the control setup does nothing.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        enableMapControls()
        onMapInitialized()
    }

    override fun getLayoutRes(): Int = R.layout.base_map

    /**
     * The map arrives asynchronously through onMapReady, so getMap() returns null until then.
     */
    override fun setupMap() {
        supportMapFragment = SupportMapFragment.newInstance()
        val transaction = o().a()
        transaction.a(R.id.mapContainer, supportMapFragment).c()
        supportMapFragment.getMapAsync(this)
    }

    protected fun getMap(): GoogleMap? = map

    abstract protected fun onMapInitialized()

    /**
     * Does nothing while the map is null. Calling it again reapplies the same settings.
     */
    protected fun enableMapControls() {
        map?.mapType = GoogleMap.MAP_TYPE_NORMAL
        // switch the map's UI controls on, except the last one
        map?.uiSettings?.apply {
            g(true)
            c(true)
            e(true)
            f(true)
            d(true)
            a(true)
            b(false)
        }
    }
}
