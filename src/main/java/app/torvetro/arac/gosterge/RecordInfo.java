/*
 * Embeds one allowed app into a private virtual display whose frames go to an ImageReader, keeps
 * watch on where that app's task lives, and moves the task back to the main display (id 0) when
 * the embedding ends. A session begins with startProjection or startMiddleProjection; both
 * validate their input and then call launchOnVirtual, which creates the display, writes the record
 * file and moves or launches the task there. The owner then calls monitor on a regular basis,
 * which drives sleeping, the fullscreen-return check, content measuring and the handling of a lost
 * task, and it reads outcomes through buildStatusJson. stopProjection and tearDown release the
 * display and delete the record, and restoreOrphans uses record files left by dead processes to
 * bring their tasks home. Task inspection and task moves use reflection on ActivityTaskManager or
 * the am shell tool, and sneakyThrow rethrows checked reflection errors without declaring them.
 */
package app.torvetro.arac.gosterge;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;

import app.torvetro.arac.byd.Dilink5Yukleyici;
import app.torvetro.arac.byd.HashCombiner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sanal ekran + görev taşıma + çıkınca geri alma.
 *
 * Her gömme bir kayıt dosyası bırakır ("pid|ekran|paket|bootId");
 * sahibi olan süreç artık yaşamıyorsa öksüz görev restoreOrphans ile
 * ana ekrana geri getirilir.
 */
public final class RecordInfo {
    /** varsayılan gömme hedefi */
    public static final ConfigRecord DEFAULT_TARGET = new ConfigRecord(1,
            ProjectionUtils.recordFile, "TorvetroProjeksiyon", false, -1);

    // bölme hedefleri: birincil kanal 2/4/5, ikincil kanal 7..9
    public static final ConfigRecord[] SPLIT_TARGETS = new ConfigRecord[3];
    static {
        // Builds the three split targets from the slot index: i=0 gives channels 2 and 7, i=1
        // gives 4 and 8, i=2 gives 5 and 9, each paired with its own record file and name from
        // ProjectionUtils.
        for (int i = 0; i < SPLIT_TARGETS.length; i++) {
            int channelId = i == 0 ? 2 : i == 1 ? 4 : i == 2 ? 5 : -1;
            SPLIT_TARGETS[i] = new ConfigRecord(channelId,
                    ProjectionUtils.gommeRecordFiles[i],
                    ProjectionUtils.bolmeNames[i],
                    true, (i >= 0 && i < 3) ? 7 + i : -1);
        }
    }

    /**
     * Holds the screen-mode names this session currently serves, kept in insertion order for the
     * "hedefler" JSON array; stopProjection tears the session down only when the last name is
     * removed.
     */
    public final LinkedHashSet<String> targets = new LinkedHashSet<>();
    /**
     * Fixed for the object's lifetime: its unsigned flag marks a split target, label is the record
     * File, payload is the display and log name, and primaryId and secondaryId are the router
     * channels.
     */
    public final ConfigRecord target;
    public String source, packageName;
    public int width, height, dpi;
    public String errorText = "";
    public String pathStatus = "";

    // içerik kırpma bilgisi
    public int[] contentRegion;                 // null = alanın tamamı
    /**
     * Set true by onContentRegion once a measurement arrives for the live display; tearDown resets
     * it.
     */
    public boolean contentMeasured;
    /**
     * Minimum gap between content measurement threads started by monitor: 5000 while the region
     * keeps changing, 60000 once two measurements agree.
     */
    public long contentIntervalMs = 5000;

    // uyutma (yalnız bölme sanal ekranı)
    public long lastActiveMs;
    /**
     * True while updateSleepState has set the display surface to null; resizeDisplay reads it so
     * that a resize does not wake a sleeping display.
     */
    public boolean surfaceDetached;

    /**
     * Time when checkFullscreenReturn gave up; for 5 minutes afterwards startProjection refuses a
     * "kadran" request while the app is on top of the main display.
     */
    public long lastMiddleMs;
    /**
     * Counts every capture made by checkFullscreenReturn; it is never reset and is reported as
     * "ortaIstek".
     */
    public int middleRequests;                  // toplam yakalama sayısı

    public final Context context;
    public final DisplayManager displayManager;
    /**
     * May be null; every use either checks it first or runs only after a check.
     */
    public MirrorService router;
    public VirtualDisplay virtualDisplay;
    public ImageReader imageReader;
    public HandlerThread handlerThread;
    /**
     * All are SystemClock.elapsedRealtime milliseconds: startMs opens the 20 s settling window,
     * lastMonitorMs limits full monitor checks to one per 3 s, waitStartMs is non-zero while the
     * task is missing, lastTaskSeenMs feeds the grace period, and lastStartMs spaces out content
     * threads.
     */
    public long startMs, lastMonitorMs, waitStartMs, lastTaskSeenMs, lastStartMs,
            returnPendingSinceMs;
    /**
     * One-shot outcome of the last request; buildStatusJson reports it once and then clears it.
     */
    public String resultStatus;
    /**
     * Set by startContentThread before the thread starts; monitor starts no new content thread
     * while it is true.
     */
    public volatile boolean contentRunning;
    /**
     * Like carPlayStatus and lostInfo, a one-shot string that buildStatusJson reports once and
     * clears; volatile makes writes from other threads visible here.
     */
    public volatile String geometryStatus;
    public volatile String carPlayStatus;
    /**
     * Start of the period in which channel 1 has been inactive while the "tam" target is live;
     * after 30 s monitor drops that target.
     */
    public long sleepSinceMs;
    /**
     * Set when describeState tried a move or a launch; monitor then grants 6 s more grace before
     * giving up on the task.
     */
    public boolean movedToVirtual;
    public volatile String lostInfo;
    /**
     * Summary from describeState, kept so that the later "kayip" report can say what was
     * attempted.
     */
    public String lastOutcome = "";
    public long lastFullscreenCheckMs;
    /**
     * Starting at -60000 makes now - lastCarPlayCheckMs at least 60000 for any non-negative now,
     * so the first buildStatusJson call fills installedMap at once.
     */
    public long lastCarPlayCheckMs = -60_000;

    /**
     * Maps each allowed source key to whether any of its packages is installed; buildStatusJson
     * refreshes it at most once a minute for non-split targets.
     */
    public final JSONObject installedMap = new JSONObject();

    /**
     * Times of recent move or launch attempts, written through ProjectionUtils.replaceSmallest;
     * describeState counts the non-zero entries younger than 10 minutes and stops acting at three.
     */
    public final long[] samples = new long[3];   // 10 dk penceresinde taşıma/başlatma denemeleri

    /**
     * Times of recent captures back from the main display; checkFullscreenReturn gives up the
     * embedding when three fall within 60 s.
     */
    public final long[] midSamples = new long[3]; // 1 dk penceresinde orta ekrandan geri yakalamalar

    /**
     * AtomicLong, so the frame count can be updated and read from different threads without taking
     * this object's lock; it is reported as "kare" for non-split targets.
     */
    public final AtomicLong frameCount = new AtomicLong();

    /** Varsayılan gömme hedefiyle kurar. */
    public RecordInfo(Context context, DisplayManager displayManager) {
        this(context, displayManager, DEFAULT_TARGET);
    }

    /**
     * No display exists until a start method runs; the target chosen here fixes the record file
     * and router channels for the object's lifetime.
     */
    public RecordInfo(Context context, DisplayManager displayManager,
            ConfigRecord target) {
        this.context = context;
        this.displayManager = displayManager;
        this.target = target;
    }

