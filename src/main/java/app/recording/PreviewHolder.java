/*
 * Groups an OverlayHint, an OverlayKind and a TextView. The constructor takes them in that order.
 */
package app.recording;

import android.widget.TextView;

public final class PreviewHolder {
    public final OverlayHint camera;
    public final OverlayKind renderer;
    public final TextView label;

    public PreviewHolder(OverlayHint previewTable, OverlayKind rotationEncoder, TextView orientationSensor) {
        this.camera = previewTable;
        this.renderer = rotationEncoder;
        this.label = orientationSensor;
    }
}
