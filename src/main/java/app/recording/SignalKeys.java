/*
 * Holds one shared OverlayHint, created at class load.
 */
package app.recording;

public abstract class SignalKeys {
    public static final OverlayHint signalChannel = new OverlayHint("dc.isaret", OverlayKind.ARAC_KAYDI);
}
