package app.torvetro.arac.gosterge;

import android.view.Surface;

import org.json.JSONObject;

/** The turn-signal camera's layer on the cluster: its SurfaceControl, surface and size. */
public final class SignalLayer {
    public final Class<?> controlClass;
    public Object control;
    public Surface surface;
    public int width;
    public int height;

    public SignalLayer() {
        try {
            controlClass = Class.forName("android.view.SurfaceControl");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request carries a camera frame to show. */
    public static boolean isPresent(JSONObject signal) {
        return signal != null && !signal.optString("jpeg").isEmpty();
    }

    /** Removes the layer from the cluster and frees its surface. */
    public void close() {
        if (surface != null) surface.release();
        surface = null;
        if (control != null) {
            try {
                Class<?> transactionClass = Class.forName("android.view.SurfaceControl$Transaction");
                Object tx = transactionClass.getConstructor().newInstance();
                try {
                    transactionClass.getMethod("remove", controlClass).invoke(tx, control);
                    transactionClass.getMethod("apply").invoke(tx);
                } finally {
                    transactionClass.getMethod("close").invoke(tx);
                }
            } catch (ReflectiveOperationException e) {
                System.err.println("Sinyal katmanı: " + e.getClass().getSimpleName());
            }
        }
        control = null;
    }
}
