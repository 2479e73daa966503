package app.torvetro.arac.gosterge;

import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import app.telemetry.RecognitionUploader;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;

/**
 * Shows one cluster display in the app: the view's surface is handed to the helper's mirror
 * service (MirrorService codes 2, 12 and 13), which mirrors the display into it; touches go back
 * as code 4, the back key as 5, crop and size changes as 14 and 15, and code 3 ends the session.
 * Binder calls run on [executor]; state changes and [layoutCallback] (true once the mirror shows
 * a picture, false when it stops) run on the main thread.
 */
public class MirrorView extends SurfaceView {
    /** The helper's mirror channel (0: the cluster itself, which uses the short create call). */
    public final int channelId;
    /** True: a size change is sent to the running session (code 15) instead of rebuilding it. */
    public final boolean canReposition;
    public final Function1<? super Boolean, ?> layoutCallback;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Our side of the session: the helper links to its death and ends the session with it. */
    public final IBinder token = new Binder();
    /** True while a display-binding check is queued or running. */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /** Touch events waiting for the executor; [flushScheduled] under the same lock. */
    public final ArrayDeque<MotionEvent> touchQueue = new ArrayDeque<>();
    public boolean flushScheduled;
    public final ChannelState channelState = new ChannelState();

    public volatile boolean released;
    public volatile boolean active;
    public volatile boolean surfaceReady;
    /** A surface given from outside (a texture listener); null: the view's own holder surface is used. */
    public volatile Surface surface;
    /** True when a new outside surface came and no session was built for it yet. */
    public volatile boolean firstLayout;
    /** The helper binding the session was made with, null without a session. */
    public volatile BinderSource frameHandle;
    /** The helper's session id, 0 without a session. */
    public volatile long handleId;
    /** Counts surface builds; late results of an older build are dropped. */
    public volatile int generation;
    /** Why the next ready happens; null means [CleanupWorker#TEKRAR]. */
    public CleanupWorker pendingMode;
    /** The view's surface size, and the size the session was made (or last resized) with. */
    public volatile int width;
    public volatile int height;
    public volatile int savedWidth;
    public volatile int savedHeight;
    public long surfaceStartMillis;
    /** True from a surface build's start until its result was handled on the main thread. */
    private boolean creating;
    private volatile MirrorCrop crop;
    private Object state;

    public MirrorView(Context context, int channelId, boolean canReposition, Function1<? super Boolean, ?> layoutCallback) {
        super(context);
        this.channelId = channelId;
        this.canReposition = canReposition;
        this.layoutCallback = layoutCallback;
        getHolder().addCallback(new GaugeSurfaceCallback(this));
    }

    public MirrorView(Context context, int channelId, Function1<? super Boolean, ?> layoutCallback) {
        this(context, channelId, false, layoutCallback);
    }

    /**
     * The form with a default mask: bit 2 leaves [channelId] at 0, bit 4 leaves [canReposition]
     * at false (its only value here).
     */
    public MirrorView(Context context, int channelId, Function1<? super Boolean, ?> layoutCallback, int defaults) {
        this(context, (defaults & 2) != 0 ? 0 : channelId, false, layoutCallback);
    }

    /** The value the view's owner keeps with it (for example the spec it was made from). */
    public void setState(Object state) {
        this.state = state;
    }

