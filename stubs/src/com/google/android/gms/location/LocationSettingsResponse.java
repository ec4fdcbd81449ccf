// Stand-in for the fused location provider's LocationSettingsResponse (no Google Play services
// here).
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
