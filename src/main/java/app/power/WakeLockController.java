/*
 * Tracks a CPU wake lock and a Wi-Fi lock together with a state, the last accepted clock reading,
 * the last pulse and the hold start. applyState acquires or refreshes the locks for an active
 * state, or releases them under a label. A rejected clock reading or a failed acquisition ends in
 * release, which drops both locks and resets the hold and pulse times. The second constructor
 * fills the same Object fields with other types and a ChangeWindow state, which recordHold works
 * on.
 */
package app.power;

import app.kayit.RecordingHelper;

import app.recording.ChangeWindow;

import app.support.ReportFunctions;

import android.os.PowerManager;

import java.security.SecureRandom;

public final class WakeLockController {
    public final Object wakeLock;
    public final Object secondaryLock;
    /** The two locks under the names ParkWakeController.toJson reads them by: the CPU wake lock and the Wi-Fi lock. */
    public final Object cpuLock;
    public final Object wifiLock;
    public long lastTimestamp;
    public long lastPulse;
    public long holdStart;
    public Object state;

    public WakeLockController(RecordingHelper wakeLock, RecordingHelper lock) {
        this.lastTimestamp = -1L;
        this.lastPulse = -1L;
        this.holdStart = -1L;
        this.state = "kapali";
        this.wakeLock = wakeLock;
        this.secondaryLock = lock;
        this.cpuLock = wakeLock;
        this.wifiLock = lock;
    }

    public synchronized void recordHold(long realtime) {
        holdStart = realtime;
        ((ChangeWindow) state).reset();
    }

    public void release(String label) {
        // Any failure while releasing leaves the state at "birakma" instead of the given label.
        boolean release = false;
        try {
            // Each lock is released in its own try, so a failure on the Wi-Fi lock still lets the
            // wake lock be released.
            if (((RecordingHelper) secondaryLock).isWifiLockHeld()) {
                ((RecordingHelper) secondaryLock).releaseLock();
            }
        } catch (RuntimeException ignored) {
            release = true;
        }

        try {
            if (((PowerManager.WakeLock) ((RecordingHelper) wakeLock).value).isHeld()) {
                ((RecordingHelper) wakeLock).releaseLock();
            }
        } catch (RuntimeException ignored) {
            release = true;
        }

        // Clearing both times makes the next applyState acquire at once.
        holdStart = -1L;
        lastPulse = -1L;

        String outputState = release ? "birakma" : label;
        state = outputState;
    }

    public synchronized long remainingHoldMillis(long now) {
        boolean active = ((String) state).equals("aktif");
        long time = holdStart;

        if (active && time >= 0L) {
            long elapsed = now - time;
            long safeElapsed = Math.max(0L, elapsed);
            // Counts down 30 s from the hold start: start 1000 and now 21000 leave 10000, and a
            // clock reading before the start leaves the full 30000.
            long left = Math.max(0L, 30000L - safeElapsed);
            return left;
        }

        return 0L;
    }

    public boolean acceptTimestamp(long realtime) {
        // Equal readings are accepted, while a negative or earlier reading releases with veri. The
        // initial -1 or Long.MIN_VALUE lets any first non-negative reading through.
        if (realtime < 0L || (lastTimestamp >= 0L && realtime < lastTimestamp)) {
            release("veri");
            return false;
        }
        lastTimestamp = realtime;
        return true;
    }

    public synchronized void applyState(long realtime, String label, boolean checkWifi) {
        if (!acceptTimestamp(realtime)) return;

        if (label != null) {
            release(label);
            return;
        }

        try {
            // The wake lock is re-acquired when not held, never timed, or held for 10 s: start
            // 1000 and now 11500 give 10500, so it renews and the start becomes 11500.
            boolean shouldAcquire = !((PowerManager.WakeLock) ((RecordingHelper) wakeLock).value).isHeld() || holdStart < 0L || (realtime - holdStart >= 10000L);

            if (shouldAcquire) {
                ((RecordingHelper) wakeLock).acquireLock();
                holdStart = realtime;
            }

            if (checkWifi && !((RecordingHelper) secondaryLock).isWifiLockHeld()) {
                ((RecordingHelper) secondaryLock).acquireLock();
            } else if (!checkWifi && ((RecordingHelper) secondaryLock).isWifiLockHeld()) {
                ((RecordingHelper) secondaryLock).releaseLock();
            }

            // Throwing here sends a lock that could not be taken to the catch below, which
            // releases with izin.
            if (!((PowerManager.WakeLock) ((RecordingHelper) wakeLock).value).isHeld() || (checkWifi && !((RecordingHelper) secondaryLock).isWifiLockHeld())) {
                throw new IllegalStateException("Kilit alınamadı");
            }

            lastPulse = realtime;
            state = "aktif";
        } catch (RuntimeException ignored) {
            release("izin");
        }
    }

    public WakeLockController(SecureRandom random) {
        ReportFunctions reportObj = new ReportFunctions(19);
        this.wakeLock = random;
        this.secondaryLock = reportObj;
        this.cpuLock = random;
        this.wifiLock = reportObj;
        this.lastTimestamp = Long.MIN_VALUE;
        this.holdStart = Long.MIN_VALUE;
        this.state = new ChangeWindow(new long[]{60000L, 120000L, 300000L, 600000L, 1800000L, 3600000L});
    }
}
