package app.actions;

import android.os.IBinder;
import android.os.Process;

import app.dashboard.SpeedGaugeView;
import app.enginesound.EngineSoundPlayer;
import app.power.ParkWakeController;
import app.torvetro.arac.gosterge.DashboardOverlay;

/**
 * Bodies run with a target: 8 marks the speed gauge's frame for redraw after a size change, 9 keeps
 * the binder the dial sends for touch forwarding, 15 is the engine sound player's render loop, 16
 * the back-light watcher of ParkWakeController, 19 the background writer's wrapper.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                ((SpeedGaugeView) this.target).frameQueued = true;
                return;
            case 9:
                DashboardOverlay.binder = (IBinder) this.target;
                return;
            case 15: {
                // Renders 20 ms blocks with the latest targets until stop() sets running.
                EngineSoundPlayer player = (EngineSoundPlayer) this.target;
                short[] block = new short[480];
                try {
                    player.track.play();
                    while (!player.running) {
                        player.queue.update(player.state, player.profile);
                        player.queue.renderPcm(block);
                        if (player.track.write(block, 0, block.length) < 0) {
                            break;
                        }
                    }
                } catch (Throwable e) {
                    Q3.a_2.m(e);
                } finally {
                    // A player that ended on its own is no longer ready; the manager drops it.
                    player.ready = false;
                    try {
                        player.track.stop();
                    } catch (Throwable ignored) {
                    }
                    player.track.release();
                }
                return;
            }
            case 16: {
                // Waits for the ignition, then turns the back-light on again.
                ParkWakeController controller = (ParkWakeController) this.target;
                try {
                    while (!controller.closed && ParkWakeController.backlightDimmed
                            && !(controller.readPowerLevel() > 0)) {
                        Thread.sleep(2000L);
                    }
                    if (!controller.closed) {
                        controller.restoreBacklight("kontak acildi");
                    }
                } catch (InterruptedException ignored) {
                } finally {
                    ParkWakeController.backlightWatcherStarted = false;
                }
                return;
            }
            default:
                // The writer runs below the foreground work.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.target).run();
        }
    }
}
