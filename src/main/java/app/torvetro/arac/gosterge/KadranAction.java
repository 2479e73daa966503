/*
 * Range job run through GostergeMain's KadranIs: mode 0 calls applyRange and any other mode calls
 * revertRange. Both get the stored frame bounds, count and reason label, with fromFrame stored as
 * valueA and toFrame as valueB.
 */
package app.torvetro.arac.gosterge;

import java.io.IOException;

public final class KadranAction implements GostergeMain.KadranIs { public final int mode; public final long valueA; public final long valueB; public final int count; public final String label; public KadranAction(long fromFrame, long toFrame, int count, String reason, int mode) { this.mode = mode; this.valueA = fromFrame; this.valueB = toFrame; this.count = count; this.label = reason; }
    @Override
    public final void calis() throws IOException, InterruptedException {
        switch (this.mode) {
            case 0: GostergeMain.applyRange(this.valueA, this.valueB, this.count, this.label); return;
            default: GostergeMain.revertRange(this.valueA, this.valueB, this.count, this.label); return;
        } } }
