// Stand-in for com.google.android.gms.maps.model.Polygon (play-services-maps): one polygon drawn
// on a GoogleMap, with the points its options gave.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {

    private final List<LatLng> points;

    /**
     * Real Polygons come from GoogleMap.addPolygon, not from this constructor.
     */
    public Polygon(PolygonOptions options) {
        points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
