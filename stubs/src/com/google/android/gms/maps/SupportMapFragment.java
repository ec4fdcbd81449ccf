// Stand-in for Google Maps' SupportMapFragment (the real one needs the Google Play services app,
// which no machine here has): a plain view that draws the markers of its GoogleMap and turns a tap
// into a map click at the tapped place.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {
    private MapView mapView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mapView == null) {
            mapView = new MapView(inflater.getContext());
        }
        return mapView;
    }

    /** Calls back at once with the map of this fragment's view. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView == null) {
            mapView = new MapView(requireContext());
        }
        callback.onMapReady(mapView.map);
    }

    static final class MapView extends View {
        final GoogleMap map = new GoogleMap(this);
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(200, 230, 201));
            setMinimumHeight((int) (240 * context.getResources().getDisplayMetrics().density));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                map.click(event.getX(), event.getY());
                performClick();
            }
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(Color.rgb(211, 47, 47));
            float radius = 8 * getResources().getDisplayMetrics().density;
            for (Marker marker : map.markers) {
                float[] point = map.toScreen(marker.getPosition());
                canvas.drawCircle(point[0], point[1], radius, paint);
            }
        }
    }
}