    /**
     * Sets the crop: a running session with a crop takes the new one in place (code 14); adding
     * or dropping the crop needs a new session, built again with reason KIRPMA.
     */
    public void setCrop(MirrorCrop newCrop) {
        MirrorCrop old = crop;
        if (newCrop == null ? old == null : newCrop.equals(old)) return;
        crop = newCrop;
        if (released) return;
        if (old != null && newCrop != null && active && handleId != 0) {
            executor.execute(new GostergeJob(this, 1, newCrop));
        } else {
            handler.post(new GaugeActionTask(this, 3));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (released || !active) return false;
        synchronized (touchQueue) {
            touchQueue.addLast(MotionEvent.obtain(event));
            if (!flushScheduled) {
                flushScheduled = true;
                executor.execute(new GaugeActionTask(this, 6));
            }
        }
        return true;
    }

    /** Drops (and recycles) the touch events not sent yet. */
    public void clearTouchQueue() {
        synchronized (touchQueue) {
            for (MotionEvent event : touchQueue) event.recycle();
            touchQueue.clear();
            flushScheduled = false;
        }
    }

    /** Forgets the session: no more calls go to it; the helper closes it when the next one is built or we go. */
    public void resetFrame() {
        active = false;
        handleId = 0;
        frameHandle = null;
    }

    public void reportError(Exception e, String stage) {
        RecognitionUploader.INSTANCE.postEvent("gosterge.aynaHata", "yardimci", "hata", null, stage, null, null,
                "kanal=" + channelId + " " + e.getClass().getSimpleName() + ": " + e.getMessage(), false, 5000L, null);
    }

    /**
     * Builds a new session for a [w]x[h] surface (main thread). Without a ready surface or a size
     * only the reason is kept; the build runs when the surface comes.
     */
    public void recreateSurface(int w, int h, CleanupWorker mode) {
        if (released) return;
        if (pendingMode == null) pendingMode = mode;
        active = false;
        final int gen = ++generation;
        if (!surfaceReady || w <= 0 || h <= 0) return;
        final Surface given = this.surface;
        final Surface surface = given != null ? given : getHolder().getSurface();
        if (surface == null || !surface.isValid()) return;
        savedWidth = w;
        savedHeight = h;
        creating = true;
        surfaceStartMillis = SystemClock.elapsedRealtime();
        final MirrorCrop c = crop;
        executor.execute(() -> createSession(gen, w, h, c, surface));
    }

    /** Executor side of [recreateSurface]: binding info, then the create call; the result goes to the main thread. */
    private void createSession(int gen, int w, int h, MirrorCrop c, Surface surface) {
        try {
            if (gen != generation || released) return;
            BinderSource info = DeviceDiagnostics.getDisplayInfo(channelId);
            if (info.displayId < 0) throw new IllegalStateException("Kaynak ekran açık değil");
            int code = c != null ? 13 : channelId == 0 ? 2 : 12;
            Parcel reply = DeviceDiagnostics.transact(info.binder, code, new SurfaceParcelWriter(code, this, info, w, h, c, surface));
            try {
                handleId = reply.readLong();
            } finally {
                reply.recycle();
            }
            frameHandle = info;
            handler.post(new GaugeStateTask(this, gen, 0));
        } catch (Exception e) {
            reportError(e, "kur");
            resetFrame();
            handler.post(new GaugeStateTask(this, gen, 2));
        } finally {
            handler.post(new GaugeStateTask(this, gen, 1));
        }
    }

    /** Ends the session on the helper (code 3); executor side. */
    private void closeSession() {
        BinderSource source = frameHandle;
        long session = handleId;
        resetFrame();
        if (source == null || session == 0) return;
        try {
            DeviceDiagnostics.transact(source.binder, 3, parcel -> parcel.writeLong(session)).recycle();
        } catch (Exception e) {
            reportError(e, "kapat");
        }
    }

    /** Ends the mirror for good: pending touches dropped, the session closed, the executor stopped. */
    public void release() {
        if (released) return;
        released = true;
        active = false;
        clearTouchQueue();
        executor.execute(this::closeSession);
        executor.shutdown();
    }

    /**
     * A build of generation [gen] ended (main thread). If the binding changed while it ran, a
     * check of the display binding is queued.
     */
    public static void onRecreateFinished(MirrorView view, int gen) {
        if (gen != view.generation) return;
        view.creating = false;
        if (!view.released && view.active && view.initialized.compareAndSet(false, true)) {
            view.executor.execute(new GaugeActionTask(view, 8));
        }
    }

    /** The outside surface ([surface]) has a size: as [resizeSurface], a new surface always getting a new session. */
    public void onSizeChanged(int w, int h) {
        surfaceReady = surface != null;
        if (firstLayout) {
            firstLayout = false;
            active = false;
            creating = false;
        }
        resizeSurface(this, w, h);
    }

    /** The outside surface is going away: as [releaseSurface]. */
    public void onSurfaceDestroyed() {
        releaseSurface(this);
    }

    /** The surface got a size (main thread): resize the session, or build one. */
    public static void resizeSurface(MirrorView view, int w, int h) {
        view.width = w;
        view.height = h;
        if (view.released || view.creating) return;
        if (view.active && view.canReposition && view.handleId != 0) {
            if (w != view.savedWidth || h != view.savedHeight) view.executor.execute(new ResizeTask(w, h, 0, view));
        } else if (!view.active || w != view.savedWidth || h != view.savedHeight) {
            view.recreateSurface(w, h, view.active ? CleanupWorker.BOYUT : CleanupWorker.TEKRAR);
        }
    }

    /** The surface is gone (main thread): the session is closed, since its surface is no longer valid. */
    public static void releaseSurface(MirrorView view) {
        view.surfaceReady = false;
        view.generation++;
        view.creating = false;
        boolean wasActive = view.active;
        view.active = false;
        view.clearTouchQueue();
        if (wasActive) view.layoutCallback.invoke(Boolean.FALSE);
        if (!view.released) view.executor.execute(view::closeSession);
    }
}
