/*
 * Runnable with two uses chosen by kind. Kind 0 hands a byte array and a timestamp to a
 * ByteArrayHandler unless the WebRtcSession has closed by the time the task runs, so late data is
 * dropped. Any other kind runs a ProximityTracker query for a string and a time with the given
 * Context, then clears the tracker's session flag.
 */
package app.transfer;

import android.content.Context;

import java.io.Serializable;

import app.torvetro.arac.gosterge.ProximityTracker;

public final class DeferredWriteTask implements Runnable {

    public final int kind;

    public final Object target;

    public final Object payload;

    /**
     * Holds the byte[] for kind 0 and the query String for any other kind.
     */
    public final Serializable data;

    public final long timestamp;

    public DeferredWriteTask(Object target, Object payload, Serializable data, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.data = data;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WebRtcSession session = (WebRtcSession) this.target;
                ByteArrayHandler handler = (ByteArrayHandler) this.payload;
                byte[] bytes = (byte[]) this.data;
                long time = this.timestamp;
                // closed is read when the task runs, not when it is queued.
                if (!session.closed) {
                    handler.invoke(bytes, time);
                    return;
                }
                return;
            default:
                ProximityTracker tracker = (ProximityTracker) this.target;
                Context context = (Context) this.payload;
                String str = (String) this.data;
                long queryTime = this.timestamp;
                tracker.getClass();
                try {
                    tracker.runQuery(context, tracker.carService, tracker.getIntMethod, str, queryTime);
                    return;
                } finally {
                    tracker.sessionFlag = false;
                }
        }
    }
}
