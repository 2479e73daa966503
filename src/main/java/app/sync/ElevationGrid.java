/*
 * Wraps a flat short array of elevation samples. elevationAt reads one cell by row and column
 * index and scales it to a double.
 */
package app.sync;

public final class ElevationGrid {
    public static final VehicleCloudClient loader = new VehicleCloudClient();
    public static volatile ElevationGrid instance;
    public static volatile boolean loaded;
    public final short[] values;

    public ElevationGrid(short[] shortArray) {
        values = shortArray;
    }

    // Grid rows are 720 cells wide; stored values are in hundredths
    public static final double elevationAt(ElevationGrid grid, int lat, int lon) {
        // Example: lat 2 and lon 5 read index 2*720+5 = 1445, and a stored value of 12345 returns
        // 123.45.
        return (double) grid.values[lat * 720 + lon] / 100.0;
    }
}
