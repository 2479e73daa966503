/*
 * Mutable latitude and longitude pair with a counter and an insertion-ordered, duplicate-free set
 * of members.
 */
package app.recording;

import java.util.LinkedHashSet;

public final class Coordinate {

    public double latitude;

    public double longitude;

    public int count;

    public final LinkedHashSet members = new LinkedHashSet();

    public Coordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
