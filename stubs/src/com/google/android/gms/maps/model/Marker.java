// Stand-in for Google Maps' Marker (no Google Play services here): a point on the stand-in map
// that remove() takes off it.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final List<Marker> markers;
    private final Runnable onChange;

    public Marker(LatLng position, List<Marker> markers, Runnable onChange) {
        this.position = position;
        this.markers = markers;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        markers.remove(this);
        onChange.run();
    }
}
