// Stand-in for Google Maps' OnMapReadyCallback (the app builds against this, not play-services-maps).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
