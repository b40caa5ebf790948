// Stand-in for Google Maps' CameraUpdate: holds what it was made from, readable by tests.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng target;
    private final LatLngBounds bounds;
    private final float zoom;
    private final int padding;

    CameraUpdate(LatLng target, LatLngBounds bounds, float zoom, int padding) {
        this.target = target;
        this.bounds = bounds;
        this.zoom = zoom;
        this.padding = padding;
    }

    /** The point to centre on; for a bounds update, the bounds' centre. */
    public LatLng getTarget() {
        return bounds != null ? bounds.getCenter() : target;
    }

    /** The bounds to fit, or null for a point update. */
    public LatLngBounds getBounds() {
        return bounds;
    }

    /** The zoom asked for; NaN for a bounds update, whose zoom comes from fitting the bounds. */
    public float getZoom() {
        return zoom;
    }

    /** Padding in pixels around the bounds; 0 for a point update. */
    public int getPadding() {
        return padding;
    }
}
