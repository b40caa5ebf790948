package hu.belreto.app.ui.information.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import hu.belreto.app.R
import hu.belreto.app.extensions.parseHtml
import com.logging.core.Logger

class MapInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {

    private val markerView: View
    private lateinit var logoImageView: ImageView
    // The marker last re-opened for its loaded logo; its next load does not re-open it again
    private var refreshedMarker: Marker? = null

    init {
        // One view is inflated once and reused for every marker, so each call overwrites the
        // previous marker's contents.
        markerView = LayoutInflater.from(context).inflate(R.layout.map_marker, null)
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Returning null keeps the default window frame, and the map then asks getInfoContents for
        // the inner view.
        return null
    }

    override fun getInfoContents(marker: Marker): View {
        // A missing tag, or one of another type, leaves the title and address empty.
        val info = marker.tag as? MapInfoContent
        logoImageView = markerView.findViewById(R.id.mapInfoImage) as ImageView
        val titleTextView = markerView.findViewById(R.id.mapInfoTitleTxt) as TextView
        val addressTextView = markerView.findViewById(R.id.mapInfoAddressTxt) as TextView

        titleTextView.text = info?.title?.parseHtml()
        addressTextView.text = info?.formattedAddress

        // The placeholder shows until the image finishes loading, and the callback then redraws
        // the window once. An empty URL keeps the placeholder.
        Picasso.get()
            .load(info?.logoUrl?.ifEmpty { null })
            .placeholder(R.drawable.logo_big)
            .fit()
            .centerCrop()
            .into(logoImageView, MarkerImageCallback(marker))

        return markerView
    }

    private inner class MarkerImageCallback(private val marker: Marker) : Callback {
        override fun onSuccess() {
            // If the window was closed before the image arrived, or was already re-opened for it,
            // it is not shown again.
            if (!marker.isInfoWindowShown || marker == refreshedMarker) {
                return
            }
            refreshedMarker = marker
            // Re-open the info window so the freshly loaded image gets drawn
            marker.hideInfoWindow()
            marker.showInfoWindow()
        }

        override fun onError(e: Exception?) {
            Logger.log("error?")
        }
    }
}
