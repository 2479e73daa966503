/*
 * Hides the ADAS box on the cluster for one controller generation and keeps an on-disk undo record
 * while doing so. execute first takes over or restores any leftover record, then stops unless this
 * step's generation is still the active one. It then checks the firmware, checks that the cluster
 * debug service exists, and reads the OEM aeb_visible preference by reflection or through the
 * content shell command. Only when that preference reads 1 does it write a new record (pid plus
 * random nonce) and send the hide input sequence. If sending fails, it restores from that record
 * and rethrows.
 */
package app.torvetro.arac.gosterge;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.torvetro.arac.byd.Dilink5Yukleyici;
import app.torvetro.arac.gosterge.AdasSupport.AdasController;
import app.transfer.UsageLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Hides the ADAS box on supported firmware after writing an undo record.
public final class AdasHideStep implements SetupStep {
public final Context context;
/**
 * Generation this step was created for; it must equal AdasBoxController.generation at run time or
 * nothing is hidden.
 */
public final long expectedId;
public final boolean requireEnabled;
/**
 * Copied into AdasBoxController.started and passed to sendInputSequence; the status text then
 * reports only the ACC view.
 */
public final boolean dialPatch;

public AdasHideStep(Context context, boolean requireEnabled, long expectedId, boolean dialPatch) {
    this.context = context;
    this.requireEnabled = requireEnabled;
    this.expectedId = expectedId;
    this.dialPatch = dialPatch;
}

@Override
public final void execute() throws
        PackageManager.NameNotFoundException, IOException, ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchMethodException, InvocationTargetException
{
    Context context = this.context;
    boolean requireEnabled = this.requireEnabled;
    long adoptId = this.expectedId;
    boolean started = this.dialPatch;
    // Take over an existing undo record unless a different live process owns it.
    UsageLog existing = UsageLog.readFrom(AdasBoxController.recordFile);
    if (existing != null) {
        // The record's size holds the writer's pid. A record written by this same pid counts as
        // ours even though that process is alive, so it is restored rather than rejected.
        boolean alienSession = existing.size != android.os.Process.myPid()
                && AdasBoxController.isProcessAlive(existing.size);
        if (alienSession) {
            throw new IOException("Başka ADAS oturumu etkin");
        }
        // The restore runs before the generation check, so even a stale step cleans up a leftover
        // record; any record still present later makes the exists check below throw.
        AdasBoxController.restoreFromRecord(context, existing);
    }
    // Only the currently active generation may hide the box.
    if (!requireEnabled || !AdasBoxController.active || AdasBoxController.generation != adoptId) {
        return;
    }
    // Reads the hidden SystemProperties.get through reflection; a null result fails the approval
    // check below.
    String buildVersion = (String) Class.forName("android.os.SystemProperties")
            .getMethod("get", String.class)
            .invoke(null, "persist.sys.version");
    int sdk = Build.VERSION.SDK_INT;
    File armFlagFile = ProjectionLockUtil.LOCK_FILE;
    // Supported only on firmware 13.1.33.x with SDK 29 outside DiLink 5.
    boolean srmApproved = !Dilink5Yukleyici.INSTANCE.getDilink5Mi()
            && sdk == 29 && buildVersion != null && buildVersion.startsWith("13.1.33.");
    if (!srmApproved) {
        AdasBoxController.setStatus("Bu firmware ADAS kutusu gizleme kapsamında değil");
        return;
    }
    // getServiceInfo throws NameNotFoundException when the cluster debug service is not installed,
    // which aborts execute before anything is changed.
    context.getPackageManager()
            .getServiceInfo(new ComponentName("com.byd.clusterdebug",
                    "com.byd.clusterdebug.ClusterDebugService"), 0);
    // Read the OEM visibility preference directly, falling back to the content shell command.
    Boolean visibility = null;
    readVisibility: {
        try {
            Object value = Class.forName("android.provider.CarSettings$UserTableData")
                    .getMethod("getSystemInt", ContentResolver.class, String.class)
                    .invoke(null, context.getContentResolver(), "aeb_visible");
            // Only 0 or 1 is accepted; any other integer falls through to the shell read without a
            // status message.
            if (value instanceof Integer && (((Integer) value).intValue() == 0 || ((Integer) value).intValue() == 1)) {
                visibility = ((Integer) value).intValue() == 1;
                // Leaving the labelled block skips the shell fallback.
                break readVisibility;
            }
        } catch (Exception e) {
            AdasBoxController.setStatus("Görünürlük okuması: " + e.getClass().getSimpleName() + "; kabuk okumasına geçiliyor");
        }
        Process process = null;
        try {
            process = new ProcessBuilder("/system/bin/content", "query", "--uri", "content://carsettings/system_settings", "--where", "key='aeb_visible'")
                    .redirectErrorStream(true).start();
            // Waits at most 3 seconds; on timeout visibility stays null, so nothing is hidden.
            if (!process.waitFor(3L, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                AdasBoxController.setStatus("Görünürlük kabuk okuması zaman aşımı");
            } else {
                byte[] buffer = new byte[2048];
                // Only this single read of up to 2048 bytes is parsed.
                int read = process.getInputStream().read(buffer);
                String output = read > 0 ? new String(buffer, 0, read, StandardCharsets.UTF_8) : "";
                // A row containing "key=aeb_visible, value=1" gives TRUE; "value=2" matches the
                // pattern but leaves parsed null.
                Matcher valueMatcher = Pattern.compile("key=aeb_visible, value=(-?\\d+)").matcher(output);
                Boolean parsed = null;
                if (valueMatcher.find()) {
                    String value = valueMatcher.group(1);
                    if ("1".equals(value)) {
                        parsed = Boolean.TRUE;
                    } else if ("0".equals(value)) {
                        parsed = Boolean.FALSE;
                    }
                }
                if (parsed == null) {
                    AdasBoxController.setStatus("Görünürlük kabuk okuması çözülemedi");
                }
                visibility = parsed;
            }
        } catch (Exception e) {
            AdasBoxController.setStatus("Görünürlük kabuk okuması: " + e.getClass().getSimpleName());
        } finally {
            // Streams are closed and the process destroyed even after a normal exit.
            if (process != null) {
                try {
                    process.getOutputStream().close();
                    process.getInputStream().close();
                } catch (IOException ignored) {
                }
                process.destroy();
            }
        }
    }
    // Only TRUE continues: null means unreadable and FALSE means already hidden, and both leave
    // the setting untouched.
    if (!Boolean.TRUE.equals(visibility)) {
        AdasBoxController.setStatus(visibility == null
                ? "OEM görünürlük tercihi okunamadı; gizleme yapılmadı"
                : "OEM görünürlük tercihi zaten kapalı; değiştirilmedi");
        return;
    }
    // Write the undo record before sending the hide packets.
    AdasBoxController.started = started;
    // size carries this process's pid and data a 32-character hex nonce, the same fields a later
    // read of the record compares.
    UsageLog nonce = new UsageLog(android.os.Process.myPid(), UUID.randomUUID().toString().replace("-", ""));
    AdasController controller = new AdasController(context, new SessionMatcher(adoptId, nonce, 1), 30000L);
    // Checked before any file is written, so a cancelled session leaves no record behind.
    controller.ensureNotCancelled();
    File record = AdasBoxController.recordFile;
    // A record still present here means an earlier restore has not completed.
    if (record.exists()) {
        throw new IOException("Önceki ADAS geri dönüşü bekleniyor");
    }
    File temp = new File(record.getPath() + ".tmp");
    try (FileOutputStream fileOut = new FileOutputStream(temp)) {
        // Record text has the form "1:<pid>:<nonce>", for example "1:4321:" followed by the 32 hex
        // characters.
        fileOut.write(("1:" + nonce.size + ":" + ((String) nonce.data)).getBytes(StandardCharsets.UTF_8));
        // The sync makes the record durable before the rename publishes it and before any hide
        // packet goes out.
        fileOut.getFD().sync();
    }
    // Writing to a temp file and then renaming means readers see either no record or a complete
    // one, never a partial write.
    if (!temp.renameTo(record)) {
        throw new IOException("ADAS geri dönüş kaydı yazılamadı");
    }
    try {
        // Log the ADAS state before and after hiding.
        AdasBoxController.readAdasDump("gizlemeden önce");
        AdasBoxController.setStatus("Gizleme başlıyor; geri dönüş kaydı hazır" + (started ? "; kadran yaması var, yalnız ACC görünümü" : ""));
        DeviceDiagnostics.sendInputSequence(controller, started);
        AdasBoxController.readAdasDump("gizledikten sonra");
        AdasBoxController.setStatus("Gizleme paketleri iletildi; kadran görüntüsü doğrulanmadı");
    } catch (Exception error) {
        try {
            AdasBoxController.restoreFromRecord(context, nonce);
        } catch (Exception cleanupError) {
            error.addSuppressed(cleanupError);
        }
        throw error;
    }
}
}