    /**
     * Returns the merged stdout and stderr gathered until end of stream, the 512 KiB cap or the 8
     * s deadline, whichever comes first; the exit code is ignored. Both limits are checked only
     * after a read returns, and the chunk that trips the cap is not appended.
     */
    public static String runCommand(String... command) throws IOException {
        Process process =
                new ProcessBuilder(command).redirectErrorStream(true).start();
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            InputStream input = process.getInputStream();
            long deadline = SystemClock.elapsedRealtime() + 8_000;
            while (true) {
                int count = input.read(buffer);
                if (count <= 0 || output.size() >= 512 * 1024
                        || SystemClock.elapsedRealtime() >= deadline) {
                    return new String(output.toByteArray(), StandardCharsets.UTF_8);
                }
                output.write(buffer, 0, count);
            }
        } finally {
            // Runs on every path, early returns included, so the child process is killed once this
            // method stops reading.
            process.destroyForcibly();
        }
    }

    /** Sahibi yaşamayan kayıtların görevlerini ana ekrana geri alır
     *  (pid > 0 ise yalnız o sürecin kayıtları). */
    public static void restoreOrphans(int pid) {
        // Candidates are the default record file at index 0 followed by every split record file.
        File[] recordFiles = ProjectionUtils.gommeRecordFiles;
        int count = recordFiles.length + 1;
        File[] files = new File[count];
        files[0] = ProjectionUtils.recordFile;
        System.arraycopy(recordFiles, 0, files, 1, recordFiles.length);
        for (int i = 0; i < count; i++) {
            File file = files[i];
            ConfigRecord record = ProjectionUtils.readRecord(file);
            if (record == null) continue;
            // In a parsed record, primaryId holds the pid of the writer, taken from the leading
            // field of "pid|display|package|bootId".
            int ownerPid = record.primaryId;
            // A record is skipped when a pid filter is given and does not match, or when
            // /proc/<pid> exists because its owner is still alive; with pid 0 every record of a
            // dead owner is handled.
            if ((pid > 0 && ownerPid != pid) || new File("/proc/" + ownerPid).exists()) continue;
            String bootId = readBootId();
            // Reads the file again after the liveness check, and acts only if the same dead pid
            // still owns it, so a record that a new process has just written is left alone.
            ConfigRecord current = ProjectionUtils.readRecord(file);
            // The split flag comes from the first read and decides which package check
            // bringTaskHome applies.
            boolean split = record.unsigned;
            // An unreadable or vanished record is removed when a regular file is still there.
            if (current == null) {
                if (file.isFile()) file.delete();
            } else if (current.primaryId == ownerPid) {
                if (bootId == null) bootId = "";
                // Only a record from the current boot (label equal to the boot id) can name a
                // display and task that still exist, so only then is the task moved home; a record
                // from another boot is simply deleted.
                if (((String) current.label).equals(bootId)) {
                    try {
                        // Runtime failures are swallowed so that the record file is still deleted
                        // and the same record is not retried forever.
                        bringTaskHome(current.payload, current.secondaryId, split);
                    } catch (RuntimeException ignored) {
                    }
                    file.delete();
                    System.err.println("Gömme kaydı geri alındı: ekran " + current.secondaryId
                            + (split ? " (bölme)" : ""));
                } else {
                    // başka bir açılıştan kalmış kayıt
                    file.delete();
                }
            }
        }
    }

    // --- helpers ---
    public static String getSystemProperty(String key) {
        // Reads the hidden android.os.SystemProperties.get through reflection; any failure yields
        // "", which callers treat as unknown.
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class);
            return (String) m.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Looks up a framework dimension by name, such as status_bar_height, and returns 0 when it is
     * absent or the lookup fails.
     */
    public static int getDimenPixels(String name) {
        try {
            Resources resources = Resources.getSystem();
            int id = resources.getIdentifier(name, "dimen", "android");
            return id != 0 ? resources.getDimensionPixelSize(id) : 0;
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * On devices reported as Dilink5 it calls moveRootTaskToDisplay, or moveStackToDisplay where
     * the first is missing; elsewhere it runs "am display move-stack". Every failure is rethrown
     * unchecked, so callers must catch Exception, not one checked type.
     */
    public static void moveTaskToDisplay(int taskId, int displayId, Object taskManager) {
        try {
            if (Dilink5Yukleyici.INSTANCE.getDilink5Mi()) {
                Method method;
                try {
                    method = taskManager.getClass().getMethod("moveRootTaskToDisplay", int.class, int.class);
                } catch (NoSuchMethodException e) {
                    method = taskManager.getClass().getMethod("moveStackToDisplay", int.class, int.class);
                }
                method.invoke(taskManager, taskId, displayId);
            } else {
                // Checked before the ids reach the shell command: the task id must be positive and
                // the display id must not be negative.
                if (taskId <= 0 || displayId < 0) {
                    throw new IllegalArgumentException("Taşıma komutu geçersiz");
                }
                execOrThrow("/system/bin/am", "display", "move-stack", String.valueOf(taskId),
                        String.valueOf(displayId));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the public topActivity field of a task info object; a task with no top activity gives
     * null.
     */
    public static String getTopPackage(Object task) throws IllegalAccessException, NoSuchFieldException {
        ComponentName top = (ComponentName) task.getClass().getField("topActivity").get(task);
        return top == null ? null : top.getPackageName();
    }

    /** Paketin görevini bulur: {ekran, görev kimliği} ya da null. */
    public static int[] findTaskLocation(Object taskManager, String packageName) {
        // Returns the first task, in getAllTasks order, whose top activity belongs to the package,
        // as {displayId, stackId or taskId}; a null package gives null at once.
        try {
            if (packageName == null) return null;
            for (Object task : getAllTasks(taskManager)) {
                if (packageName.equals(getTopPackage(task))) {
                    return new int[]{task.getClass().getField("displayId").getInt(task),
                            (Integer) getFieldValue(task, "stackId", "taskId")};
                }
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Tries getAllStackInfos first and falls back to getAllRootTaskInfos; the raw list holds info
     * objects that the callers read only through reflection.
     */
    public static List getAllTasks(Object taskManager) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Method method;
        try {
            method = taskManager.getClass().getMethod("getAllStackInfos");
        } catch (NoSuchMethodException e) {
            method = taskManager.getClass().getMethod("getAllRootTaskInfos");
        }
        return (List) method.invoke(taskManager);
    }

    /**
     * The kernel boot_id changes on every boot, which lets restoreOrphans tell records of this
     * boot from stale ones; up to 64 bytes are read and trimmed, and any read failure gives "".
     */
    public static String readBootId() {
        try (FileInputStream in = new FileInputStream("/proc/sys/kernel/random/boot_id")) {
            byte[] buffer = new byte[64];
            int count = in.read(buffer);
            return count > 0 ? new String(buffer, 0, count, StandardCharsets.UTF_8).trim() : "";
        } catch (IOException e) {
            return "";
        }
    }

    /** Alan adı sürüme göre değiştiği için önce ilk, yoksa ikinci ad denenir. */
    public static Object getFieldValue(Object target, String name, String fallbackName)
            throws IllegalAccessException, NoSuchFieldException {
        try {
            return target.getClass().getField(name).get(target);
        } catch (NoSuchFieldException e) {
            return target.getClass().getField(fallbackName).get(target);
        }
    }

    /** Sanal ekrandaki paket görevlerini ana ekrana (0) taşır. */
    public static void bringTaskHome(String packageName, int displayId, boolean split) {
        // Split records are checked with isValidPackageName and other records with
        // isAllowedPackage; when the check fails nothing is moved.
        if (split ? !ProjectionUtils.isValidPackageName(packageName)
                : !ProjectionUtils.isAllowedPackage(packageName)) {
            return;
        }
        try {
            Object taskManager = getActivityTaskManager();
            for (Object task : getAllTasks(taskManager)) {
                // Only tasks already on the given display are considered, so TaskMatcher receives
                // that display id twice and the match depends on the package and task names.
                if (task.getClass().getField("displayId").getInt(task) != displayId
                        || !TaskMatcher.matches(displayId, displayId, packageName, getTopPackage(task),
                                (String[]) getFieldValue(task, "taskNames", "childTaskNames"))) {
                    continue;
                }
                // Every matching task is moved to display 0, not only the first one.
                moveTaskToDisplay((Integer) getFieldValue(task, "stackId", "taskId"), 0, taskManager);
            }
        } catch (Exception e) {
            // Failures are logged and never thrown, so tearDown and restoreOrphans carry on with
            // their cleanup.
            HashCombiner.printExceptionName(e, "Projeksiyon görevi ana ekrana taşınamadı: ", System.err);
        }
    }

    /** Ana ekranda öndeki (görünür) görev bu pakete mi ait? */
    public static boolean isTopPackage(String packageName) {
        try {
            if (packageName == null) return false;
            for (Object task : getAllTasks(getActivityTaskManager())) {
                // Only tasks on the main display count; when the visible field exists, hidden
                // tasks are skipped.
                if (task.getClass().getField("displayId").getInt(task) != 0) continue;
                try {
                    if (!task.getClass().getField("visible").getBoolean(task)) continue;
                } catch (NoSuchFieldException ignored) {
                }
                // The answer comes from the first display-0 task that passes the visibility test
                // in list order; later tasks are not examined.
                return packageName.equals(getTopPackage(task));
            }
            return false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static Object getActivityTaskManager() {
        try {
            // ActivityTaskManager.getService is not public API, so it is reached through
            // reflection, and any failure is rethrown unchecked.
            return Class.forName("android.app.ActivityTaskManager").getMethod("getService").invoke(null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Komutu çalıştırır; zaman aşımı, sıfır olmayan çıkış ya da hata
     *  çıktısı IOException olarak döner. */
    public static void execOrThrow(String... command) {
        // Waits up to 6 s for exit before reading, then reads at most about 4 KiB of the merged
        // output. A non-zero exit, or output containing "Exception" or "Error", is a rejection
        // whose message names the second word of the command, for example "komutReddedildi:start"
        // for "am start".
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try {
                if (!process.waitFor(6L, TimeUnit.SECONDS)) {
                    throw new IOException("komutZamanAsimi");
                }
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                InputStream input = process.getInputStream();
                while (true) {
                    int count = input.read(buffer);
                    if (count <= 0 || output.size() >= 4096) break;
                    output.write(buffer, 0, count);
                }
                String text = new String(output.toByteArray(), StandardCharsets.UTF_8);
                if (process.exitValue() != 0 || text.contains("Exception") || text.contains("Error")) {
                    throw new IOException("komutReddedildi:" + command[1]);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag before converting the interruption into an
                // IOException, so callers further up can still see it.
                Thread.currentThread().interrupt();
                throw new IOException("kesildi");
            } finally {
                // Runs on every path so that a timed-out command does not stay alive.
                process.destroy();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * True when any task matches the requested display and package through TaskMatcher, which also
     * receives the task's own display and task names; a null package gives false.
     */
    public static boolean isTaskOnDisplay(int displayId, String packageName) throws IllegalAccessException,
            NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        if (packageName == null) return false;
        for (Object task : getAllTasks(getActivityTaskManager())) {
            if (TaskMatcher.matches(displayId, task.getClass().getField("displayId").getInt(task), packageName,
                    getTopPackage(task), (String[]) getFieldValue(task, "taskNames", "childTaskNames"))) {
                return true;
            }
        }
        return false;
    }

    /** Görev sanal ekrandan ayrıldığında yerini kaydeder ve gerekirse
     *  geri taşır ya da yeniden başlatır; özet metni döndürür. */
    public final String describeState(int displayId, long now) {
        // Only non-split targets act. The task is moved or launched when it is not in front on the
        // main display, not already on this display, and either exists somewhere or the connection
        // is not known to be down. Example: attempts at now-100 s and now-200 s give recent=2, so
        // a found task is moved (step 2); a third attempt inside 10 minutes yields "sinir" and
        // nothing is done.
        ConfigRecord cr = target;
        String place = "?";
        String action = "bekle";
        try {
            Object taskManager = getActivityTaskManager();
            int[] location = findTaskLocation(taskManager, packageName);
            boolean inFront = location != null && location[0] == 0 && isTopPackage(packageName);
            if (location == null) {
                place = "yok";
            } else if (location[0] == 0) {
                place = inFront ? "anaOnde" : "anaArka";
            } else {
                place = "ekran" + location[0];
            }
            // The connection property is picked by source; an empty value leaves isConnected null,
            // meaning unknown, which does not block a launch.
            String connected = getSystemProperty("carplay".equals(source)
                    ? "sys.carplay.connected" : "sys.androidauto.connect");
            Boolean isConnected = connected != null && !connected.isEmpty()
                    ? Boolean.valueOf("1".equals(connected)) : null;
            int currentDisplay = location == null ? -1 : location[0];
            long[] attempts = samples;
            // 1 = bekle, 2 = taşı, 3 = başlat, 4 = deneme sınırı
            int step;
            if (!cr.unsigned && !inFront && currentDisplay != displayId
                    && (currentDisplay >= 0 || !Boolean.FALSE.equals(isConnected))) {
                int recent = 0;
                for (long sample : attempts) {
                    if (sample > 0) {
                        long age = now - sample;
                        if (age >= 0 && age < 600_000) recent++;
                    }
                }
                step = recent >= 3 ? 4 : currentDisplay >= 0 ? 2 : 3;
            } else {
                step = 1;
            }
            action = step == 1 ? "bekle" : step == 2 ? "tasi" : step == 3 ? "baslat" : "sinir";
            if (step == 2 || step == 3) {
                // The attempt is recorded before it runs, so failed attempts also count toward the
                // limit of three in 10 minutes.
                ProjectionUtils.replaceSmallest(attempts, now);
                movedToVirtual = true;
                boolean moved = false;
                if (step == 2) {
                    try {
                        // When the move fails the code falls through to a launch, and the action
                        // reads "tasi>baslat".
                        moveTaskToDisplay(location[1], displayId, taskManager);
                        moved = true;
                    } catch (Exception e) {
                        action = "tasi>baslat";
                    }
                }
                if (!moved) {
                    execOrThrow(ProjectionUtils.buildLaunchCommand(displayId, getLaunchComponent(packageName)));
                }
                System.err.println(cr.payload + ": görev sanal ekrandan ayrıldı (" + place + "), " + action);
            }
        } catch (Exception e) {
            // An IOException carries a short code as its message, which is kept; other errors
            // contribute their class name, and either is cut to 30 characters and appended to the
            // action.
            String message = e instanceof IOException && e.getMessage() != null
                    ? e.getMessage() : e.getClass().getSimpleName();
            action = action + ":" + (message.length() > 30 ? message.substring(0, 30) : message);
        }
        return "yer=" + place + " eylem=" + action;
    }

    /** Uygulama 20 sn içinde dönmediyse görevi geri verir. */
    public final synchronized void checkAppReturn(long now) {
        // Acts only when returnPendingSinceMs is non-zero and more than 20 s old; for example,
        // since=10000 and now=31000 give 21 s, so the session stops with cause "kopuk". Each
        // monitor pass resets the mark to 0.
        if (virtualDisplay != null) {
            long since = returnPendingSinceMs;
            if (since > 0 && now - since > 20_000) {
                System.err.println(target.payload + ": uygulama dönmedi; görev geri veriliyor");
                stopProjection(null, "kopuk");
            }
        }
    }

    /**
     * Asks for two buffers; the fallback covers devices that reject the private format or lack the
     * usage overload of newInstance, which came with API 29.
     */
    public final ImageReader createImageReader(int width, int height) {
        ImageReader reader;
        try {
            // ImageFormat.PRIVATE, GPU örnekleme kullanımı
            reader = ImageReader.newInstance(width, height, 34, 2, 256L);
        } catch (RuntimeException | NoSuchMethodError e) {
            // PixelFormat.RGBA_8888
            reader = ImageReader.newInstance(width, height, 1, 2);
        }
        // Frames are delivered on handlerThread's looper, so handlerThread must already be
        // started; launchOnVirtual starts it first, and resizeDisplay reuses it.
        reader.setOnImageAvailableListener(new ImageDrainListener(this), new Handler(handlerThread.getLooper()));
        return reader;
    }

    /** Kadran/tam hedefinde görev ana ekranda öne geldiyse sanal ekrana
     *  geri alır; 1 dk içinde 3 kez olduysa gömmeyi bırakır. */
    public final void checkFullscreenReturn(long now) {
        ConfigRecord cr = target;
        // Runs at most once per second, only for the "kadran" or "tam" targets, and not during the
        // first 20 s after startMs, when monitor is still capturing the task itself.
        if (virtualDisplay == null || now - lastFullscreenCheckMs < 1000) return;
        Set<String> targets = this.targets;
        boolean watched = targets.contains("kadran") || targets.contains("tam");
        boolean settling = now - startMs < 20_000;
        if (!watched || settling) return;
        lastFullscreenCheckMs = now;
        try {
            boolean onMain = isTopPackage(packageName);
            long[] captures = midSamples;
            int step;
            if (onMain) {
                int recent = 0;
                for (long sample : captures) {
                    if (sample > 0) {
                        long age = now - sample;
                        if (age >= 0 && age < 60_000) recent++;
                    }
                }
                // Counts captures made within the last 60 s: with fewer than three the task is
                // pulled back again (step 3), and with three the loop is judged endless (step 4).
                // Example: captures at now-10 s, now-30 s and now-50 s give step 4.
                step = recent >= 3 ? 4 : 3;
            } else {
                step = 1;
            }
            if (step == 3) {
                captureTaskToVirtual(virtualDisplay.getDisplay().getDisplayId());
                ProjectionUtils.replaceSmallest(captures, now);
                middleRequests++;
                lastTaskSeenMs = now;
                System.err.println(cr.payload
                        + ": görev ana ekranda öne geldi, sanal ekrana geri alındı; tam ekran istendi ("
                        + middleRequests + ")");
            } else if (step == 4) {
                // Stores when the loop was detected, so startProjection can refuse to re-embed
                // into "kadran" for 5 minutes.
                lastMiddleMs = now;
                System.err.println(cr.payload + ": orta ekran döngüsü, gömme bırakılıyor");
                stopProjection(null, "ortaDongu");
            }
        } catch (Exception e) {
            System.err.println(cr.payload + " orta denetimi: " + e.getClass().getSimpleName());
        }
    }

    public final boolean isPackageInstalled(String packageName) {
        try {
            // Any failure, including a missing package, counts as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final String getLauncherComponent(String packageName) {
        try {
            // Resolves the launcher entry through a MAIN and LAUNCHER query and takes the first
            // match as "package/class" in short form. It fails with "baslatmaYok" when the package
            // is installed but has no launcher activity, and with "paketYok" when it is absent.
            Intent intent = new Intent("android.intent.action.MAIN")
                    .addCategory("android.intent.category.LAUNCHER").setPackage(packageName);
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
            if (list == null || list.isEmpty() || list.get(0).activityInfo == null) {
                throw new IOException(isPackageInstalled(packageName) ? "baslatmaYok" : "paketYok");
            }
            return new ComponentName(packageName, list.get(0).activityInfo.name).flattenToShortString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // --- uyutma: bölme görünmüyorsa sanal ekranı duraklat ---
    public final void updateSleepState(long now) {
        ConfigRecord cr = target;
        // Only split targets sleep; the default target keeps its surface attached at all times.
        if (!cr.unsigned || virtualDisplay == null) return;
        MirrorService router = this.router;
        String label = cr.payload;
        try {
            boolean visible = false;
            // With no router nothing is visible, so the display goes to sleep 5 s after its last
            // recorded activity.
            if (router != null) {
                // birincil ya da ikincil kanal etkinse bölme görünür sayılır
                boolean pActive = router.isChannelActive(cr.primaryId);
                int sec = cr.secondaryId;
                boolean sActive = sec >= 0 && router.isChannelActive(sec);
                visible = pActive || sActive;
            }
            // Example: the last visible pass was at 10000 and both channels have been idle since;
            // at 15000 the surface is set to null, and the next visible pass attaches
            // imageReader's surface again.
            if (visible) {
                lastActiveMs = now;
                if (surfaceDetached) {
                    virtualDisplay.setSurface(imageReader.getSurface());
                    surfaceDetached = false;
                    System.err.println(label + ": uyandı");
                }
            } else if (!surfaceDetached && now - lastActiveMs >= 5_000) {
                virtualDisplay.setSurface(null);
                surfaceDetached = true;
                System.err.println(label + ": bölme görünmüyor, uyutuldu");
            }
        } catch (Exception e) {
            System.err.println(label + " uyku: " + e.getClass().getSimpleName());
        }
    }

    /** Ana ekranın gerçek boyutu + yoğunluğu: {genişlik, yükseklik, dpi} */
    public final int[] getScreenSize() {
        Point real = new Point();
        int density = 0;
        // Reads display 0; when that display is missing, all three values stay 0, and callers then
        // fall back to defaults.
        Display display = displayManager.getDisplay(0);
        if (display != null) {
            display.getRealSize(real);
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            density = metrics.densityDpi;
        }
        return new int[]{real.x, real.y, density};
    }

    /** Ana ekrana düşen hedef paketin görevini sanal ekrana geri taşır. */
    public final void captureTaskToVirtual(int targetDisplayId) {
        ConfigRecord target1 = this.target;
        try {
            Object at = getActivityTaskManager();
            for (Object t : getAllTasks(at)) {
                // Moves only the first display-0 task whose top package is the embedded one, then
                // returns; a null packageName throws inside the try and is only logged.
                if (t.getClass().getField("displayId").getInt(t) == 0 && packageName.equals(getTopPackage(t))) {
                    moveTaskToDisplay((Integer) getFieldValue(t, "stackId", "taskId"), targetDisplayId, at);
                    // The "+yakalandi" marker is appended at most once, however many captures
                    // follow.
                    if (!pathStatus.endsWith("+yakalandi")) pathStatus += "+yakalandi";
                    System.err.println(target1.payload + ": ana ekrana düşen görev sanal ekrana taşındı");
                    return;
                }
            }
        } catch (Exception e) {
            System.err.println(target1.payload + " yakalama: " + e.getClass().getSimpleName());
        }
    }

    public final synchronized void setRouter(MirrorService router) {
        // Synchronized with the start and stop methods; when a session is live, the new router at
        // once gets the display binding and the current content region.
        this.router = router;
        VirtualDisplay display = this.virtualDisplay;
        if (display != null) {
            notifyRouter(display.getDisplay(), packageName);
            applyContentRegion(contentRegion);
        }
    }

    /** Sanal ekranı (ya da null ile boşluğu) hedefin kanallarına bildirir. */
    public final void notifyRouter(Display display, String packageName) {
        // Binds the primary channel, the secondary channel when it is set, and for non-split
        // targets also channels 3 and 6. Example: split slot 0 binds channels 2 and 7. tearDown
        // passes nulls here to unbind the same channels.
        MirrorService router = this.router;
        if (router == null) return;
        ConfigRecord cr = this.target;
        router.bindDisplay(cr.primaryId, display, packageName);
        int sec = cr.secondaryId;
        if (sec >= 0) {
            this.router.bindDisplay(sec, display, packageName);
        }
        if (!cr.unsigned) {
            this.router.bindDisplay(3, display, packageName);
            this.router.bindDisplay(6, display, packageName);
        }
    }

    public final String getLaunchComponent(String packageName) {
        try {
            // Uses the package manager's launch intent; the error codes match
            // getLauncherComponent: "baslatmaYok" when installed without a launchable activity,
            // "paketYok" when missing.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch == null || launch.getComponent() == null) {
                throw new IOException(isPackageInstalled(packageName) ? "baslatmaYok" : "paketYok");
            }
            return launch.getComponent().flattenToShortString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Görev sanal ekranda görünene kadar bekler; capture ise arada ana
     *  ekrana düşen görevi geri taşır. */
    public final boolean waitForTaskOnDisplay(int displayId, long timeoutMs, boolean capture)
            throws IllegalAccessException, InterruptedException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        // Polls every 100 ms until the deadline, so a 1500 ms timeout allows about 15 checks; with
        // capture set, each pass also pulls the task back from display 0.
        long deadline = SystemClock.elapsedRealtime() + timeoutMs;
        while (!isTaskOnDisplay(displayId, packageName)) {
            if (SystemClock.elapsedRealtime() >= deadline) return false;
            if (capture) captureTaskToVirtual(displayId);
            Thread.sleep(100);
        }
        return true;
    }

    /** Hedefi bırakır; başka hedef kalmadıysa gömmeyi söker. */
    public final synchronized void stopProjection(String target, String cause) {
        // With no session and no targets there is nothing to stop; an explicit request ("istek")
        // still reports "tamam".
        if (virtualDisplay == null && targets.isEmpty()) {
            if (cause.equals("istek")) resultStatus = "tamam";
            return;
        }
        // Removing one named target keeps the session while others remain: with targets {kadran,
        // tam}, stopping "tam" leaves "kadran" embedded and returns here.
        if (target != null && !target.isEmpty()) {
            targets.remove(target);
            Set<String> remaining = targets;
            if (remaining != null && !remaining.isEmpty()) {
                if (cause.equals("istek")) resultStatus = "tamam";
                return;
            }
        }
        // "birakildi:<cause>" is reported only when a display existed, so stopping leftover
        // targets alone sets no result.
        boolean hadSession = virtualDisplay != null;
        tearDown(cause);
        if (cause.equals("istek")) resultStatus = "tamam";
        else if (hadSession)
            resultStatus = "birakildi:" + cause;

    }

    public final void tearDown(String cause) {
        // Channels are unbound first, so the router stops using the display before it is released
        // below.
        notifyRouter(null, null);

        int displayId = this.virtualDisplay != null
                ? this.virtualDisplay.getDisplay().getDisplayId() : -1;
        ConfigRecord target1 = target;
        // Ids of 0 or -1 refer to the main display or to no display, so the task moving and
        // foreground restoring run only for a real virtual display.
        if (displayId > 0) {
            String packageName = this.packageName;
            if (packageName != null) {
                // ana ekranda öndeki başka görev: {görev kimliği, etkinlik tipi}
                int[] prevTask = null;
                // The foreground task on the main display is noted before our task comes home,
                // because the move can put our task in front; only the first visible display-0
                // task is examined, because of the break.
                try {
                    for (Object t : getAllTasks(getActivityTaskManager())) {
                        if (t.getClass().getField("displayId").getInt(t) != 0) continue;
                        try {
                            if (!t.getClass().getField("visible").getBoolean(t)) continue;
                        } catch (NoSuchFieldException ignored) {
                        }
                        int[] tIds = (int[]) getFieldValue(t, "taskIds", "childTaskIds");
                        String top = getTopPackage(t);
                        if (tIds != null && tIds.length != 0 && top != null && !top.equals(packageName)) {
                            int type = 0;
                            try {
                                Object conf = t.getClass().getField("configuration").get(t);
                                Object winConf = conf.getClass().getField("windowConfiguration").get(conf);
                                type = (Integer) winConf.getClass().getMethod("getActivityType").invoke(winConf);
                            } catch (Exception ignored) {
                            }
                            // Keeps the last entry of that task's id list together with its
                            // activity type, or 0 when the type cannot be read.
                            prevTask = new int[]{tIds[tIds.length - 1], type};
                        }
                        break;
                    }
                } catch (Exception e) {
                    HashCombiner.printExceptionName(e, "Projeksiyon öndeki görev: ", System.err);
                }
                bringTaskHome(this.packageName, displayId, target1.unsigned);
                if (prevTask != null) {
                    try {
                        // tip 2 = ana ekran başlatıcısı
                        if (prevTask[1] == 2) {
                            execOrThrow("/system/bin/am", "start", "--display", "0", "-a",
                                    "android.intent.action.MAIN", "-c", "android.intent.category.HOME");
                        } else {
                            Object at = getActivityTaskManager();
                            ActivityOptions options = ActivityOptions.makeBasic().setLaunchDisplayId(0);
                            at.getClass().getMethod("startActivityFromRecents", int.class, Bundle.class)
                                    .invoke(at, prevTask[0], options.toBundle());
                        }
                    } catch (Exception e) {
                        HashCombiner.printExceptionName(e, "Projeksiyon önceki görev öne alınamadı: ", System.err);
                    }
                }
                // For this one package, a daemon LogcatDumpTask runs for display 0 with the tag
                // "birak" after the task has been moved home.
                if ("com.byd.carplay.ui".equals(this.packageName)) {
                    Thread thread = new Thread(new LogcatDumpTask(this, 0, this.packageName, "birak"),
                            "TorvetroProjeksiyonGeometri");
                    thread.setDaemon(true);
                    thread.start();
                }
            }
        }
        // Release and close errors are ignored, and the fields are nulled in any case, so every
        // later check sees no session.
        try { if (virtualDisplay != null) virtualDisplay.release(); } catch (Exception ignored) {}
        virtualDisplay = null;

        try { if (imageReader != null) imageReader.close(); } catch (Exception ignored) {}
        imageReader = null;
        if (handlerThread != null) handlerThread.quitSafely();
        handlerThread = null;
        // kayıt dosyası yalnız bu sürece aitse (ya da okunamıyorsa) silinir
        ConfigRecord cur = ProjectionUtils.readRecord((File) target1.label);
        // A record that another process has since rewritten is kept, so that restoreOrphans can
        // still handle it for that owner.
        if (cur == null || cur.primaryId == android.os.Process.myPid()) ((File) target1.label).delete();
        targets.clear();
        returnPendingSinceMs = 0;
        surfaceDetached = false; contentRegion = null; contentMeasured = false; sleepSinceMs = 0; waitStartMs = 0;
        // failWith passes a null cause, which keeps its errorText for the status report; a named
        // cause clears it.
        if (cause != null) { errorText = ""; System.err.println(target1.payload + " bırakıldı: " + cause); }
        this.source = null; this.packageName = null; width = 0; height = 0;
    }

    /** Sanal ekranı yeni boyuta getirir; yüzey yeni bir ImageReader'dan alınır. */
    public final void resizeDisplay(int width, int height) {
        // The new reader is created first and the old one is closed only after the display has
        // switched surfaces, so the display never points at a closed surface; virtualDisplay must
        // be non-null.
        ImageReader oldReader = imageReader;
        imageReader = createImageReader(width, height);
        virtualDisplay.resize(width, height, dpi);
        // While the display sleeps it gets no surface even after a resize, and updateSleepState
        // attaches the new reader's surface on wake.
        virtualDisplay.setSurface(surfaceDetached ? null : imageReader.getSurface());

        if (oldReader != null) {
            try {
                oldReader.close();
            } catch (Exception ignored) {
            }
        }
        this.width = width;
        this.height = height;
    }

    /** Durum özeti; tek seferlik sonuç alanları okununca temizlenir. */
    public final synchronized JSONObject buildStatusJson() {
        // Synchronized so that reading and clearing the one-shot fields cannot interleave with a
        // start or a stop; any exception is swallowed and the partly filled object is returned.
        JSONObject result = new JSONObject();
        try {
            long now = SystemClock.elapsedRealtime();
            ConfigRecord cr = target;
            // For non-split targets installedMap is rebuilt at most once every 60 s; each source
            // key is true when any of its listed packages is installed.
            boolean carplayPresent = !cr.unsigned && now - lastCarPlayCheckMs >= 60_000;
            if (carplayPresent) {
                lastCarPlayCheckMs = now;
                JSONObject paketler = installedMap;
                for (String dpn : (Set<String>) ProjectionUtils.allowedPackages.keySet()) {
                    List<String> pkgNames = dpn == null ? null : (List<String>) ProjectionUtils.allowedPackages.get(dpn);
                    boolean installed = false;
                    if (pkgNames != null) {
                        for (String pkg : pkgNames) {
                            if (isPackageInstalled(pkg)) {
                                installed = true;
                                break;
                            }
                        }
                    }
                    paketler.put(dpn, installed);
                }
            }
            // Without a display, source, width and height are reported as "", -1 and 0 rather than
            // stale values.
            boolean projected = virtualDisplay != null;
            result.put("kaynak", projected ? source : "")
                    .put("ekran", projected ? virtualDisplay.getDisplay().getDisplayId() : -1)
                    .put("w", projected ? width : 0).put("h", projected ? height : 0)
                    .put("hata", errorText)
                    .put("yol", pathStatus)
                    .put("hedefler", new JSONArray(targets));
            // Split targets report their package and sleep state, while the default target reports
            // installed sources, the crop region, the capture count and the connection flags.
            if (projected && !cr.unsigned) {
                result.put("kare", frameCount.get());
            }
            if (cr.unsigned) {
                result.put("paket", projected ? packageName : "")
                        .put("uyku", projected && surfaceDetached);
            } else {

                result.put("paketler", installedMap);
                int[] contentRegion1 = contentRegion;
                if (projected && contentRegion1 != null) {
                    result.put("icerik", new JSONArray()
                            .put(contentRegion1[0]).put(contentRegion1[1])
                            .put(contentRegion1[2]).put(contentRegion1[3]));
                }
                if (projected) result.put("icerikOlculdu", contentMeasured);
                result.put("ortaIstek", middleRequests);
                // bağlantı durumu sistem özelliklerinden okunur
                JSONObject connected = new JSONObject();
                String carplayValue = getSystemProperty("sys.carplay.connected");
                String aaValue = getSystemProperty("sys.androidauto.connect");
                // A connection flag is written only when its property is non-empty, so a missing
                // key means unknown rather than disconnected.
                if (carplayValue != null && !carplayValue.isEmpty())
                    connected.put("carplay", "1".equals(carplayValue));
                if (aaValue != null && !aaValue.isEmpty())
                    connected.put("androidauto", "1".equals(aaValue));
                result.put("bagli", connected);
            }
            // Each one-shot field is copied, written once and then nulled, so a second call
            // without new events omits them.
            String resultStatus = this.resultStatus;
            if (resultStatus != null) {
                result.put("sonuc", resultStatus);
                this.resultStatus = null;
            }
            String geometryStatus = this.geometryStatus;
            if (geometryStatus != null) {
                result.put("geometri", geometryStatus);
                this.geometryStatus = null;
            }
            String carPlayStatus = this.carPlayStatus;
            if (carPlayStatus != null) {
                result.put("carplay", carPlayStatus);
                this.carPlayStatus = null;
            }
            String lostInfo = this.lostInfo;
            if (lostInfo != null) {
                result.put("kayip", lostInfo);
                this.lostInfo = null;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /** Bir kaynağı istenen hedefe göm: zaten gömülüyse yalnız hedefi
     *  ekler; yoksa sanal ekranı kurup uygulamayı oraya taşır. */
    public final synchronized void startProjection(String source, String target) {
        // Split targets serve only middle apps through startMiddleProjection, so a source request
        // is refused for them.
        if (this.target.unsigned) {
            this.resultStatus = "hata:kaynakGecersiz";
            return;
        }
        List<String> packages = source == null ? null : (List<String>) ProjectionUtils.allowedPackages.get(source);
        String component = null;
        if (packages != null) {
            // Uses the first installed package listed for the source; when none is installed, the
            // first listed one is used, so the failure surfaces later from getLaunchComponent as
            // "paketYok".
            for (String candidate : packages) {
                if (isPackageInstalled(candidate)) {
                    component = candidate;
                    break;
                }
            }
            if (component == null) component = packages.get(0);
        }
        if (component == null) {
            this.resultStatus = "hata:kaynakGecersiz";
            return;
        }
        if (target == null || !ProjectionUtils.screenModes.contains(target)) {
            this.resultStatus = "hata:hedefGecersiz";
            return;
        }
        int[] result = null;
        // The same source on a still-valid display only gains another target; nothing is
        // relaunched.
        if (this.virtualDisplay != null && source.equals(this.source) && this.virtualDisplay.getDisplay().isValid()) {
            this.targets.add(target);
            this.resultStatus = "tamam";
            this.pathStatus = "zatenEkranda";
        } else {
            // Guards against the loop that checkFullscreenReturn detected: "kadran" is refused
            // when that loop happened less than 5 minutes ago and the app is again on top of the
            // main display.
            if ("kadran".equals(target) && this.lastMiddleMs > 0) {
                boolean cadranOnDomain;
                try {
                    cadranOnDomain = isTopPackage(component);
                } catch (Exception e) {
                    System.err.println(this.target.payload + " ana ekran: " + e.getClass().getSimpleName());
                    cadranOnDomain = false;
                }
                long lastMiddle = this.lastMiddleMs;
                long now = SystemClock.elapsedRealtime();
                // 5 dk içinde orta ekran döngüsü yaşandıysa yeniden gömülmez
                if (lastMiddle > 0 && cadranOnDomain && now - lastMiddle >= 0 && now - lastMiddle < 300_000) {
                    this.resultStatus = "hata:ortaDongu";
                    return;
                }
            }
            // A session for another source, or one whose display is no longer valid, is torn down
            // before the new one starts.
            if (this.virtualDisplay != null) tearDown("kaynakDegisti");
            this.errorText = "";
            this.pathStatus = "";
            try {
                String mainActivity = getLaunchComponent(component);
                int[] screen = getScreenSize();
                int[] geometryScreen = ProjectionUtils.clampResolution(screen[0], screen[1], source);
                int densityW = screen[2];
                // Densities outside 120..640 fall back to DENSITY_DEFAULT (160); for example, 720
                // dpi becomes 160.
                int geometryDensity = densityW >= 120 && densityW <= 640 ? densityW : DisplayMetrics.DENSITY_DEFAULT;
                launchOnVirtual(source, component, mainActivity, geometryScreen, geometryDensity, target, false);
                // For the carplay source, the crop is computed from the size of the new display
                // minus the system status bar and navigation bar heights.
                if ("carplay".equals(source))
                    result = ProjectionUtils.computeCropRect(width, height, getDimenPixels("status_bar_height"),
                            getDimenPixels("navigation_bar_height"));
                applyContentRegion(result);
                // Setting lastStartMs 3.5 s in the past with a 5 s interval lets monitor start the
                // first content measurement about 1.5 s later.
                lastStartMs = SystemClock.elapsedRealtime() - 3500; contentIntervalMs = 5_000;
                int gomDisplay = virtualDisplay.getDisplay().getDisplayId();
                // A daemon LogcatDumpTask runs for the new display with tag "gom"; failures before
                // this point go to failWith instead.
                Thread geometryThread = new Thread(new LogcatDumpTask(this,
                        gomDisplay, component, "gom"), "TorvetroProjeksiyonGeometri");
                geometryThread.setDaemon(true); geometryThread.start();
            } catch (Exception e) {
                failWith(e);
            }
        }
    }

    /** Hatayı kaydedip gömmeyi söker. */
    public final void failWith(Exception e) {
        // IOExceptions carry short codes such as "ekranAcilamadi", which are kept; other errors
        // give their class name, and either is cut to 80 characters.
        String cause = e instanceof IOException && e.getMessage() != null
                ? e.getMessage() : e.getClass().getSimpleName();
        errorText = cause.length() > 80 ? cause.substring(0, 80) : cause;
        resultStatus = "hata:" + errorText;
        System.err.println(target.payload + " gömülemedi: " + errorText);
        // A null cause makes tearDown keep the errorText just set and print no release line.
        tearDown(null);
    }

    /** Sanal ekranı açar, kaydı yazar ve paketin görevini oraya taşır
     *  ya da orada başlatır. */
    public final void launchOnVirtual(String source, String packageName,
            String component, int[] geometry, int densityDpi,
            String finalTarget, boolean mid) throws
            IOException, IllegalAccessException, InterruptedException,
            NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        // Order matters: the handler thread must run before the reader gets its listener, and the
        // reader's surface must exist before the display is created on it.
        width = geometry[0]; height = geometry[1]; dpi = densityDpi;
        ConfigRecord configRecord = target;
        handlerThread = new HandlerThread(configRecord.payload);
        handlerThread.start();
        imageReader = createImageReader(width, height);
        // OWN_CONTENT_ONLY stops the display from mirroring others, and PUBLIC lets other apps'
        // tasks be moved onto it.
        virtualDisplay = displayManager.createVirtualDisplay(configRecord.payload, width,
                height, dpi, imageReader.getSurface(),
                DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC);
        if (virtualDisplay == null) throw new IOException("ekranAcilamadi");
        int displayId = virtualDisplay.getDisplay().getDisplayId();
        this.source = source;
        this.packageName = packageName;
        int pid = android.os.Process.myPid();
        String bootId = readBootId();

        // kayıt önce geçici dosyaya yazılır, sonra atomik olarak yerine taşınır
        File file = new File(((File) configRecord.label).getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((pid + "|" + displayId + "|" + packageName + "|" + bootId
                    + (mid ? "|u" : "")).getBytes(StandardCharsets.UTF_8));
        }
        Files.move(file.toPath(), ((File) configRecord.label).toPath(),
                StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.ATOMIC_MOVE);
        Object at = getActivityTaskManager();
        String packageName1 = this.packageName;
        Integer taskId = null;
        // Only the first task, in list order, whose top activity is the package is moved; if there
        // is none, the app is launched instead.
        for (Object t : getAllTasks(at)) {
            if (packageName1.equals(getTopPackage(t))) {
                taskId = (Integer) getFieldValue(t, "stackId", "taskId");
                break;
            }
        }
        String task2 = configRecord.payload;
        if (taskId != null) {
            try {
                moveTaskToDisplay(taskId, displayId, at);
                pathStatus = "tasindi";
            } catch (Exception e) {
                System.err.println(task2 + " taşınamadı: " + e.getClass().getSimpleName());
                pathStatus = "tasimaReddedildi";
                taskId = null;
            }
        }
        // A launch follows when there was no task to move, the move was refused, or the moved task
        // did not appear within 1.5 s.
        if (taskId == null || !waitForTaskOnDisplay(displayId, 1500, false)) {
            // taşıma olmadıysa uygulama doğrudan sanal ekranda başlatılır
            String[] command;
            if (configRecord.unsigned) {
                // For split targets the component must look like "package/Class" with only
                // letters, digits, dots, underscores and, in the class part, "$"; the package part
                // is checked separately before it reaches am.
                if (displayId <= 0 || component == null
                        || !component.matches("[A-Za-z0-9_.]+/[A-Za-z0-9_.$]+")) {
                    throw new IllegalArgumentException("Başlatma komutu geçersiz");
                }
                if (!ProjectionUtils.isValidPackageName(component.substring(0, component.indexOf('/')))) {
                    throw new IllegalArgumentException("Paket izinli değil");
                }
                command = new String[]{"/system/bin/am", "start",
                        "--display", String.valueOf(displayId),
                        "--windowingMode", "1",
                        "-f", "0x10000000",  // FLAG_ACTIVITY_NEW_TASK
                        "-n", component};
            } else {
                command = ProjectionUtils.buildLaunchCommand(displayId, component);
            }
            execOrThrow(command);
            // Records the path taken: a refused move followed by a launch, a plain launch, or a
            // move that needed a launch as well.
            pathStatus = "tasimaReddedildi".equals(pathStatus)
                    ? "tasimaReddedildi+baslatildi"
                    : taskId == null ? "baslatildi" : "tasindiBaslatildi";
        }
        // The 3 s wait also pulls the task back from the main display on every poll, in case the
        // launch placed it there.
        if (!waitForTaskOnDisplay(displayId, 3000, true)) {
            // son çare: paketin son görevini sanal ekranda yeniden öne al
            String packageName2 = this.packageName;
            Integer recentTask = null;
            // Last resort: finds the first task whose names begin with "package/" and restarts it
            // from recents on the virtual display.
            search:
            for (Object task1 : getAllTasks(at)) {
                String[] names = (String[]) getFieldValue(task1, "taskNames", "childTaskNames");
                int[] ids = (int[]) getFieldValue(task1, "taskIds", "childTaskIds");
                if (names == null || ids == null) continue;
                for (int i = 0; i < Math.min(names.length, ids.length); i++) {
                    if (names[i] != null && names[i].startsWith(packageName2 + "/")) {
                        recentTask = ids[i];
                        break search;
                    }
                }
            }
            if (recentTask != null) {
                ActivityOptions options = ActivityOptions.makeBasic().setLaunchDisplayId(displayId);
                at.getClass().getMethod("startActivityFromRecents", int.class, Bundle.class)
                        .invoke(at, recentTask, options.toBundle());
                pathStatus = "sonGorev";
            }
        }
        // If the task is still absent after the final 3 s, the IOException makes the caller call
        // failWith, which tears the new display down.
        if (!waitForTaskOnDisplay(displayId, 3000, false)) {
            throw new IOException("gorevTasinamadi");
        }
        long now = SystemClock.elapsedRealtime();
        // All timers restart here, so the settling window, sleep timer and task-lost grace are
        // counted from the moment the task appeared.
        startMs = now; lastActiveMs = now; lastTaskSeenMs = now; surfaceDetached = false;
        targets.add(finalTarget);
        notifyRouter(virtualDisplay.getDisplay(), this.packageName);
        resultStatus = "tamam";
        System.err.println(task2 + ": " + (mid ? "uygulama" : source) + " ekran " + displayId + " " + width + "x" + height + " yol=" + pathStatus);
    }

    // --- "orta" uygulama: bölme sanal ekranında ayrı bir uygulama ---
    public final synchronized void startMiddleProjection(int width, int height, String component, String centerPkg) {
        // Only split targets host a middle app, and an app already shown in the "kadran" target
        // (centerPkg) is refused.
        if (!this.target.unsigned) {
            this.resultStatus = "hata:kaynakGecersiz";
            return;
        }
        if (!ProjectionUtils.isValidPackageName(component)) {
            this.resultStatus = "hata:paketGecersiz";
            return;
        }
        if (component.equals(centerPkg)) {
            this.resultStatus = "hata:kadrandaAcik";
            return;
        }
        int[] metrics = getScreenSize();
        int screenWidth = metrics[0];
        int screenHeight = metrics[1];
        // The requested size is used when both sides are valid, rounded down to even by clearing
        // the low bit (1281x721 becomes 1280x720); otherwise the screen size is used, and failing
        // that 1280x720.
        int[] geometry = ProjectionUtils.isValidDimension(width) && ProjectionUtils.isValidDimension(height) ? new int[]{width & ~1, height & ~1} : ProjectionUtils.isValidDimension(screenWidth) && ProjectionUtils.isValidDimension(screenHeight) ? new int[]{screenWidth & ~1, screenHeight & ~1} : new int[]{1280, 720};
        // The same package on a still-valid display only gains the "orta" target and a resize when
        // its size changed; a failed resize is logged and still reports "tamam".
        if (this.virtualDisplay != null && component.equals(this.packageName) && this.virtualDisplay.getDisplay().isValid()) {
            this.targets.add("orta");
            this.pathStatus = "zatenEkranda";
            if (geometry[0] != this.width || geometry[1] != this.height) {
                try {
                    resizeDisplay(geometry[0], geometry[1]);
                    this.pathStatus = "boyutlandi";
                } catch (Exception e) {
                    System.err.println(this.target.payload + " boyutu: " + e.getClass().getSimpleName());
                }
            }
            this.resultStatus = "tamam";
            return;
        }
        if (this.virtualDisplay != null) {
            tearDown("kaynakDegisti");
        }
        this.errorText = "";
        this.pathStatus = "";
        try {
            // Uses the launcher component rather than the launch intent, and passes mid=true so
            // that the record ends in "|u".
            launchOnVirtual("uygulama", component, getLauncherComponent(component), geometry, metrics[2] >= 120 && metrics[2] <= 640 ? metrics[2] : DisplayMetrics.DENSITY_DEFAULT, "orta", true);
        } catch (Exception e) {
            failWith(e);
        }
    }

    public final synchronized String getProjectedPackage() {
        // Synchronized, so a caller never sees the package of a display that is being torn down.
        return this.virtualDisplay != null ? this.packageName : null;
    }

    public final void startContentThread(int displayId, String packageName) {
        // Set before the thread starts so that the next monitor pass cannot start a second
        // measurement.
        contentRunning = true;
        Thread thread = new Thread(new ContentThread(this, packageName, displayId, width, height), "TorvetroProjeksiyonIcerik");
        thread.setDaemon(true);
        thread.start();
    }

    public final synchronized void onContentRegion(int displayId, int[] region) {
        // Results for an older display id are dropped, since the session may have been replaced
        // while the measurement ran.
        if (virtualDisplay == null || virtualDisplay.getDisplay().getDisplayId() != displayId)
            return;
        // Arrays.equals also treats two nulls as equal, so an unchanged full-area result stretches
        // the interval to 60 s as well.
        boolean same = Arrays.equals(region, contentRegion);
        contentMeasured = true;
        contentIntervalMs = same ? 60000 : 5000;
        if (!same) {
            applyContentRegion(region);
            System.err.println(
                    target.payload + ": içerik alanı " + (region == null ? "tamamı" : region[0] + "," + region[1] + " " + region[2] + "x" + region[3]));
        }
    }

    /** Kırpma alanını 1, 3 ve 6 numaralı kanallara iletir. */
    public final synchronized void applyContentRegion(int[] region) {
        // The region is stored even without a router or display, so setRouter can replay it later;
        // when forwarded, it goes to channels 1, 3 and 6.
        contentRegion = region;
        MirrorService r = router;
        if (r == null || virtualDisplay == null) return;
        r.updateKeyMask(1, region);
        this.router.updateKeyMask(3, region);
        this.router.updateKeyMask(6, region);
    }

    /** Periyodik denetim: uyutma, orta ekran dönüşü, boş tam ekran,
     *  ekranın geçerliliği ve görevin sanal ekranda kalıp kalmadığı. */
    public final synchronized void monitor(long now) {
        // Each pass clears the pending-return mark, so checkAppReturn fires only when the mark was
        // set after the latest monitor pass.
        returnPendingSinceMs = 0;
        updateSleepState(now);
        ConfigRecord cr = target;
        if (!cr.unsigned) {
            checkFullscreenReturn(now);
            // The "tam" target is dropped after channel 1 has been inactive for 30 s; any active
            // pass restarts that count.
            if (virtualDisplay != null && targets.contains("tam")) {
                MirrorService router = this.router;
                boolean active = router != null && router.isChannelActive(1);
                if (active) sleepSinceMs = 0;
                else if (sleepSinceMs == 0) sleepSinceMs = now;
                long sSinceMs = sleepSinceMs;
                if (!active && sSinceMs > 0 && now - sSinceMs >= 30_000) {
                    sleepSinceMs = 0; stopProjection("tam", "tamBos");
                }
            } else sleepSinceMs = 0;
        }
        boolean settling = now - startMs < 20_000;
        VirtualDisplay display = virtualDisplay;
        // Full checks run on every call during the 20 s settling window or while the task is
        // missing, and otherwise at most every 3 s.
        if (display != null && (settling || waitStartMs != 0 || now - lastMonitorMs >= 3000)) {
            lastMonitorMs = now;
            try {
                // An invalid display ends the whole session, and nothing else is checked.
                if (!display.getDisplay().isValid()) {
                    stopProjection(null, "ekranKayboldu");
                    return;
                }
                if (settling) {
                    // During settling, a task that fell to the main display is pulled back on
                    // every pass.
                    captureTaskToVirtual(virtualDisplay.getDisplay().getDisplayId());
                }
                if (!cr.unsigned && now - lastStartMs >= contentIntervalMs && !contentRunning) {
                    lastStartMs = now;
                    startContentThread(virtualDisplay.getDisplay().getDisplayId(), packageName);
                }
                int displayId = virtualDisplay.getDisplay().getDisplayId();
                if (isTaskOnDisplay(displayId, packageName)) {
                    lastTaskSeenMs = now;
                    // The task came back after an absence: the report tells how long it was
                    // missing.
                    if (waitStartMs > 0) {
                        lostInfo = lastOutcome + " sonuc=geri sure=" + (now - waitStartMs); waitStartMs = 0;
                    }
                } else {
                    // On the first miss, the absence start is noted and describeState runs once to
                    // move or relaunch the task.
                    if (waitStartMs == 0) {
                        waitStartMs = now; movedToVirtual = false;
                        lastOutcome = describeState(displayId, now);
                    }
                    // taşıma/başlatma denendiyse dönüş için ek süre tanınır
                    long grace = 8000 + (movedToVirtual ? 6000 : 0);
                    if (now - lastTaskSeenMs > grace) {
                        lostInfo = lastOutcome + " sonuc=birakildi sure=" + (now - waitStartMs); waitStartMs = 0;
                        stopProjection(null, "gorevAyrildi");
                    }
                }
            } catch (Exception e) {
                System.err.println(cr.payload + " denetimi: " + e.getClass().getSimpleName());
            }
        }
    }

    /** Yansıtma çağrılarının denetlenen istisnalarını bildirmeden yeniden fırlatır. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
