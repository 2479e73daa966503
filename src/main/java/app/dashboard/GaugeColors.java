/*
 * Defines five gauge colors, each converted once by d0.P_2.e from a fixed integer constant when
 * the class loads. defaultFlags is the constant 0.
 */
package app.dashboard;

public abstract class GaugeColors {
    public static final int defaultFlags = 0;

    public static final long dangerColor;

    public static final long dialColor;

    public static final long needleColor;

    public static final long trackColor;

    public static final long warnColor;

    static {
        trackColor = d0.P_2.e(4284473528L);
        needleColor = d0.P_2.e(4278885490L);
        dialColor = d0.P_2.e(4281655434L);
        dangerColor = d0.P_2.e(4294916912L);
        warnColor = d0.P_2.e(4294946848L);
    }
}
