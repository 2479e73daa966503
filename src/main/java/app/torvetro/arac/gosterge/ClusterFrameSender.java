/*
 * Sends one cluster frame as a chain of ordered broadcasts. Each broadcast names this object as
 * its final receiver, so when it completes onReceive calls run again and the next copy goes out.
 * remaining counts the copies still to send, and all work happens under the shared lock. Each
 * ending path counts doneLatch down once. finished becomes true only when the count runs out,
 * while cancellation or an exception ends the chain with finished left false.
 */
package app.torvetro.arac.gosterge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.torvetro.arac.gosterge.AdasSupport.AdasController;

/** Gösterge paneline sıralı yayınla çerçeve gönderir; her yanıtta kalan sayı azalır. */
public final class ClusterFrameSender extends BroadcastReceiver implements Runnable {
    public final AdasController host;

    public final Object lock;

    public final AtomicBoolean cancelled;

    public final CountDownLatch doneLatch;

    public final AtomicBoolean finished;

    public final int frameIndex;

    public final Handler handler;

    public int remaining;

    public ClusterFrameSender(AdasController host, int remaining, Object lock, AtomicBoolean cancelled, CountDownLatch doneLatch, AtomicBoolean finished, int frameIndex, Handler handler) {
        super();
        this.host = host;
        this.lock = lock;
        this.cancelled = cancelled;
        this.doneLatch = doneLatch;
        this.finished = finished;
        this.frameIndex = frameIndex;
        this.handler = handler;
        this.remaining = remaining;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        run();
    }

    @Override
    public final void run() {
        synchronized (this.lock) {
            try {
                // ensureNotCancelled may throw; any exception is caught below, logged with the
                // frame name, and ends the chain.
                this.host.ensureNotCancelled();
                if (!this.cancelled.get()) {
                    // With remaining 2, the first run sends and leaves 1, the second sends and
                    // leaves 0, and the third sees 0 and finishes, so exactly remaining copies are
                    // sent.
                    int i = this.remaining;
                    this.remaining = i - 1;
                    if (i == 0) {
                        this.finished.set(true);
                        this.doneLatch.countDown();
                    } else {
                        String payload;
                        switch (this.frameIndex) {
                            case 1: {
                                payload = "23,50,00,08,01,00";
                                break;
                            }
                            case 2: {
                                payload = "23,50,00,08,01,01";
                                break;
                            }
                            case 3: {
                                payload = "26,F0,00,28,01,06";
                                break;
                            }
                            case 4: {
                                payload = "43,20,00,00,01,01";
                                break;
                            }
                            case 5: {
                                payload = "43,20,00,21,01,01";
                                break;
                            }
                            // A frameIndex outside 1–5 throws a NullPointerException, which the
                            // catch turns into a log line and a latch count-down.
                            default: throw null;
                        }
                        // The explicit package limits delivery to that one app. The
                        // stopped-packages flag lets the broadcast reach it even when it is not
                        // running, and the foreground flag raises receiver priority.
                        Intent frameIntent = new Intent("com.byd.cluster.spi")
                                .setPackage("com.byd.clusterdebug")
                                .putExtra("wholeFrame", payload)
                                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        ((Context) this.host.context).sendOrderedBroadcast(
                                frameIntent,
                                null,
                                this,
                                this.handler, 0,
                                null,
                                null
                        );
                    }
                } else {
                    this.doneLatch.countDown();
                }
            } catch (Exception e) {
                System.err.println("ADAS-KUTU paket=" + app.torvetro.arac.byd.AdasPacket.nameOf(this.frameIndex) + " hata=" + e.getClass().getSimpleName());
                this.doneLatch.countDown();
            }
        }
    }
}
