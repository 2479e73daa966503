package app.torvetro.arac.gosterge;

import java.util.ArrayList;

/**
 * State for one display slot. producer, closing and ready are volatile, so other threads see their
 * updates without locking.
 */
public final class DisplaySession {
    public volatile LaunchRequest producer;
    public volatile boolean closing;
    public volatile boolean ready;
    public Y3.s0_2 job;
    public A3.h_2 timer;
    public final int slotId;
    public final g4.c_2 executor;
    public final ArrayList pending = new ArrayList<>();

    public DisplaySession(int slotId) {
        this.slotId = slotId;
        this.executor = g4.d_2.a();
    }
}
