// Stand-in for Google Maps' Marker: made by GoogleMap.addMarker; its info window comes from the map's adapter.
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final GoogleMap map;
    private final LatLng position;
    private final String title;
    private Object tag;
    private boolean infoWindowShown;
    private View infoWindowView;

    /** Called by GoogleMap.addMarker (public only because the map lives in another package). */
    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Asks the map's adapter for the whole window, then for its contents when that is null.
     * The window counts as shown only after the adapter returned, so an adapter that re-shows
     * the marker from a synchronous callback does not loop.
     */
    public void showInfoWindow() {
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        View view = null;
        if (adapter != null) {
            view = adapter.getInfoWindow(this);
            if (view == null) {
                view = adapter.getInfoContents(this);
            }
        }
        infoWindowView = view;
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** The view the adapter gave at the last showInfoWindow (null if none), for tests. */
    public View getInfoWindowView() {
        return infoWindowView;
    }
}
