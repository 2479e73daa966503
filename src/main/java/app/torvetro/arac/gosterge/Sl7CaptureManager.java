/*
 * Runs at most one SL7 camera capture helper process per session id and reports its state as JSON.
 * startCapture validates the id and closes the current process. It launches the native executable
 * only if the retired process has ended, stoppedAtMillis holds a time at least 1 s past, and the
 * last launch was 10 s or more ago. A daemon thread receives the process together with fresh port
 * and result atomics. close moves the process to retiredProcess and starts a shutdown job;
 * reapRetiredProcess waits for it outside the lock.
 */
package app.torvetro.arac.gosterge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import app.torvetro.arac.byd.Dilink5Yukleyici;
import app.dispatch.DispatchRunnable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class Sl7CaptureManager implements AutoCloseable {
    public final AtomicInteger captureCount = new AtomicInteger(-1);
    public final AtomicInteger captureFailures = new AtomicInteger(-1);
    /**
     * Long.MAX_VALUE marks a close whose time is not yet recorded and blocks new launches; the
     * initial -1000 lets the first launch pass the 1 s check.
     */
    public final AtomicLong stoppedAtMillis = new AtomicLong(-1_000L);
    public String sessionId = "";
    public Process captureProcess;
    public Process retiredProcess;
    public AtomicInteger port;
    public AtomicReference<int[]> parsedResult;
    /**
     * The initial -30000 lets the first launch pass the 10 s throttle.
     */
    public long lastStartTime = -30_000L;
    public int startCount;
    /**
     * Set to 90–93 here, or taken from the parser result (50–55 or a status line).
     */
    public int stage;
    public int channel = -1;
    public int returnCode;
    public int exitCode = -1;
    /**
     * Takes the values "kapali", "hata", "basladi", "bitti" or "kapandi" in this class.
     */
    public String status = "kapali";

    public final synchronized JSONObject getStatusJson() throws JSONException {
        int[] result = parsedResult == null ? null : parsedResult.get();
        if (result != null) {
            // Copies the latest parsed result into the reported fields on each status read.
            stage = result[0];
            channel = result[1];
            returnCode = result[2];
        }
        // Exit is detected lazily here, and only "basladi" turns into "bitti".
        if (captureProcess != null && !captureProcess.isAlive() && status.equals("basladi")) {
            exitCode = captureProcess.exitValue();
            status = "bitti";
        }
        return new JSONObject()
                .put("env", GaugeUtils.detectCameraLibs())
                .put("n", startCount)
                .put("asama", stage)
                .put("kanal", channel)
                .put("rc", returnCode)
                .put("exit", exitCode)
                .put("durum", status)
                .put("kc", captureCount.get())
                .put("kz", captureFailures.get());
    }

    public final synchronized JSONObject describeActive() throws JSONException {
        // Port stays 0 until a positive value is stored, so no active session is described before
        // then.
        int activePort = port == null ? 0 : port.get();
        if (activePort <= 0
                || captureProcess == null
                || !captureProcess.isAlive()) {
            return null;
        }
        return new JSONObject()
                .put("id", sessionId)
                .put("port", activePort);
    }

    public final synchronized void startCapture(Context context, int needCallerUid, String id)
            throws PackageManager.NameNotFoundException, IOException {
        // An empty id means stop: close the process and forget the session.
        if (id.isEmpty()) {
            close();
            sessionId = "";
            return;
        }
        // Accepts exactly 32 lowercase hex characters.
        if (!id.matches("[a-f0-9]{32}")) {
            throw new IOException("SL7 kamera isteği geçersiz");
        }
        File lockFile = ProjectionLockUtil.LOCK_FILE;
        if (!Dilink5Yukleyici.INSTANCE.getDilink5Mi()) {
            throw new IOException("SL7 kamera isteği geçersiz");
        }
        // A repeat of the running id returns without restarting.
        if (id.equals(sessionId)) {
            return;
        }
        close();
        boolean previousProcessAlive = retiredProcess != null && retiredProcess.isAlive();
        long stoppedAt = stoppedAtMillis.get();
        long now = SystemClock.elapsedRealtime();
        // Launches only when the retired process is gone and the close time is known and old
        // enough. Example: stopped at 5000 and now 5600 gives 600 < 1000, so the call returns with
        // no state change.
        if (!previousProcessAlive && stoppedAt != Long.MAX_VALUE
                && (now - stoppedAt < 0 || now - stoppedAt >= 1_000L)) {
            now = SystemClock.elapsedRealtime();
            // Example: last launch at 20000 and now 25000 is within 10 s, so stage becomes 90 and
            // nothing starts.
            if (now - lastStartTime < 10_000L) {
                stage = 90;
            } else {
                retiredProcess = null;
                sessionId = id;
                startCount++;
                stage = 0;
                channel = -1;
                returnCode = 0;
                exitCode = -1;
                // Stays "hata" if a check below throws; it becomes "basladi" only once the process
                // has started.
                status = "hata";
                parsedResult = null;
                port = null;
                lastStartTime = now;
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo("app.torvetro.arac", 0);
                // The caller-supplied uid must equal this app's uid; otherwise stage 91 is set and
                // a SecurityException is thrown.
                if (appInfo.uid != needCallerUid) {
                    stage = 91;
                    throw new SecurityException("SL7 uygulama kimliği");
                }
                File executable = new File(appInfo.nativeLibraryDir, "libyoldas_sl7_capture.so");
                // Stage 92 when the capture libraries or the vendor test binary are missing.
                if (!GaugeUtils.hasCaptureLibs(appInfo.nativeLibraryDir)
                        || !new File("/vendor/bin/qcarcam_test").canExecute()) {
                    stage = 92;
                    throw new IOException("SL7 üretici bileşeni bulunamadı");
                }
                stage = 93;
                Process process = new ProcessBuilder(
                        executable.getAbsolutePath(), "torvetro_sl7_" + id,
                        Integer.toString(needCallerUid)
                ).redirectErrorStream(true).start();
                captureProcess = process;
                status = "basladi";
                AtomicReference<int[]> result = new AtomicReference<>();
                AtomicInteger requestedPort = new AtomicInteger();
                parsedResult = result;
                port = requestedPort;
                Thread thread = new Thread(
                        new DispatchRunnable(process, requestedPort, result, 7),
                        "sl7-uretici-tani"
                );
                // Daemon, so the reader thread does not keep the process alive.
                thread.setDaemon(true);
                thread.start();
                return;
            }
        }
    }

    public final void reapRetiredProcess() {
        Process process;
        // Reads the field under the lock but waits outside it, so close and status reads are not
        // blocked for up to 2.5 s.
        synchronized (this) {
            process = retiredProcess;
        }
        if (process == null) {
            return;
        }
        try {
            if (!process.waitFor(2_500L, TimeUnit.MILLISECONDS)) {
                process.destroyForcibly();
            }
        } catch (InterruptedException e) {
            process.destroyForcibly();
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final synchronized void close() {
        Process process = captureProcess;
        if (process == null) {
            return;
        }
        if (!process.isAlive()) {
            // The exit code is recorded only if the process had already ended.
            exitCode = captureProcess.exitValue();
        }
        if (!status.equals("bitti")) {
            status = "kapandi";
        }
        captureProcess = null;
        retiredProcess = process;
        // Blocks new launches until a real stop time is stored again.
        stoppedAtMillis.set(Long.MAX_VALUE);
        // destroy only requests termination; the shutdown job thread follows up on the same
        // process.
        process.destroy();
        Thread thread = new Thread(
                new GostergeJob(this, 4, process),
                "sl7-uretici-kapanis"
        );
        thread.setDaemon(true);
        thread.start();
    }
}
