/*
 * Holds a CPU wake lock and a Wi-Fi lock, tracks the default network, and while reports carry a
 * zero 'guc' value it turns Wi-Fi on by shell commands, wakes the display through reflection and
 * blanks its backlight again. Callers pass JSON reports to update, which clamps two thresholds,
 * gets a code from AppScreenFunctions.S, then calls locks.applyState, manageWifi and wakeScreen in
 * that order and returns the toJson snapshot. A private HandlerThread carries the network callback
 * and the two ScreenWatchdog runnables posted at construction, so shared fields are volatile and
 * update, toJson and close synchronize on this object. manageWifi acts only while
 * WIFI_SIGNAL_FILE, created by wakeScreen, exists, and actions are appended to WAKE_LOG.
 */
package app.power;

import app.kayit.RecordingHelper;

import app.recording.AppScreenFunctions;

import app.sync.NetworkCallbackAdapter;

import app.actions.TaskRunnable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.SystemClock;

import app.torvetro.arac.byd.BydBaglami;
import app.torvetro.arac.nobetekran.NobetEkranMain;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParkWakeController implements AutoCloseable {
    /**
     * Cap on counted wake-ups; once wakeCount reaches 200 the state becomes 'sinir' and no wake
     * call is made until a nonzero 'guc' resets the count.
     */
    private static final int MAX_WAKE_COUNT = 200;
    /**
     * Used twice: as the cap on Wi-Fi enable attempts, and as the wakeCount after which the wake
     * interval grows from 30 s to 120 s.
     */
    private static final int WIFI_ACTIVATION_LIMIT = 20;

    /**
     * Set by close; update then only returns the last snapshot.
     */
    public volatile boolean closed;
    /**
     * Outcome of the last wakeScreen call, reported as uyandir.kod.
     */
    public volatile String state = "yok";
    /**
     * True only when 'guc' is above zero; a missing value gives NaN and so false.
     */
    public volatile boolean hasPower;
    public volatile double powerLevel = Double.NaN;
    /**
     * Cleared when the initial network read or callback registration throws; together with an
     * interactive screen it makes wakeScreen skip the wake.
     */
    public volatile boolean hasInternet;
    /**
     * Why the code was 'veri'; stays empty for any other code.
     */
    public volatile String dataReason = "";
    public volatile Network activeNetwork;
    public volatile boolean wifiTransport;

    public final Context context;
    public final PowerManager powerManager;
    public final ConnectivityManager connectivityManager;
    /**
     * True only when registerDefaultNetworkCallback returned normally, so close unregisters only a
     * callback that was registered.
     */
    public final boolean callbackRegistered;

    public ParkWakeController(final Context context) {
        this.context = context;

        powerManager = context.getSystemService(PowerManager.class);
        connectivityManager = context.getSystemService(ConnectivityManager.class);

        final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "Torvetro:ParkBaglantisi");
        // A non-reference-counted lock is freed by one release however many acquires came before
        // it.
        wakeLock.setReferenceCounted(false);

        // Wifi Manager baslat
        wifiManager = context.getSystemService(WifiManager.class);

        // Wifi Lock tanimla
        final WifiManager.WifiLock wifiLock;
        // Without a WifiManager a null Wi-Fi lock goes to the RecordingHelper, and wakeScreen and
        // manageWifi skip all Wi-Fi work.
        if(wifiManager == null) {
            wifiLock = null;
        } else {
            wifiLock = wifiManager.createWifiLock(
                    WifiManager.WIFI_MODE_FULL_HIGH_PERF, "Torvetro:ParkAg");
        }

        // Eger Wifi Lock tanimlandiysa, referans sayimini kapat
        if (null != wifiLock) {
            wifiLock.setReferenceCounted(false);
        }

        // Kilitleri ayarla
        locks = new WakeLockController(new RecordingHelper(wakeLock, 18),
                new RecordingHelper(wifiLock, 19));
        lockHolder = locks;

        // Handlerthread olustur ve baslat
        handlerThread = new HandlerThread("TorvetroParkKirasi");
        // The thread must be started first; getLooper returns null for a thread that was never
        // started.
        handlerThread.start();

        // looper icin handler'i kullan
        handler = new Handler(handlerThread.getLooper());

        // Başlangıştaki güncellemeyi yap
        boolean registered = false;
        // The initial read and the registration share one try, so if getActiveNetwork or
        // getNetworkCapabilities throws, registration is skipped too and registered stays false.
        try {
            final Network activeNetwork = connectivityManager.getActiveNetwork();
            if (null != activeNetwork) {
                // Seeds the network fields from the current default network; with none, they keep
                // their defaults.
                updateNetwork(activeNetwork,
                        connectivityManager.getNetworkCapabilities(activeNetwork));
            }

            // Yeni baglantilari dinle
            connectivityManager.registerDefaultNetworkCallback(networkCallback, handler);
            registered = true;
        } catch (final RuntimeException ex) {
            hasInternet = false;
        }
        callbackRegistered = registered;

        // hemen bir ekran postasi yap, 3000ms sonra bir tane daha
        handler.post(screenRunnable);
        // networkCallback, wakeRunnable and screenRunnable are field initializers, which run
        // before this constructor body, so they already exist when registered and posted here.
        handler.postDelayed(wakeRunnable, 3_000L);
    }

    @Override
    public synchronized void close() {
        // Runs on every call, even after the first close; with reason 'park kapandi' and a power
        // level not above zero it starts the watcher instead of turning the backlight on.
        restoreBacklight("park kapandi");
        if (closed) {
            return;
        }
        // Set inside the monitor, so close is idempotent and a later update returns a snapshot
        // without touching the locks.
        closed = true;

        // Every pending post is dropped first, so no posted runnable runs after the locks are
        // released.
        handler.removeCallbacksAndMessages(null);
        // Lock operations hold the controller's own monitor, as toJson does when reading it.
        synchronized (locks) {
            locks.release("kapali");
        }
        if (callbackRegistered) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (final RuntimeException ignored) {
            }
        }
        // quitSafely ends the looper after messages already due; the queue was just cleared.
        handlerThread.quitSafely();
    }

    // === Uyandırma / ArkaIşık alanı ===

    public static final File STOP_FLAG = new File("/data/local/tmp/torvetro-ag-uyandir-kapat");
    public static final File WAKE_LOG = new File("/data/local/tmp/torvetro-ag-uyandir.log");
    public static final File PARK_LOCK_FILE =
            new File("/data/local/tmp/torvetro-nobet-ekran.lock");
    /** PARK_LOCK_FILE under the name ScreenWatchdog reads it by. */
    public static final File parkLockFile = PARK_LOCK_FILE;
    public static final File WIFI_SIGNAL_FILE =
            new File("/data/local/tmp/torvetro-park-wifi-acti");
    /**
     * Base spacing between wake attempts, quadrupled to 120 s after 20 counted wakes.
     */
    private static final long WAKE_RETRY_INTERVAL = 30_000L;
    /**
     * Upper bound on how long wakeScreen blocks polling isInteractive after a successful wake
     * call.
     */
    private static final long WAKE_CONFIRM_GRACE = 3_000L;

    public static void appendLog(String message) {
        // length() is 0 for a missing file; above 200,000 bytes the file is deleted and the log
        // restarts with this line.
        if (WAKE_LOG.length() > 200_000L) {
            WAKE_LOG.delete();
        }
        // Each line is wall-clock milliseconds, a space and the message; write errors are
        // swallowed so logging never breaks the caller.
        try (Writer fw = new FileWriter(WAKE_LOG, true)) {
            fw.write(System.currentTimeMillis() + " " + message + "\n");
        } catch (IOException ignored) {
        }
    }

    /**
     * Wall-clock time of the last wake attempt that passed the throttle, whether or not the call
     * worked.
     */
    public volatile long lastWakeTime;

    /**
     * Counted wake attempts since the last nonzero 'guc'; drives the 200 cap and the 30 s or 120 s
     * interval.
     */
    public int wakeCount;

    /**
     * Starts at -30,000 so the first attempt passes the interval check: now - (-30000) >= 30000
     * for any now >= 0.
     */
    public long lastWakeAttempt = -30_000L;

    /**
     * Static, so shared by all instances; set when wakeScreen blanks the backlight, cleared only
     * when a TurnBacklightOn call succeeds.
     */
    public static volatile boolean backlightDimmed;

    /**
     * Keeps more than one watcher thread from being started.
     */
    public static volatile boolean backlightWatcherStarted;

    public final void restoreBacklight(final String reason) {
        // Returns unless this class blanked the backlight, so the reflective call only undoes a
        // blanking.
        if (!backlightDimmed) {
            return;
        }

        // park kapanirken kontak kapaliysa arka isigi acma, izleyiciyi baslat
        if (reason.equals("park kapandi")
                && !(readPowerLevel() > 0)) {
            // A NaN power level from a failed read counts as not above zero, so this path is taken
            // rather than turning the backlight on.
            if (!backlightWatcherStarted) {
                backlightWatcherStarted = true;
                Thread watcher =
                        new Thread(new TaskRunnable(this, 16), "TorvetroArkaIsikIzleyici");
                watcher.setDaemon(true);
                watcher.start();
            }
            return;
        }
        // If TurnBacklightOn is absent or throws, backlightDimmed stays true so a later call
        // retries.
        try {
            final Method on = PowerManager.class.getMethod(
                    "TurnBacklightOn", long.class);
            on.invoke(powerManager, SystemClock.uptimeMillis());
            backlightDimmed = false;
            appendLog("arkaisik acildi (" + reason + ")");
        } catch (Throwable t) {
            appendLog("backlightOn hata " + t.getClass().getSimpleName());
        }
    }

    // === Wifi Alanı ===


    public volatile boolean wifiPreferred = true;

    private static final long WIFI_ATTEMPT_INTERVAL = 30_000L;
    public final WifiManager wifiManager;

    /**
     * Starts at -30,000 so the first enable attempt is not delayed.
     */
    public long lastWifiAttempt = -30_000L;
    /**
     * Reset to 0 with wakeCount when 'guc' is nonzero; capped at 20.
     */
    public int wifiAttemptCount;

    /**
     * One per attempt in rotation: attempt n uses index (n - 1) % 3, so attempts 1, 2, 3, 4 use
     * entries 0, 1, 2, 0.
     */
    private static final String[] WIFI_ENABLE_COMMANDS = {
            "svc wifi enable",
            "cmd wifi set-wifi-enabled enabled",
            "settings put global wifi_on 1",
    };

    public int wifiDisableCount;
    /**
     * Starts at -10,000 so the first disable is not delayed.
     */
    public long lastWifiDisable = -10_000L;
    private static final long WIFI_DISABLE_INTERVAL = 10_000L;
    /**
     * After six disable commands manageWifi gives up, deletes the signal file and resets the
     * count.
     */
    private static final int MAX_WIFI_DISABLE_COUNT = 6;
    /**
     * Alternated per attempt: index (n - 1) % 2.
     */
    private static final String[] WIFI_DISABLE_COMMANDS = {
            "svc wifi disable",
            "cmd wifi set-wifi-enabled disabled",
    };

    /**
     * Gets the report and the code from AppScreenFunctions.S as blocker. Checks run in order:
     * backlight restore, stop flag, nonzero 'guc', blocker, Wi-Fi enabling, then the throttled
     * wake.
     */
    public final void wakeScreen(final JSONObject params, final String blocker) {
        final double power = params.optDouble("guc", Double.NaN);

        // kontak acikken arka isigi geri ac
        if (power > 0) {
            restoreBacklight("kontak acik");
        }
        if (STOP_FLAG.exists()) {
            state = "kapat";
            return;
        }
        // NaN also passes this test, so a report without a numeric 'guc' resets both counters and
        // sets 'kontak' just as a positive value does.
        if (power != 0) {
            wakeCount = 0;
            wifiAttemptCount = 0;
            state = "kontak";
            return;
        }
        if (blocker != null) {
            state = "engel-" + blocker;
            return;
        }
        final double batteryVoltage = params.optDouble("aku", Double.NaN);

        boolean interactive = powerManager.isInteractive();
        boolean sleeping = !interactive;

        // Runs before the interactive-and-online check, so a disabled Wi-Fi is switched on even
        // when that check later skips the wake.
        if (wifiPreferred) {
            final WifiManager wm = wifiManager;
            if (wm != null) {
                final long now = SystemClock.elapsedRealtime();

                // Both the 30 s spacing and the 20-attempt cap must allow it; an already enabled
                // Wi-Fi spends no attempt.
                boolean canEnableWifi = (now - lastWifiAttempt >= WIFI_ATTEMPT_INTERVAL
                        && wifiAttemptCount < WIFI_ACTIVATION_LIMIT);

                if (canEnableWifi) {
                    try {
                        if (!wm.isWifiEnabled()) {
                            lastWifiAttempt = now;
                            wifiAttemptCount++;

                            try {
                                // Created before the command so manageWifi can later undo this; a
                                // failure is logged and the command still runs.
                                WIFI_SIGNAL_FILE.createNewFile();
                            } catch (final IOException signalError) {
                                appendLog("wifi isaret hata "
                                        + signalError.getMessage());
                            }
                            final String command = WIFI_ENABLE_COMMANDS[
                                    (wifiAttemptCount - 1)
                                            % WIFI_ENABLE_COMMANDS.length];
                            // Output is discarded and waitFor blocks this thread until the shell
                            // exits; the exit code goes into the log.
                            final Process process = new ProcessBuilder("/system/bin/sh",
                                    "-c", command + " >/dev/null 2>&1").start();
                            appendLog("wifi ac n=" + wifiAttemptCount
                                    + " komut=\"" + command + "\" cikis="
                                    + process.waitFor());
                        }
                    } catch (final Throwable error) {
                        appendLog("wifi ac hata " + error.getClass().getSimpleName()
                                + " " + error.getMessage());
                    }
                }
            }
        }
        // An interactive screen with internet needs no wake; this returns before the counter or
        // throttle is touched.
        if (interactive && hasInternet) {
            state = "gerekmez";
            return;
        }
        final long now = SystemClock.elapsedRealtime();
        final long interval = wakeCount
                >= WIFI_ACTIVATION_LIMIT ? 4 * WAKE_RETRY_INTERVAL : WAKE_RETRY_INTERVAL;

        // Checked before the interval, so at 200 every call sets 'sinir'.
        if (wakeCount >= MAX_WAKE_COUNT) {
            state = "sinir";
            return;
        }
        // Throttled calls leave state unchanged, so the previous outcome stays visible.
        if (now - lastWakeAttempt < interval) {
            return;
        }
        // Stamped and counted before the call, so a failing call still uses spacing and budget.
        lastWakeAttempt = now;
        wakeCount++;
        boolean called = false;
        try {
            Method method;
            // getMethod finds only public methods; the fallback finds a non-public declaration on
            // PowerManager itself, which setAccessible makes callable.
            try {
                method = PowerManager.class.getMethod("wakeUp", long.class, int.class,
                        String.class);
            } catch (final NoSuchMethodException noSuchMethodException) {
                method = PowerManager.class.getDeclaredMethod("wakeUp", long.class,
                        int.class, String.class);
            }
            method.setAccessible(true);
            method.invoke(powerManager, SystemClock.uptimeMillis(),
                    9,
                    "ACC_ON");
            called = true;
        } catch (final Throwable throwable) {
            Throwable cause = throwable;
            // invoke wraps what the target threw; unwrapping puts the real exception class in
            // state and log.
            if (cause instanceof InvocationTargetException
                    && cause.getCause() != null) {
                cause = cause.getCause();
            }
            state = "cagriHata-" + cause.getClass().getSimpleName();
            appendLog("wakeUp hata " + cause.getClass().getSimpleName() + " "
                    + cause.getMessage());
        }
        // Polls every 150 ms for at most 3 s, only after a successful call; an interrupt ends the
        // wait early.
        final long deadline = SystemClock.elapsedRealtime() + WAKE_CONFIRM_GRACE;
        while (called && !powerManager.isInteractive()
                && SystemClock.elapsedRealtime() < deadline) {
            try {
                Thread.sleep(150L);
            } catch (InterruptedException ex) {
                break;
            }
        }
        // Can be true even when the call failed if the screen was already on, and the backlight is
        // then blanked anyway.
        boolean displayOn = powerManager.isInteractive();
        boolean blackedOut = false;
        if (displayOn) {
            // On success backlightDimmed lets restoreBacklight undo the blanking; on failure only
            // the exception class is logged.
            try {
                Method turnOff =
                        PowerManager.class.getMethod("TurnBacklightOff", long.class);
                turnOff.invoke(powerManager, SystemClock.uptimeMillis());
                blackedOut = true;
                backlightDimmed = true;
                NobetEkranMain.parkKarartmasi();
            } catch (Throwable t) {
                appendLog("backlightOff hata "
                        + t.getClass().getSimpleName());
            }
        }
        lastWakeTime = System.currentTimeMillis();
        // A failed call keeps the 'cagriHata-' state from the catch; otherwise 'uyanmadi' if the
        // display never became interactive, 'tamam' if blanked, 'karartmaYok' if blanking failed.
        if (called) {
            state = !displayOn ? "uyanmadi" : (blackedOut ? "tamam" : "karartmaYok");
        }
        appendLog("uyandir n=" + wakeCount + " uyuyordu=" + sleeping + " internet="
                + hasInternet + " cagri=" + called + " uyandi=" + displayOn
                + " karardi=" + blackedOut + " aku=" + batteryVoltage);
    }

    public final void manageWifi(final JSONObject params) {
        final WifiManager wm = wifiManager;
        if (wm == null || !WIFI_SIGNAL_FILE.exists()) {
            return;
        }
        final int wifiState = wm.getWifiState();
        // ENABLING counts as on, so a driver still starting is also switched off.
        final boolean driverOn = wifiState == WifiManager.WIFI_STATE_ENABLED
                || wifiState == WifiManager.WIFI_STATE_ENABLING;
        final boolean prefer = wifiPreferred;
        final String step;
        final double power = params.optDouble("guc", Double.NaN);

        // Positive 'guc' forgets the mark; NaN, or zero with Wi-Fi preferred, does nothing; zero
        // with Wi-Fi not preferred disables a running driver or forgets the mark if it is already
        // off.
        if (power > 0) {
            step = "unut";
        } else if (power != 0) {
            step = null;
        } else if (!prefer) {
            step = driverOn ? "kapat" : "unut";
        } else {
            step = null;
        }
        if (step == null) {
            return;
        }
        // Forgetting deletes the mark and resets the disable count without running a command; the
        // log names the cause from the sign of 'guc'.
        if (step.equals("unut")) {
            WIFI_SIGNAL_FILE.delete();
            wifiDisableCount = 0;
            appendLog("wifi isaret silindi ("
                    + (power > 0 ? "kontak acik" : "wifi kapali") + ")");
            return;
        }
        final long now = SystemClock.elapsedRealtime();
        // Checked before the give-up test, so after the sixth command the give-up happens on a
        // call at least 10 s later.
        if (now - lastWifiDisable < WIFI_DISABLE_INTERVAL) {
            return;
        }
        if (wifiDisableCount >= MAX_WIFI_DISABLE_COUNT) {
            WIFI_SIGNAL_FILE.delete();
            appendLog("wifi kapat vazgecildi n=" + wifiDisableCount);
            wifiDisableCount = 0;
            return;
        }
        // Stamped and counted before running, so a failing command still counts toward the six.
        lastWifiDisable = now;
        wifiDisableCount++;
        final String command = WIFI_DISABLE_COMMANDS[
                (wifiDisableCount - 1) % WIFI_DISABLE_COMMANDS.length];
        try {
            final Process process = new ProcessBuilder("/system/bin/sh", "-c",
                    command + " >/dev/null 2>&1").start();
            appendLog("wifi kapat (tercih kapali) n=" + wifiDisableCount
                    + " komut=\"" + command + "\" cikis=" + process.waitFor());
        } catch (final Throwable error) {
            appendLog("wifi kapat hata " + error.getClass().getSimpleName()
                    + " " + error.getMessage());
        }
    }

    // === Wificallback alanı ===

    public final void updateNetwork(final Network network, final NetworkCapabilities capabilities) {
        // With null capabilities both flags become false; the network is stored as given.
        activeNetwork = network;
        wifiTransport = capabilities != null
                && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        hasInternet = capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public final NetworkCallbackAdapter networkCallback = new NetworkCallbackAdapter(this, 1);

    // === ScreenWatchdog Alanı ===
    public final ScreenWatchdog wakeRunnable = new ScreenWatchdog(this, 0);
    public final ScreenWatchdog screenRunnable = new ScreenWatchdog(this, 1);

    // === Lock Alanı ===
    public final WakeLockController locks;
    /** The same locks under the name ScreenWatchdog reads them by. */
    public final WakeLockController lockHolder;

    // === Handler alanı ===

    public final HandlerThread handlerThread;
    public final Handler handler;

    /**
     * Reads a power level through a platform class loaded by name and its getInstance(Context)
     * factory; any failure, including the class being absent, yields NaN, which restoreBacklight
     * treats as not above zero.
     */
    public final double readPowerLevel() {
        try {
            @SuppressLint("PrivateApi") final Class<?> bodyworkClass = Class.forName(
                    "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice");
            final Object bodywork = bodyworkClass.getMethod("getInstance", Context.class)
                    .invoke(null, new BydBaglami(context));
            return ((Number) bodyworkClass.getMethod("getPowerLevel")
                    .invoke(bodywork)).doubleValue();
        } catch (final Throwable ex) {
            return Double.NaN;
        }
    }

    /**
     * Synchronized with close and toJson, so a report is never processed during a close.
     */
    public final synchronized JSONObject update(final JSONObject report) throws JSONException {
        if (closed) {
            return toJson();
        }
        final long now = System.currentTimeMillis();
        // -1 marks an unreadable thermal status and later yields the reason 'isi:-1'.
        int thermal = -1;
        try {
            thermal = powerManager.getCurrentThermalStatus();
        } catch (final RuntimeException ignored) {
        }

        final boolean wantAccessory = report.optBoolean("isteniyor", false);

        // A missing 'guc' gives NaN here and hasPower false.
        hasPower = report.optDouble("guc", Double.NaN) > 0;
        powerLevel = report.optDouble("guc", Double.NaN);
        final double rawMinimumSoc = report.optDouble("enAzSoc", 0d);

        final double minimumSoc;
        // Zero, non-finite or outside 10 to 60 all become 0: 25 is kept, 5 or 75 becomes 0.
        if (rawMinimumSoc == 0d) {
            minimumSoc = 0d;
        } else if (!Double.isFinite(rawMinimumSoc)
                || rawMinimumSoc < 10d || rawMinimumSoc > 60d) {
            minimumSoc = 0d;
        } else {
            minimumSoc = rawMinimumSoc;
        }
        final double rawMinimum12 = report.optDouble("enAzAku", 0d);

        final double minimum12;
        // Same rule with range 11 to 13: 12.4 is kept, 14 becomes 0.
        if (rawMinimum12 == 0d) {
            minimum12 = 0d;
        } else if (!Double.isFinite(rawMinimum12)
                || rawMinimum12 < 11d || rawMinimum12 > 13d) {
            minimum12 = 0d;
        } else {
            minimum12 = rawMinimum12;
        }
        // Stored before the calls below, which read wifiPreferred.
        wifiPreferred = report.optBoolean("wifi", true);
        // The result steers the rest: 'veri' asks for a reason, and the same value goes to
        // applyState and, as blocker, to wakeScreen.
        final String code = AppScreenFunctions.S(wantAccessory, now,
                report.optDouble("guc", Double.NaN), report.optLong("gucMs"),
                report.optDouble("vites", Double.NaN), report.optLong("vitesMs"),
                report.optDouble("hiz", Double.NaN), report.optLong("hizMs"),
                report.optDouble("soc", Double.NaN), report.optLong("socMs"),
                report.optDouble("aku", Double.NaN), report.optLong("akuMs"),
                report.optDouble("soket", Double.NaN), report.optLong("soketMs"),
                thermal, minimumSoc,
                minimum12);
        String reason = "";
        if ("veri".equals(code)) {
            final double battery = report.optDouble("guc", Double.NaN);
            final long batteryAt = report.optLong("gucMs");
            final double gear = report.optDouble("vites", Double.NaN);
            final long gearAt = report.optLong("vitesMs");
            final double speed = report.optDouble("hiz", Double.NaN);
            final long speedAt = report.optLong("hizMs");
            // The three G calls run in order; a null result moves to the next, and the first
            // non-null one is kept.
            reason = AppScreenFunctions.G("guc", now, battery,
                    batteryAt, 0d, 4d);
            if (reason == null) {
                reason = AppScreenFunctions.G("vites", now, gear,
                        gearAt, 1d, 6d);
            }
            if (reason == null) {
                reason = AppScreenFunctions.G("hiz", now, speed,
                        speedAt, 0d, 300d);
            }
            if (reason == null) {
                // When none gives a result, a thermal status from 0 to 6 yields 'enerji' and
                // anything else, such as -1, 'isi:' plus the number.
                reason = (thermal >= 0 && thermal <= 6) ? "enerji" : "isi:" + thermal;
            }
        }
        dataReason = reason;

        // Wi-Fi counts as ready only when preferred and the default network uses the Wi-Fi
        // transport.
        final boolean wifiReady = wifiPreferred && wifiTransport;
        locks.applyState(SystemClock.elapsedRealtime(), code, wifiReady);
        // Each call is wrapped so an error in one neither skips the other nor stops the snapshot
        // from being returned.
        try {
            manageWifi(report);
        } catch (final Throwable error) {
            appendLog("wifi kapat hata " + error.getClass().getSimpleName());
        }
        try {
            wakeScreen(report, code);
        } catch (final Throwable error) {
            appendLog("hata " + error.getClass().getSimpleName());
        }
        return toJson();
    }

    public final synchronized JSONObject toJson() throws JSONException {
        final String publicState;
        synchronized (locks) {
            publicState = (String) locks.state;
        }
        // 'aktif' is shown as 'hazir' while 'guc' is positive; other lock states pass through.
        final String visibleState = publicState.equals("aktif") && hasPower ? "hazir" : publicState;
        final boolean cpuHeld;
        synchronized (locks) {
            // The CPU lock is read through the wrapper's target field as a WakeLock; the Wi-Fi
            // lock is asked through the wrapper itself.
            cpuHeld = ((PowerManager.WakeLock) ((RecordingHelper) locks.cpuLock).target).isHeld();
        }
        final boolean wifiHeld;
        synchronized (locks) {
            wifiHeld = ((RecordingHelper) locks.wifiLock).isHeld();
        }
        // 'surum' is always 1 and 'tamParkDogrulandi' always false; uyandir groups the fields
        // written by wakeScreen.
        return new JSONObject()
                .put("surum", 1)
                .put("kod", visibleState)
                .put("cpu", cpuHeld)
                .put("wifi", wifiHeld)
                .put("kalanMs", locks.remainingHoldMillis(SystemClock.elapsedRealtime()))
                .put("agVar", hasInternet)
                .put("wifiTercih", wifiPreferred)
                .put("wifiTorvetroActi", WIFI_SIGNAL_FILE.exists())
                .put("uyandir", new JSONObject()
                        .put("kod", state)
                        .put("n", wakeCount)
                        .put("sonMs", lastWakeTime)
                        .put("uyuyor", !powerManager.isInteractive()))
                .put("olcumMs", System.currentTimeMillis())
                .put("tamParkDogrulandi", false)
                .put("veriNeden", dataReason);
    }
}
