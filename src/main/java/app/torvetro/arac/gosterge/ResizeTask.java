package app.torvetro.arac.gosterge;

import android.os.Parcel;

/**
 * Runs on the mirror's executor: tells the running session its new size (code 15) so the helper
 * re-maps it without a new surface. On failure the error is reported and the surface is rebuilt.
 */
public final class ResizeTask implements Runnable, ParcelCallback {
    public final int width;
    public final int height;
    /** 0: a view size change (the only kind sent). */
    public final int kind;
    public final MirrorView mirror;

    public ResizeTask(int width, int height, int kind, MirrorView mirror) {
        this.width = width;
        this.height = height;
        this.kind = kind;
        this.mirror = mirror;
    }

    @Override
    public void writeTo(Parcel parcel) {
        parcel.writeLong(mirror.handleId);
        parcel.writeInt(width);
        parcel.writeInt(height);
    }

    @Override
    public void run() {
        BinderSource source = mirror.frameHandle;
        if (mirror.released || source == null || mirror.handleId == 0) return;
        try {
            DeviceDiagnostics.transact(source.binder, 15, this).recycle();
            mirror.savedWidth = width;
            mirror.savedHeight = height;
        } catch (Exception e) {
            mirror.reportError(e, "boyut");
            mirror.resetFrame();
            mirror.handler.post(new GaugeActionTask(mirror, 2));
        }
    }
}
