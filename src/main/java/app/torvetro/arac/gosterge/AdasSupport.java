package app.torvetro.arac.gosterge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** Helpers of the ADAS box hide/restore steps (AdasHideStep, ReHideTask, DeviceDiagnostics.sendInputSequence). */
public final class AdasSupport {
    private AdasSupport() {
    }

    /**
     * One hide/restore run: it stays valid while its session check holds and its time limit has not
     * passed; packets go to the cluster debug package as ordered broadcasts (ClusterFrameSender).
     * sendBinderCommand is a stand-in: nothing in the tree names the binder or what its codes do,
     * so it only records the last code sent.
     */
    public static final class AdasController {
        public final Context context;
        private final BooleanSupplier session;
        private final long deadlineMs;
        public volatile int lastBinderCommand = -1;

        public AdasController(Context context, BooleanSupplier session, long timeoutMs) {
            this.context = context;
            this.session = session;
            this.deadlineMs = SystemClock.elapsedRealtime() + timeoutMs;
        }

        /** Throws once the session is no longer owned or the time limit has passed. */
        public void ensureNotCancelled() throws IOException {
            if (!session.getAsBoolean()) {
                throw new CancellationException("ADAS oturumu artık etkin değil");
            }
            if (SystemClock.elapsedRealtime() > deadlineMs) {
                throw new IOException("ADAS işlemi zaman aşımı");
            }
        }

        /** Stand-in (see the class comment). */
        public void sendBinderCommand(int code) throws IOException {
            ensureNotCancelled();
            lastBinderCommand = code;
        }

        /** Starts the cluster debug service whose presence AdasHideStep checked. */
        public void startOemService() throws IOException {
            ensureNotCancelled();
            Intent intent = new Intent().setComponent(new ComponentName("com.byd.clusterdebug",
                    "com.byd.clusterdebug.ClusterDebugService"));
            if (context.startService(intent) == null) {
                throw new IOException("Kadran hata ayıklama servisi başlatılamadı");
            }
        }

        /** Waits [ms], checking the session every 50 ms. */
        public void pollUntil(long ms) throws IOException, InterruptedException {
            long end = SystemClock.elapsedRealtime() + ms;
            long left;
            while ((left = end - SystemClock.elapsedRealtime()) > 0) {
                ensureNotCancelled();
                Thread.sleep(Math.min(50L, left));
            }
        }

        /** Sends [count] frames of payload [frameIndex] one reply after another and waits for the chain. */
        public void launchPacketBatch(int frameIndex, int count) throws IOException, InterruptedException {
            ensureNotCancelled();
            HandlerThread thread = new HandlerThread("AdasPaket");
            thread.start();
            try {
                AtomicBoolean cancelled = new AtomicBoolean(false);
                AtomicBoolean finished = new AtomicBoolean(false);
                CountDownLatch done = new CountDownLatch(1);
                ClusterFrameSender sender = new ClusterFrameSender(this, count, new Object(), cancelled, done,
                        finished, frameIndex, new Handler(thread.getLooper()));
                new Handler(thread.getLooper()).post(sender);
                long wait = Math.max(0L, deadlineMs - SystemClock.elapsedRealtime());
                if (!done.await(wait, TimeUnit.MILLISECONDS)) {
                    cancelled.set(true);
                    throw new IOException("ADAS paketleri zaman aşımı");
                }
                if (!finished.get()) {
                    throw new IOException("ADAS paketleri tamamlanmadı");
                }
            } finally {
                thread.quitSafely();
            }
        }
    }
}
