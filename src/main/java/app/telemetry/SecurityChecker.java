/*
 * Checks runtime permissions, app-op modes and which packages own a uid through Android's Context,
 * PackageManager and AppOpsManager, and runs short shell commands under a deadline. The
 * four-argument constructor supplies the Context and AppOpsManager that the check methods cast
 * their Object fields to.
 */
package app.telemetry;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import app.torvetro.arac.byd.HashCombiner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class SecurityChecker {
    public final int uid;
    public final long timeoutMillis;
    public final Object context;
    public final Object appOps;

    public SecurityChecker() {
        this.uid = 6;
        this.timeoutMillis = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(600000L);
        this.context = new HashMap();
        this.appOps = new HashMap();
    }

    public String runShell(String[] args) throws IOException {
        // timeoutMillis holds a deadline in System.nanoTime() units
        long remainingNanos = this.timeoutMillis - System.nanoTime();
        long millis = TimeUnit.NANOSECONDS.toMillis(remainingNanos);
        if (millis <= 0) {
            throw new IOException("sureDoldu");
        }
        Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
        try {
            // Waits at most 1.5 s even when more time remains; with 600,000 ms left the wait is
            // 1,500 ms.
            if (!process.waitFor(Math.min(millis, 1500L), TimeUnit.MILLISECONDS)) {
                throw new IOException("sureDoldu");
            }
            byte[] buffer = new byte[4096];
            // A single read of up to 4096 bytes, so only that first chunk of output is examined.
            int read = process.getInputStream().read(buffer);
            String output = "";
            if (read > 0) {
                output = new String(buffer, 0, read, StandardCharsets.UTF_8);
            }
            // A non-zero exit code, the word Exception anywhere, or output starting with Error all
            // count as failure.
            if (process.exitValue() != 0 || output.contains("Exception") || output.startsWith("Error")) {
                throw new IOException("reddedildi");
            }
            return output;
        } catch (InterruptedException e) {
            // Restores the interrupt flag before converting to IOException so callers can still
            // see the interruption.
            Thread.currentThread().interrupt();
            throw new IOException("kesildi", e);
        } finally {
            // Runs on every path, including the throws above, so the child process is destroyed
            // each time.
            process.destroy();
        }
    }

    public SecurityChecker(Context context, int uid, AppOpsManager appOpsManager, long timeoutMillis) {
        this.context = context;
        this.uid = uid;
        this.appOps = appOpsManager;
        this.timeoutMillis = timeoutMillis;
    }

    public boolean hasPermission(String permission) {
        // True only when checkPermission returns 0, the granted result, for this uid.
        return ((Context) this.context).checkPermission(HashCombiner.concatTwo("android.permission.", permission), -1, this.uid) == 0;
    }

    public int getAppOpMode(String str) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) this.appOps;
            StringBuilder opName = new StringBuilder();
            opName.append("android:");
            // Locale.ROOT keeps lower-casing independent of the device locale; CAMERA becomes
            // android:camera.
            String lowerName = str.toLowerCase(Locale.ROOT);
            opName.append(lowerName);
            return appOpsManager.unsafeCheckOpNoThrow(opName.toString(), this.uid, "com.example.vehicle");
        } catch (RuntimeException e) {
            // -1 marks a failed lookup, including a failed cast of appOps.
            return -1;
        }
    }

    public boolean isSolePackageUid() {
        PackageManager packageManager = ((Context) this.context).getPackageManager();
        String[] packagesForUid = packageManager.getPackagesForUid(this.uid);
        // True only when exactly one package shares the uid and it is the fixed package name; a
        // null array gives false.
        return packagesForUid != null && packagesForUid.length == 1 && "com.example.vehicle".equals(packagesForUid[0]);
    }
}
