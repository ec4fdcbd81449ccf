// Stand-in for the fused location provider's LocationCallback (no Google Play services here).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
