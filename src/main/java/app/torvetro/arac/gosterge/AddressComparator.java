/*
 * Reconciles a leftover ADAS undo record from AdasBoxController.recordFile, with kind choosing how
 * strict the owner check is.
 */
package app.torvetro.arac.gosterge;

import android.content.Context;

import app.transfer.UsageLog;

import java.io.IOException;

// Kind 0 restores a record whose owner process is gone; other kinds restore any record found.
public final class AddressComparator implements SetupStep {
public final int kind;
public final Context context;

public AddressComparator(Context context, int kind) {
    this.kind = kind;
    this.context = context;
}

@Override
public final void execute() throws IOException {
    switch (this.kind) {
        case 0:
            UsageLog record = UsageLog.readFrom(AdasBoxController.recordFile);
            // size is the owner's pid; while that process lives, kind 0 leaves its record so a
            // running hide session keeps its undo.
            if (record != null && !AdasBoxController.isProcessAlive(record.size)) {
                AdasBoxController.restoreFromRecord(this.context, record);
            }
            return;
        default:
            // Restores regardless of whether the owner is alive, this process included.
            UsageLog recordToReconcile = UsageLog.readFrom(AdasBoxController.recordFile);
            if (recordToReconcile != null) {
                AdasBoxController.restoreFromRecord(this.context, recordToReconcile);
            }
            return;
    }
}
}
