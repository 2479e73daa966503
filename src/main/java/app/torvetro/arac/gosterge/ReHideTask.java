/*
 * Re-sends the hide input sequence after a mode cycle, but only while the stored hide record
 * belongs to this process and the same AdasBoxController generation is still active. It reads the
 * record from recordFile and compares its size field with the process id. It then builds an
 * AdasController matched to the generation, with a 30000 ms value, and passes it to
 * DeviceDiagnostics.sendInputSequence.
 */
package app.torvetro.arac.gosterge;

import android.content.Context;

import java.io.IOException;

import app.torvetro.arac.gosterge.AdasSupport.AdasController;
import app.transfer.UsageLog;

public final class ReHideTask implements SetupStep { public final long since; public final Context context; public final boolean wasForced;
    @Override
    public final void execute() throws IOException, InterruptedException {
        long id = since; Context ctx = context; boolean forced = wasForced;
        UsageLog rec = UsageLog.readFrom(AdasBoxController.recordFile);
        // A missing record, or one from another process, only sets a status. An inactive or newer
        // generation returns without any status.
        if (rec == null || rec.size != android.os.Process.myPid()) { AdasBoxController.setStatus("Kip döngüsünden sonra yeniden gizleme yok: gizleme kaydı bu süreçte değil"); }
        else if (!AdasBoxController.active || AdasBoxController.generation != id) { return; }
        else { AdasController controller = new AdasController(ctx, new SessionMatcher(id, rec, 0), 30000L); controller.ensureNotCancelled(); AdasBoxController.setStatus("Kip döngüsünden sonra yeniden gizleniyor" + (forced ? "; kadran yaması var, yalnız ACC görünümü" : ""));
            DeviceDiagnostics.sendInputSequence(controller, forced); AdasBoxController.setStatus("Yeniden gizleme paketleri iletildi; kadran görüntüsü doğrulanmadı"); }
    }
    public ReHideTask(long since, Context context, boolean wasForced) { this.since = since; this.context = context; this.wasForced = wasForced; }
}
