/*
 * Serializes projection jobs across processes by taking an exclusive lock on a fixed file. A
 * thread-local flag lets nested calls on the thread that holds the lock run directly. runCommand
 * runs an external command with a timeout and returns its output.
 */
package app.torvetro.arac.gosterge;

import android.os.RemoteException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ProjectionLockUtil {
    public static final File LOCK_FILE = new File("/data/local/tmp/torvetro-sl7-gosterge.lock");

    public static final File PENDING_FILE = new File("/data/local/tmp/torvetro-sl7-gosterge.pending");

    /**
     * The initial value comes from AlwaysFalseSupplier; the flag is set true only while a job runs
     * under the lock.
     */
    public static final ThreadLocal<Boolean> reentryFlag = ThreadLocal.withInitial(new AlwaysFalseSupplier());
    public static final String[] containerNames = {"auto_container", "AutoContainer"};

    public static long lastFailureMillis = Long.MIN_VALUE;

    public static void runWithFileLock(ProjectionJob job) throws RemoteException, IOException, ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchMethodException, InvocationTargetException, ExecutionException, TimeoutException {
        // Aynı iş parçacığında iç içe çağrı kilidi yeniden almaz.
        if (reentryFlag.get()) {
            job.execute();
            return;
        }
        // tryLock does not wait: if another process holds the lock it returns null and the job
        // fails at once with an IOException.
        try (RandomAccessFile file = new RandomAccessFile(LOCK_FILE, "rw")) {
            FileLock lock = file.getChannel().tryLock();
            try {
                if (lock == null) {
                    throw new IOException("SL7 projeksiyon yanıtı bekleniyor");
                }
                // Removed in finally so a failed job cannot leave the flag set for the thread.
                reentryFlag.set(true);
                try {
                    job.execute();
                } finally {
                    reentryFlag.remove();
                }
            } catch (Throwable t) {
                // On any failure the lock is released before the original throwable is rethrown; a
                // failure in that release is attached as suppressed.
                if (lock != null) {
                    try {
                        lock.close();
                    } catch (Throwable t1) {
                        t.addSuppressed(t1);
                    }
                }
                throw t;
            }
            lock.close();
        }
    }

    /**
     * Returns the combined stdout and stderr only if the process exits with 0 within the timeout;
     * a timeout, a nonzero exit or an exception gives null.
     */
    public static String runCommand(long timeout, String... command) {
        Process p = null;
        try {
            p = new ProcessBuilder().command(command).redirectErrorStream(true).start();
            if (p.waitFor(timeout, TimeUnit.MILLISECONDS)) {
                byte[] arr = new byte[4096];
                StringBuilder sb = new StringBuilder();
                try (InputStream is = p.getInputStream()){
                    // Reads 4096-byte chunks until at least 4096 characters are collected, so the
                    // output is capped near 8 KB.
                    while (sb.length() < 4096) {
                        int read = is.read(arr);
                        if (read <= 0) break;
                        sb.append(new String(arr, 0, read, StandardCharsets.UTF_8));
                    }
                }
                if (p.exitValue() == 0) return sb.toString();
            }
        } catch (Exception ignored) {
        } finally {
            // Also kills a process that outlived the timeout.
            if (p != null)
                p.destroy();
        }
        return null;
    }
}
