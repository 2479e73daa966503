/*
 * Self-rescheduling task on the owner's handler. Mode 0 checks every 3 seconds whether to switch
 * the backlight off; any other mode checks every 500 ms whether the wake locks must be released.
 * Rescheduling stops once the owner is closed.
 */
package app.power;

import android.os.PowerManager;
import android.os.SystemClock;

import app.torvetro.arac.nobetekran.NobetEkranMain;

import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class ScreenWatchdog implements Runnable {
    public final ParkWakeController owner;
    public final int mode;

    public ScreenWatchdog(ParkWakeController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (!owner.closed) {
                    try {
                        // Acts only while ParkWakeController.backlightDimmed is set, powerLevel is
                        // exactly zero (NaN counts as non-zero) and the screen is interactive.
                        if (ParkWakeController.backlightDimmed && !(owner.powerLevel != 0.0) && owner.powerManager.isInteractive()) {
                            // The backlight stays on while another holder keeps the lock file locked.
                            boolean locked = false;
                            try {
                                try (RandomAccessFile f = new RandomAccessFile(ParkWakeController.parkLockFile, "r");
                                     FileLock lock = f.getChannel().tryLock(0, Long.MAX_VALUE, true)) {
                                    locked = (lock == null);
                                }
                            } catch (OverlappingFileLockException e) {
                                locked = true;
                            } catch (Exception e) {
                                locked = false;
                            }
                            if (!locked) {
                                // The method is looked up by reflection; if lookup or the call
                                // fails, the exception is swallowed below and the task still
                                // reschedules.
                                PowerManager.class.getMethod("TurnBacklightOff", new Class[]{long.class})
                                        .invoke(owner.powerManager, SystemClock.uptimeMillis());
                                NobetEkranMain.parkKarartmasi();
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    owner.handler.postDelayed(this, 3000L);
                }
                break;
            default:
                if (!owner.closed) {
                    WakeLockController lockController = owner.lockHolder;
                    long realtime = SystemClock.elapsedRealtime();

                    // Synchronizing on the controller keeps this check and release atomic with its
                    // synchronized methods.
                    synchronized (lockController) {
                        if (lockController.acceptTimestamp(realtime)) {
                            if (((String) lockController.state).equals("birakma")) {
                                lockController.release("birakma");
                            } else if (((String) lockController.state).equals("aktif") &&
                                    (lockController.lastPulse < 0L ||
                                    realtime - lockController.lastPulse >= 5000L)) {
                                lockController.release("nabiz");
                            }
                        }
                    }

                    owner.handler.postDelayed(this, 500L);
                }
                break;
        }
    }
}
