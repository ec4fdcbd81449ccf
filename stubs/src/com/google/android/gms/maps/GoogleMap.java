// Stand-in for Google Maps' GoogleMap (the real map needs the Google Play services app, which no
// machine here has): a flat Web Mercator view with a camera (target and zoom) and markers. A tap
// at a pixel is turned into the LatLng that the pixel shows, and handed to the click listener.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    private OnMapClickListener clickListener;
    private int mapType = MAP_TYPE_NORMAL;
    LatLng target = new LatLng(0, 0);
    float zoom = 2;

    GoogleMap(View view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), markers, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The place shown at pixel (x, y) of the map's view. */
    public LatLng fromScreen(float x, float y) {
        double worldSize = 256 * Math.pow(2, zoom) * view.getResources().getDisplayMetrics().density;
        double worldX = mercatorX(target.longitude) * worldSize + x - view.getWidth() / 2.0;
        double worldY = mercatorY(target.latitude) * worldSize + y - view.getHeight() / 2.0;
        double longitude = worldX / worldSize * 360 - 180;
        double n = Math.PI - 2 * Math.PI * worldY / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    /** The pixel of the map's view that shows a place: {x, y}. */
    public float[] toScreen(LatLng latLng) {
        double worldSize = 256 * Math.pow(2, zoom) * view.getResources().getDisplayMetrics().density;
        float x = (float) ((mercatorX(latLng.longitude) - mercatorX(target.longitude)) * worldSize + view.getWidth() / 2.0);
        float y = (float) ((mercatorY(latLng.latitude) - mercatorY(target.latitude)) * worldSize + view.getHeight() / 2.0);
        return new float[]{x, y};
    }

    void click(float x, float y) {
        if (clickListener != null) {
            clickListener.onMapClick(fromScreen(x, y));
        }
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
