/*
 * Carries out a projection request identified by code. In mode 0 it calls an AutoContainer system
 * binder by reflection. Each sendInfo call is guarded by a pending record file stamped with the
 * boot id, so a record surviving from the current boot makes later mode-0 requests fail until the
 * boot id changes. Any other mode hands the code to GostergeMain.requestProjection. writeTo puts
 * the code into a Parcel.
 */
package app.torvetro.arac.gosterge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public final class OemProjectionTask implements ProjectionJob, ParcelCallback {
    public final int mode;
    public final int code;

    /** A code-1 request as a parcel argument (the display id for the helper's code 11). */
    public OemProjectionTask(int code) {
        // Defaults to mode 1, which takes the GostergeMain path.
        this(code, 1);
    }

    public OemProjectionTask(int code, int mode) {
        this.mode = mode;
        this.code = code;
    }

    @Override
    public Object execute() throws RemoteException, IOException, ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchMethodException, InvocationTargetException, ExecutionException, TimeoutException {
        int code = this.code;
        switch (mode) {
            case 0:
                {
                    // The boot id tells a record left in this boot apart from one left before a
                    // restart.
                    String bootId = new String(Files.readAllBytes(new File("/proc/sys/kernel/random/boot_id").toPath()), StandardCharsets.US_ASCII).trim();
                    if (!bootId.matches("[a-f0-9-]{36}")) throw new IOException("SL7 açılış kimliği okunamadı");
                    java.io.File pending = ProjectionLockUtil.PENDING_FILE;
                    // A record left from this boot means an earlier request's outcome is unknown
                    if (pending.exists()) {
                        if (pending.length() > 64) throw new IOException("SL7 işlem kaydı boyutu geçersiz");
                        String saved = new String(Files.readAllBytes(pending.toPath()), StandardCharsets.US_ASCII);
                        // Only codes 16, 18 and 0 are accepted in a saved record. A record from an
                        // earlier boot is deleted and the request continues.
                        if (!saved.matches("[a-f0-9-]{36}:(16|18|0)")) throw new IOException("SL7 işlem kaydı bozuk");
                        if (saved.startsWith(bootId + ":")) throw new IOException("SL7 önceki projeksiyon sonucu belirsiz; araç yeniden başlamalı");
                        if (!pending.delete()) throw new IOException("SL7 eski işlem kaydı silinemedi");
                    }
                    DiagnosticLog.log("oemServis");
                    Method getService = Class.forName("android.os.ServiceManager")
                            .getMethod("getService", String.class);
                    IBinder b = null;
                    // Probes each name in containerNames and keeps the first binder returned.
                    for (String n : ProjectionLockUtil.containerNames) {
                        b = (IBinder) getService.invoke(null, n);
                        if (b != null) break;
                    }
                    // Only code 16 tries to start the container service when no binder is found.
                    // It does so at most once per 5000 ms across all tasks, because
                    // lastFailureMillis is read and set under the ProjectionLockUtil class lock.
                    if (b == null && code == 16) {
                        boolean startRequested = false;
                        synchronized (ProjectionLockUtil.class) {
                            long now = SystemClock.elapsedRealtime();
                            // Long.MIN_VALUE marks that no start attempt has been made yet.
                            boolean throttled = ProjectionLockUtil.lastFailureMillis != Long.MIN_VALUE
                                    && now - ProjectionLockUtil.lastFailureMillis < 5000;
                            if (!throttled) {
                                ProjectionLockUtil.lastFailureMillis = now;
                                DiagnosticLog.log("xdjaDenetim");
                                // Checks that the package is installed before asking am to start
                                // its service; the command is limited to 2000 ms.
                                String path = ProjectionLockUtil.runCommand(2000L, "/system/bin/cmd", "package", "path", "com.xdja.containerservice");
                                if (path == null || !path.trim().startsWith("package:")) {
                                    DiagnosticLog.log("xdjaPaketYok");
                                } else {
                                    String start = ProjectionLockUtil.runCommand(3000L, "/system/bin/am", "startservice", "--user", "0", "-n", "com.xdja.containerservice/com.xdja.containerservice.AutoDisplayService");
                                    String lower = start == null ? null : start.toLowerCase(Locale.ROOT);
                                    // Null output, or any of these error phrases in the am output,
                                    // counts as a failed start.
                                    if (lower == null || lower.contains("error:") || lower.contains("exception") ||
                                            lower.contains("not found") || lower.contains("does not exist") ||
                                            lower.contains("not allowed")) {
                                        DiagnosticLog.log("xdjaBaslamadi");
                                    } else {
                                        startRequested = true;
                                    }
                                }
                            }
                        }
                        if (startRequested) {
                                // After a start request, polls every 100 ms for up to 2500 ms for
                                // the binder to appear.
                                long deadline = SystemClock.elapsedRealtime() + 2500;
                                while (SystemClock.elapsedRealtime() < deadline) {
                                    for (String n : ProjectionLockUtil.containerNames) {
                                        b = (IBinder) getService.invoke(null, n);
                                        if (b != null) break;
                                    }
                                    if (b != null) {
                                        DiagnosticLog.log("xdjaBaslatildi");
                                        break;
                                    }
                                    Thread.sleep(100);
                                }
                                if (b == null) DiagnosticLog.log("xdjaBaglayiciYok");
                        }
                    }
                    // With no service, code 18 ends with null. Other codes fail with an error
                    // prefixed by the last logged diagnostic step.
                    if (b == null && code == 18) {
                        DiagnosticLog.log("servisYokKapali");
                        return null;
                    }
                    if (b == null) {
                        StringBuilder builder = new StringBuilder();
                        String lastStep;
                        synchronized (DiagnosticLog.class) {
                            lastStep = DiagnosticLog.lastStep;
                        }
                        throw new IOException(app.torvetro.arac.byd.HashCombiner.appendTwo(builder, lastStep,
                                ": SL7 AutoContainer servisi bulunamadı"));
                    }
                    DiagnosticLog.log("oemArayuz");
                    // IAutoContainer is looked up by name at runtime. Its sendInfo takes two ints
                    // and a string, called below with 1000, the code and an empty string.
                    Object svc = Class.forName("android.os.IAutoContainer$Stub")
                            .getMethod("asInterface", IBinder.class)
                            .invoke(null, b);
                    Method sendInfo = Class.forName("android.os.IAutoContainer")
                            .getMethod("sendInfo", int.class, int.class, String.class);
                    if (svc == null) throw new IOException("SL7 AutoContainer arayüzü bulunamadı");
                    java.io.File recordFile = ProjectionLockUtil.PENDING_FILE;
                    // The record is written and synced to storage before sendInfo, so it is
                    // already on disk if the process dies during the call.
                    try (RandomAccessFile record = new RandomAccessFile(recordFile, "rw")) {
                        record.setLength(0);
                        record.write((bootId + ":" + code).getBytes(StandardCharsets.US_ASCII));
                        record.getFD().sync();
                    }
                    DiagnosticLog.log("oemYanit");
                    Object res = sendInfo.invoke(svc, 1000, code, "");
                    // The record is removed before the result is inspected, so even a rejected
                    // request leaves no record behind.
                    if (!recordFile.delete()) throw new IOException("SL7 işlem kaydı temizlenemedi");
                    // A negative number or Boolean.FALSE counts as a rejection. For code 16 it is
                    // only logged; other codes throw.
                    boolean failed = (res instanceof Number && ((Number) res).intValue() < 0) || Boolean.FALSE.equals(res);
                    if (failed && code == 16) {
                        DiagnosticLog.log("oemRetEkranBekleniyor");
                    } else if (failed) {
                        throw new IOException("SL7 projeksiyon isteği reddedildi");
                    }
                    break;
                }
            default:
                // Every mode other than 0 passes the code to GostergeMain.requestProjection and
                // returns its result.
                return GostergeMain.requestProjection(code);
            }
            return null;
        }

    @Override
    public void writeTo(Parcel parcel) {
        // Only the code goes into the parcel; the mode is not written.
        parcel.writeInt(code);
    }

}
