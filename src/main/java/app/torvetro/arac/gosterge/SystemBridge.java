package app.torvetro.arac.gosterge;

import android.graphics.Rect;
import android.os.IBinder;
import android.view.Display;
import android.view.InputEvent;
import android.view.Surface;

import java.lang.reflect.InvocationTargetException;

/**
 * The hidden system calls the mirror binder (MirrorService) makes as the shell user: SurfaceControl
 * mirror displays and input injection, reached by reflection as GostergeMain reaches them.
 */
public final class SystemBridge {
    private SystemBridge() {
    }

    /**
     * Mirror displays of source displays into client surfaces. The viewport's region (on the
     * source display) is projected onto its content rectangle (on the client surface).
     */
    public static final class CaptureSession {
        /** At most this many mirror displays are open at once (the value MirrorService passes). */
        public final int maxDisplays;
        private int open;

        public CaptureSession(int maxDisplays) {
            this.maxDisplays = maxDisplays;
        }

        private static Class<?> surfaceControl() throws ClassNotFoundException {
            return Class.forName("android.view.SurfaceControl");
        }

        /** Creates a mirror display showing source's layer stack into surface, through the viewport. */
        public synchronized IBinder createDisplay(Display source, Surface surface, MirrorViewport viewport)
                throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
                InvocationTargetException {
            if (open >= maxDisplays) throw new IllegalStateException("Ayna sınırı doldu");
            Class<?> sc = surfaceControl();
            IBinder token = (IBinder) sc.getMethod("createDisplay", String.class, boolean.class)
                    .invoke(null, "TorvetroAyna" + source.getDisplayId(), false);
            sc.getMethod("openTransaction").invoke(null);
            try {
                sc.getMethod("setDisplaySurface", IBinder.class, Surface.class).invoke(null, token, surface);
                int stack = (Integer) Display.class.getMethod("getLayerStack").invoke(source);
                sc.getMethod("setDisplayLayerStack", IBinder.class, int.class).invoke(null, token, stack);
                projection(sc, token, viewport);
            } finally {
                sc.getMethod("closeTransaction").invoke(null);
            }
            open++;
            return token;
        }

        public synchronized void destroyDisplay(IBinder token) throws ClassNotFoundException,
                NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            surfaceControl().getMethod("destroyDisplay", IBinder.class).invoke(null, token);
            open = Math.max(0, open - 1);
        }

        /** Injects the event on displayId and waits until it is handled; false when not delivered. */
        public boolean injectKeyEvent(InputEvent event, int displayId) throws ClassNotFoundException,
                NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            InputEvent.class.getMethod("setDisplayId", int.class).invoke(event, displayId);
            Class<?> inputManager = Class.forName("android.hardware.input.InputManager");
            Object manager = inputManager.getMethod("getInstance").invoke(null);
            // Mode 2 waits until the event has been handled, as GostergeMain's back key does.
            return Boolean.TRUE.equals(inputManager.getMethod("injectInputEvent", InputEvent.class, int.class)
                    .invoke(manager, event, 2));
        }

        /** Moves an open mirror to a new viewport. */
        public static void setDisplayProjection(IBinder token, MirrorViewport viewport)
                throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
                InvocationTargetException {
            Class<?> sc = surfaceControl();
            sc.getMethod("openTransaction").invoke(null);
            try {
                projection(sc, token, viewport);
            } finally {
                sc.getMethod("closeTransaction").invoke(null);
            }
        }

        /** Resizes an open mirror's surface to width x height with the new viewport. */
        public static void setDisplayGeometry(IBinder token, int width, int height, MirrorViewport viewport)
                throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
                InvocationTargetException {
            Class<?> sc = surfaceControl();
            sc.getMethod("openTransaction").invoke(null);
            try {
                sc.getMethod("setDisplaySize", IBinder.class, int.class, int.class).invoke(null, token, width, height);
                projection(sc, token, viewport);
            } finally {
                sc.getMethod("closeTransaction").invoke(null);
            }
        }

        private static void projection(Class<?> sc, IBinder token, MirrorViewport viewport)
                throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            Rect region = new Rect(viewport.regionX, viewport.regionY,
                    viewport.regionX + viewport.regionWidth, viewport.regionY + viewport.regionHeight);
            Rect content = new Rect(viewport.offsetX, viewport.offsetY,
                    viewport.offsetX + viewport.contentWidth, viewport.offsetY + viewport.contentHeight);
            sc.getMethod("setDisplayProjection", IBinder.class, int.class, Rect.class, Rect.class)
                    .invoke(null, token, Surface.ROTATION_0, region, content);
        }
    }
}
