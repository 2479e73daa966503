/*
 * Runs as a standalone process under the ADB shell UID and lets one verified app drive the car's
 * cluster display over a loopback socket. main checks its own UID and the installed app's
 * identity, builds the mirror and projection services, reads the pairing key, starts a separate
 * watcher process and then serves one authenticated session at a time. Each session request goes
 * through handle, which opens or releases the cluster through the AutoContainer binder and draws
 * the telemetry, speed, mirror, app or signal-camera layers on the fission display. The LEASE and
 * GUARD files carry the owning pid between this process and the watcher, so the watcher can
 * restore the cluster and settings when this process dies or stops renewing them. Public static
 * methods are entry points for worker jobs; they share the same static state as the session loop.
 */
package app.torvetro.arac.gosterge;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Base64;
import android.view.Display;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.Surface;

import app.torvetro.arac.nobetekran.NobetEkranMain;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.power.ParkWakeController;
import park.ParkRecoveryState;
import park.ServiceRecoveryResult;
import kadran.VehicleDisplayUtil;

import org.json.JSONObject;

/**
 * ADB shell sahipliğinde çalışan doğrulanmış kalıcı hizmet.
 */
public final class GostergeMain {
    /**
     * Holds the decimal pid of the process that currently owns the cluster. lease() rewrites it on
     * every owned request and during long waits. The watcher restores the cluster when the file
     * names a dead pid or its modification time is more than 5 s old, so any blocking step while
     * owned must keep calling lease().
     */
    private static final File LEASE = new File("/data/local/tmp/torvetro-gosterge.lease");
    /**
     * Written about once a second by the watcher with the pid it watches. Cluster and signal
     * requests are refused unless this file names this process and was touched within the last 3
     * s, so the cluster is only taken while a live watcher can hand it back.
     */
    private static final File GUARD = new File("/data/local/tmp/torvetro-gosterge.guard");

    /**
     * Set once in main from the single argument. It must be at least 10000 and equal the installed
     * package's uid, and the same value is checked again every 5 s during a session.
     */
    private static int uygulamaUid;
    /**
     * Looked up by name from ServiceManager and may be null; send then fails with an IOException
     * instead of a NullPointerException.
     */
    private static IBinder container;
    private static Context context;
    private static DisplayManager displayManager;
    /**
     * A SurfaceControl held as Object because every call on it goes through reflection. It is the
     * main cluster layer at z-order 1_000_000, and surface draws into it.
     */
    private static Object layer;
    private static Surface surface;
    /**
     * Virtual display created only in "uygulama" mode; its display id is compared by the route and
     * task jobs to tell whether the cluster session is still the one they were started for.
     */
    private static VirtualDisplay sanal;
    /**
     * Display token created by SurfaceControl.createDisplay in "yansit" mode and destroyed first
     * in closeOwned.
     */
    private static IBinder mirror;
    /**
     * The size code sent first by open; the status reply reports it only while the cluster is
     * owned.
     */
    private static int kadranKod;
    /**
     * Geometry parsed from the fission display line by fission(): display id, layer stack, width
     * and height. screenId goes back to -1 whenever the cluster is released.
     */
    private static int width, height, stack, screenId = -1;
    /**
     * Insets from the request, normalised by VehicleDisplayUtil.inset and fed to
     * VehicleDisplayUtil.layout to find the drawing area inside the cluster.
     */
    private static float sol, sag, ust, alt;
    /**
     * mode is one of "kapalı", "telemetri", "yansit", "uygulama" or "sinyal"; open sets it only
     * after every step succeeded, and closeOwned puts it back to "kapalı".
     */
    private static String paket, mode = "kapalı";
    /**
     * owned is true from the start of open until closeOwned ends; it gates lease renewal, drawing,
     * the kadran fields of the status reply and the worker jobs.
     */
    private static boolean altCubuk, owned;
    /**
     * Cleared by any command other than "durum", so a status poll keeps showing the last failure
     * while a new action starts clean; reported as "hata".
     */
    private static String lastError;
    /**
     * Time of the last check that the chosen app is still on the virtual display, used to run that
     * check at most once per second.
     */
    private static long sonGorevKontrolu;
    /**
     * izinler is replaced by PermissionLease.grant at each session start and emptied by
     * hepsiniBirak; parkDurum holds the park link's last report.
     */
    private static JSONObject izinler = new JSONObject(), parkDurum = new JSONObject();
    /**
     * Created lazily on the first request that asks for the park link and closed as soon as a
     * request stops asking for it or the link throws.
     */
    private static ParkWakeController parkBaglantisi;
    /** Projeksiyon gömmesi (sanal ekran + görev taşıma) ve kadran aynalarını uygulamaya veren binder. */
    private static RecordInfo projeksiyon;
    private static MirrorService ayna;
    /**
     * Shared by the session loop and kurtar. Writes to its connection fields are made while
     * synchronized on it.
     */
    private static final ParkRecoveryState parkKurtarma = new ParkRecoveryState();
    static {
        // Before any client connects the state reads as starting, and -1 marks that no recovery
        // attempt has been made or planned yet.
        parkKurtarma.starting = true;
        parkKurtarma.lastAttemptMs = -1L;
        parkKurtarma.nextAttemptMs = -1L;
    }
    /**
     * Set by the "ayril" command or by a recovery answer of false. Volatile because the main loop
     * reads it between connections and after each reply; once true, serving ends.
     */
    private static volatile boolean ayrildi;
    /**
     * Partial wake lock held while a recovery is requested, created on first use by kopruKilidiAl.
     */
    private static PowerManager.WakeLock parkKopru;
    /** Son kabul edilen nöbet ekranı işinin kimliği; aynı kimlik iki kez çalışmaz. */
    private static String sonNobetKimligi;
    /**
     * Future of the running nobetEkran job; a new job is refused while it is not done, and
     * hepsiniBirak cancels it with interruption.
     */
    private static Future<?> ekranIsi;
    /** Son isteğin geldiği an (elapsedRealtime). */
    private static volatile long sonIstekMs = -1L;
    /**
     * Access controller for this process. erisimiBaslat applies it every minute for this pid, and
     * erisimiBirak and the watcher revoke it.
     */
    private static final AccessController erisim = new AccessController(
            AccessStatus.PRIMARY, AccessStatus.SECONDARY, new AccessBackend());
    /**
     * Last access report, written by the TorvetroErisim thread and read by the session loop for
     * the "erisim" field, hence volatile.
     */
    private static volatile JSONObject erisimDurum = new JSONObject();
    /**
     * Once true, erisimiBaslat never starts the worker again and a scheduled run that wakes up
     * does nothing.
     */
    private static volatile boolean erisimDurdu;
    /** Nöbet ekranı işleri için tek iş parçacıklı işçi. */
    private static final ExecutorService ekranIsci = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TorvetroEkranIsi");
        thread.setDaemon(true);
        return thread;
    });
    /** Erişim ayarını dakikada bir yenileyen işçi. */
    private static ScheduledExecutorService erisimIsci;

    /** Daemon threads of this process's workers (DaemonThreadFactory kinds 4 to 7), named as the other Torvetro threads. */
    public static Thread newWorkerThread(Runnable runnable) {
        return daemonThread(runnable, "TorvetroIsci");
    }

    public static Thread newServiceThread(Runnable runnable) {
        return daemonThread(runnable, "TorvetroServis");
    }

    public static Thread newTaskThread(Runnable runnable) {
        return daemonThread(runnable, "TorvetroGorev");
    }

    public static Thread newLoopThread(Runnable runnable) {
        return daemonThread(runnable, "TorvetroDongu");
    }

    /** A cluster job (KadranAction, KadranCommand, DashboardTask) run on a worker by GostergeJob kind 0. */
    public interface KadranIs {
        void calis() throws Exception;
    }

    /** Runs a cluster job; a failure is logged under reason and never escapes the worker. */
    public static void runKadranIs(KadranIs is, String reason) {
        // The interrupt flag is set again so a cancelled worker can see it; every other failure is
        // printed with its root cause and swallowed.
        try {
            is.calis();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            System.err.println(reason + ": " + root(e));
        }
    }

    /**
     * Runs an encoded request (the session's JSON text) as command commandId, as the session loop
     * does: a failure hands the cluster back and is kept as lastError.
     */
    public static void runStringTask(String encoded, String commandId) {
        try {
            // The command name given by the caller overrides any "komut" inside the encoded JSON.
            JSONObject request = new JSONObject(encoded).put("komut", commandId);
            // Same rule as the session loop: a "durum" poll keeps the previous error.
            if (!commandId.equals("durum")) lastError = null;
            handle(request);
        } catch (Exception handleError) {
            // A failed task hands the cluster back before the error is stored, so a half-built
            // layer is never left on the cluster.
            closeOwned(); lastError = root(handleError).toString();
            System.err.println("Gösterge: " + lastError);
        }
    }

    /**
     * Daemon threads never hold the process open after main reaches System.exit or the session
     * ends.
     */
    private static Thread daemonThread(Runnable runnable, String name) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
    /** Hız/vites katmanı ve yüzeyi. */
    private static Object hizKatmani;
    private static Surface hizYuzeyi;
    /** Sinyal kamerası katmanı. */
    private static SignalLayer sinyalKatmani;
    private static boolean elle;
    /**
     * Loaded once at class initialisation; if the class cannot be found the whole class fails to
     * initialise rather than failing later in each reflective call.
     */
    private static final Class<?> surfaceControlClass;

    static {
        try {
            surfaceControlClass = Class.forName("android.view.SurfaceControl");
        } catch (Exception e) { throw new ExceptionInInitializerError(e); }
    }

    public static void main(String[] args) throws Exception {
        // UID 2000 is the shell user; any other caller is refused before anything is touched.
        if (android.os.Process.myUid() != 2000) throw new SecurityException("Yalnız yetkilendirilmiş ADB shell");
        // The hidden API exemption list "L" matches every class descriptor, which the later
        // reflective calls into SurfaceControl, InputManager, ActivityTaskManager and
        // SystemProperties rely on.
        Method getRuntime = Class.forName("dalvik.system.VMRuntime").getMethod("getRuntime");
        Method setExemptions = Class.forName("dalvik.system.VMRuntime")
                .getMethod("setHiddenApiExemptions", String[].class);
        setExemptions.invoke(getRuntime.invoke(null), (Object) new String[]{"L"});

        // ActivityThread.systemMain needs a prepared main looper in this thread.
        Looper.prepareMainLooper();
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        Object thread = activityThread.getMethod("systemMain").invoke(null);
        Context systemContext = (Context) activityThread.getMethod("getSystemContext").invoke(thread);
        // The shell package context makes system services and permission checks run under the
        // shell package.
        Context shell = systemContext.createPackageContext("com.android.shell", 0);
        // The wrapper answers getApplicationContext with itself, so code that asks for an
        // application context gets this same shell context.
        context = new ContextWrapper(shell) {
            @Override public Context getApplicationContext() { return this; }
        };
        // DisplayManager is built directly through its constructor from the wrapped context.
        displayManager = DisplayManager.class.getConstructor(Context.class).newInstance(context);
        container = (IBinder) Class.forName("android.os.ServiceManager")
                .getMethod("getService", String.class).invoke(null, "AutoContainer");

        // "--probe" only prints the UID, whether the AutoContainer binder was found and the
        // display list, then returns without serving.
        if (args.length == 1 && args[0].equals("--probe")) {
            System.out.println(new JSONObject().put("uid", android.os.Process.myUid())
                    .put("autocontainer", container != null).put("ekranlar", displays()).toString());
            return;
        }
        // "--park-probe" reports permissions, Wi-Fi transport, interactivity and thermal status;
        // it takes no wake lock, so "kilitAlindi" and "tamParkDogrulandi" are always false here.
        if (args.length == 1 && args[0].equals("--park-probe")) {
            PowerManager powerManager = context.getSystemService(PowerManager.class);
            ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
            Network active = cm == null ? null : cm.getActiveNetwork();
            NetworkCapabilities caps = active == null ? null : cm.getNetworkCapabilities(active);
            System.out.println(new JSONObject()
                    .put("uid", android.os.Process.myUid()).put("sdk", Build.VERSION.SDK_INT)
                    .put("cpuIzni", context.checkSelfPermission("android.permission.WAKE_LOCK")
                            == android.content.pm.PackageManager.PERMISSION_GRANTED)
                    .put("agIzni", context.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                            == android.content.pm.PackageManager.PERMISSION_GRANTED)
                    .put("wifiServisi", context.getSystemService(WifiManager.class) != null)
                    .put("wifi", caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    .put("etkilesimli", powerManager != null && powerManager.isInteractive())
                    .put("isi", powerManager != null ? powerManager.getCurrentThermalStatus() : -1)
                    .put("kilitAlindi", false).put("tamParkDogrulandi", false));
            System.exit(0);
            return;
        }
        // "--watch <pid>" is the watcher mode started by startGuard; it runs watch and exits when
        // that returns.
        if (args.length == 2 && args[0].equals("--watch")) {
            watch(Integer.parseInt(args[1]));
            System.exit(0);
            return;
        }
        // Serving mode takes exactly one argument, the app's uid.
        if (args.length != 1) throw new IllegalArgumentException("Uygulama UID gerekli");
        uygulamaUid = Integer.parseInt(args[0]);
        if (uygulamaUid < 10_000) throw new SecurityException("Uygulama UID geçersiz");
        ApplicationInfo installed = context.getPackageManager().getApplicationInfo("app.torvetro.arac", 0);
        // The first class path entry must be the installed app's sourceDir, so this helper only
        // serves while it was launched from the APK currently installed for that uid.
        String launchClasspath = System.getProperty("java.class.path", "").split(":")[0];
        if (installed.uid != uygulamaUid || !installed.sourceDir.equals(launchClasspath)) {
            throw new SecurityException("Kurulu Yoldaş kimliği eşleşmedi");
        }

        // Services are built before pairing so that orphaned embeddings are restored even if
        // pairing later fails.
        hizmetleriKur(context, displayManager, uygulamaUid);
        String key = pairKey();
        // Loopback-only server with a backlog of 2. The 3 s accept timeout lets the loop run the
        // embedder's return check and the recovery step between connections.
        try (ServerSocket server = new ServerSocket(28555, 2, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(3_000);
            // No client is connected yet; sinceMs starts the clock that the recovery steps measure
            // against.
            synchronized (parkKurtarma) {
                parkKurtarma.connected = false;
                parkKurtarma.starting = true;
                parkKurtarma.sinceMs = SystemClock.elapsedRealtime();
            }
            // The watcher must be up before any session, since cluster and signal commands require
            // a fresh GUARD file naming this pid.
            startGuard();
            // Both are called with -1 before the first session to clear state left from a previous
            // run; later calls pass this process's pid.
            AltBarControl.reset(-1);
            PermissionLease.revoke(context, -1);
            // The shutdown hook releases the cluster, settings and access grant if the process is
            // stopped.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                hepsiniBirak();
                erisimiBirak();
            }));
            // Serving stops as soon as the installed app's uid or APK path changes or the package
            // is gone.
            while (kurulumGuncel(uygulamaUid, launchClasspath)) {
                if (ayrildi) break;
                try (Socket client = server.accept()) {
                    // Short 1.5 s timeout for the handshake, so a silent client cannot hold the
                    // single accept loop.
                    client.setSoTimeout(1_500);
                    DataInputStream in = new DataInputStream(client.getInputStream());
                    DataOutputStream out = new DataOutputStream(client.getOutputStream());
                    // Challenge and response: the server sends a nonce, the client answers with
                    // its nonce and a proof derived from the pairing key. MessageDigest.isEqual
                    // compares the proof in constant time, and a mismatch just closes the socket
                    // and waits for the next client. Only then does the server send its own proof.
                    String serverNonce = Handshake.challenge();
                    out.writeUTF(serverNonce);
                    out.flush();
                    String clientNonce = in.readUTF();
                    String clientProof = in.readUTF();
                    String wantedClient = Handshake.proof(key, "client", serverNonce, clientNonce);
                    if (!MessageDigest.isEqual(wantedClient.getBytes(StandardCharsets.UTF_8),
                            clientProof.getBytes(StandardCharsets.UTF_8))) continue;
                    String serverProof = Handshake.proof(key, "server", serverNonce, clientNonce);
                    out.writeUTF(serverProof);
                    out.flush();
                    // After the handshake each read may wait 5 s. A read timeout in the session
                    // reaches the outer SocketTimeoutException handler through the rethrow below,
                    // so an idle client ends its session and triggers the recovery step.
                    client.setSoTimeout(5_000);
                    // Permissions are granted per session, tied to this process's pid, and revoked
                    // again by hepsiniBirak.
                    izinler = PermissionLease.grant(context, uygulamaUid, android.os.Process.myPid());
                    synchronized (parkKurtarma) {
                        // A successful handshake clears the failure count used by the recovery
                        // steps.
                        parkKurtarma.connected = true; parkKurtarma.starting = false; parkKurtarma.failures = 0;
                    }
                    // The access worker starts only once per process; the mirror binder is handed
                    // to the app on every new session.
                    erisimiBaslat();
                    aynayiYayinla();
                    long izinKontroluSonraki = 0L;
                    for (;;) {
                        try {
                            // Every 5 s the installed app is checked again; a changed uid or APK
                            // path throws, which ends the session through the handler below.
                            if (SystemClock.elapsedRealtime() >= izinKontroluSonraki) {
                                ApplicationInfo current = context.getPackageManager()
                                        .getApplicationInfo("app.torvetro.arac", 0);
                                if (current.uid != uygulamaUid || !launchClasspath.equals(current.sourceDir)) {
                                    throw new IOException("Yardımcı sürümü değişti");
                                }
                                izinKontroluSonraki = SystemClock.elapsedRealtime() + 5_000L;
                            }
                            String text = in.readUTF();
                            // Requests longer than 48000 characters end the session before
                            // parsing.
                            if (text.length() > 48_000) throw new IOException("İstek çok büyük");
                            JSONObject request = new JSONObject(text);
                            if (!request.optString("komut", "durum").equals("durum")) lastError = null;
                            // A failing request does not end the session: the cluster is handed
                            // back and the error goes out in this same reply.
                            try {
                                handle(request);
                            } catch (Exception handleError) {
                                closeOwned(); lastError = root(handleError).toString();
                                System.err.println("Gösterge: " + lastError);
                            }
                            // One status reply follows every request. The kadran size fields read
                            // 0 while the cluster is not owned.
                            JSONObject status = new JSONObject().put("kip", mode).put("ekran", screenId)
                                    .put("servis", container != null).put("altCubuk", altCubuk)
                                    .put("izinler", izinler).put("park", parkDurum)
                                    .put("nobetEkran", NobetEkranMain.durum())
                                    .put("erisim", erisimDurum)
                                    .put("kadranW", owned ? width : 0)
                                    .put("kadranH", owned ? height : 0)
                                    .put("kadranKod", owned ? kadranKod : 0);
                            // The IOException prefix is stripped so the app receives only the
                            // message text.
                            if (lastError != null) status.put("hata", lastError.replace("java.io.IOException: ", ""));
                            // A cluster job's answer (permission grant) is reported once, with the reply to its command.
                            if (isSonucu != null) { status.put("sonuc", isSonucu); isSonucu = null; }
                            // The embedder's status is read here, once per reply, because building
                            // it clears its one-shot results.
                            JSONObject projeksiyonDurumu = projeksiyonDurumu();
                            if (projeksiyonDurumu != null) status.put("projeksiyon", projeksiyonDurumu);
                            out.writeUTF(status.toString()); out.flush();
                        } catch (Throwable sessionError) {
                            synchronized (parkKurtarma) {
                                parkKurtarma.connected = false; parkKurtarma.sinceMs = SystemClock.elapsedRealtime();
                            }
                            hepsiniBirak();
                            throw sessionError;
                        }
                        // "ayril" is acted on after its reply was sent, so the app still receives
                        // a final status.
                        if (ayrildi) {
                            synchronized (parkKurtarma) {
                                parkKurtarma.connected = false; parkKurtarma.sinceMs = SystemClock.elapsedRealtime();
                            }
                            hepsiniBirak();
                            break;
                        }
                    }
                } catch (SocketTimeoutException ignored) {
                    if (projeksiyon != null) projeksiyon.checkAppReturn(SystemClock.elapsedRealtime());
                    if (!kurtar(uygulamaUid, launchClasspath)) break;
                } catch (Exception connectionError) {
                    System.err.println("Yerel bağlantı: " + connectionError.getClass().getSimpleName());
                    hepsiniBirak();
                }
            }
        } finally {
            // Whatever ends the loop, the cluster, settings and access grant are released and all
            // embeddings are stopped with reason "kapanis".
            hepsiniBirak();
            erisimiBirak();
            if (projeksiyon != null) projeksiyon.stopProjection(null, "kapanis");
        }
        System.exit(0);
    }

    /** Ekran kimliklerini ve adlarını listeler. */
    private static String displays() {
        StringBuilder result = new StringBuilder();
        for (Display display : displayManager.getDisplays()) {
            result.append(display.getDisplayId()).append(':').append(display.getName()).append("; ");
        }
        return result.toString();
    }

    /**
     * Order matters here. The permission lease is renewed first, then the one-shot permission and
     * projection commands are handled, the rest are checked against the known names, and only then
     * do the park link, alt bar, nobet job, back key, release, open, draw and signal steps run.
     * Any exception is handled by the caller, which hands the cluster back and reports the error.
     */
    private static void handle(JSONObject r) throws Exception {
        int hostPid = android.os.Process.myPid();
        // Bu sürece ait izin kirası varsa her istekte yenilenir.
        JSONObject exclusive = PermissionLease.current();
        // The renew file's modification time is touched only when the current lease belongs to
        // this process; if touching fails the request is refused, since the watcher revokes a
        // lease whose renew file is older than 7 s.
        if (exclusive != null && exclusive.getInt("pid") == hostPid &&
                !PermissionLease.renewFile.setLastModified(System.currentTimeMillis())) {
            throw new IOException("İzin kirası yenilenemedi");
        }
        String command = r.optString("komut", "durum");
        // The app's one-shot permission commands run as cluster jobs (KadranCommand) before the
        // cluster commands are checked.
        if (kadranIsi(command)) return;
        // The app's projection commands (GaugeAssistController.projectionCommands) go to the embedder.
        if (projeksiyonIsi(command, r)) return;
        // These three commands open the cluster in a new mode.
        boolean parkCommand = command.equals("yansit") || command.equals("telemetri")
                || command.equals("uygulama");
        // Unknown commands are refused before any park, alt bar or cluster state changes.
        if (!command.equals("durum") && !command.equals("kapat") && !command.equals("ortaGetir") && !command.equals("geri")
            && !command.equals("nobetEkran") && !command.equals("ayril")
            && !parkCommand) {
            throw new IOException("Bilinmeyen komut");
        }
        JSONObject request = r.optJSONObject("park");
        // Every accepted command records its time; revertRange compares against it to tell whether
        // the app is still active.
        sonIstekMs = SystemClock.elapsedRealtime();
        if (command.equals("ayril")) {
            ayrildi = true;
            return;
        }
        // The park link follows each request: "isteniyor" true creates or updates it; otherwise it
        // is closed and reported as "kapali". A runtime failure closes it and reports code "izin"
        // instead of failing the request.
        try {
            if (request != null && request.optBoolean("isteniyor", false)) {
                if (parkBaglantisi == null) parkBaglantisi = new ParkWakeController(context);
                parkDurum = parkBaglantisi.update(request);
            } else {
                if (parkBaglantisi != null) parkBaglantisi.close();
                parkBaglantisi = null;
                parkDurum = new JSONObject().put("kod", "kapali").put("cpu", false)
                        .put("wifi", false).put("tamParkDogrulandi", false);
            }
        } catch (RuntimeException parkError) {
            if (parkBaglantisi != null) parkBaglantisi.close();
            parkBaglantisi = null;
            parkDurum = new JSONObject().put("kod", "izin").put("cpu", false)
                    .put("wifi", false).put("tamParkDogrulandi", false);
            System.err.println("Park bağlantısı: " + parkError.getClass().getSimpleName());
        }
        try {
            // The alt bar flag is read from every request, so a request without "altCubuk" turns
            // the bar off. A failure resets the bar and records the error, but the request goes
            // on.
            altCubuk = AltBarControl.enable(android.os.Process.myPid(), r.optBoolean("altCubuk", false));
        } catch (Exception settingError) {
            altCubuk = false;
            try { AltBarControl.reset(android.os.Process.myPid()); } catch (Exception ignored) { }
            lastError = "Alt çubuk: " + root(settingError).getClass().getSimpleName();
        }
        // Cancellation is checked before a new job, so one request can cancel and then start
        // another.
        if (r.optBoolean("nobetIptal", false)) NobetEkranMain.iptalEt();
        if (command.equals("nobetEkran")) {
            String finishToken = r.optString("nobetKimlik", "");
            int finishGeneration = r.optInt("nobetSure", 0);
            // Aynı kimlik ya da önceki iş sürerken yeni iş kabul edilmez.
            if (!finishToken.matches("[a-f0-9]{32}") || finishToken.equals(sonNobetKimligi) ||
                    (ekranIsi != null && !ekranIsi.isDone())) {
                throw new IOException("Ekran işi geçersiz veya sürüyor");
            }
            sonNobetKimligi = finishToken;
            // The job runs on the single ekranIsci thread; its failures are only logged and never
            // reach the reply.
            ekranIsi = ekranIsci.submit(() -> {
                try {
                    NobetEkranMain.gorev(context, uygulamaUid, finishToken, finishGeneration);
                } catch (Exception e) {
                    System.err.println("Nöbet ekran işi: " + e.getClass().getSimpleName());
                }
            });
        }
        // The back key is sent only while the alt bar belongs to this process. A second "geri"
        // within 250 ms of uptime is ignored without error.
        if (command.equals("geri")) {
            int requesterPid = android.os.Process.myPid();
            JSONObject currentAlt = AltBarControl.status();
            if (currentAlt == null || currentAlt.getInt("pid") != requesterPid) {
                throw new IOException("Yoldaş çubuğu açık değil");
            }
            // 250 ms içindeki tekrar geri istekleri yok sayılır.
            long now = SystemClock.uptimeMillis();
            if (now - AltBarControl.lastBackMs < 250L) return;
            AltBarControl.lastBackMs = now;
            Class<?> inputManagerClass = Class.forName("android.hardware.input.InputManager");
            Object manager = inputManagerClass.getMethod("getInstance").invoke(null);
            Method inject = inputManagerClass.getMethod("injectInputEvent",
                    InputEvent.class, int.class);
            int[] actions = {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP};
            for (int action : actions) {
                // Down and up events share the same down time; if either injection does not return
                // true the request fails.
                KeyEvent event = new KeyEvent(now, SystemClock.uptimeMillis(), action,
                        KeyEvent.KEYCODE_BACK, 0);
                if (!Boolean.TRUE.equals(inject.invoke(manager, event, 2))) {
                    throw new IOException("Geri tuşu gönderilemedi");
                }
            }
            return;
        }
        // "kapat" and "ortaGetir" hand the cluster back and do nothing else.
        if (command.equals("kapat") || command.equals("ortaGetir")) { closeOwned(); return; }
        // While the cluster is owned or about to be opened, stale vehicle data (judged from
        // "zaman" and "hiz") hands the cluster back at once and fails, so an old speed is never
        // left on screen.
        if (owned || parkCommand) {
            if (!VehicleDisplayUtil.isFresh(System.currentTimeMillis(),
                    r.optLong("zaman", 0L), r.optDouble("hiz", Double.NaN))) {
                closeOwned();
                throw new IOException("Araç verisi gecikti; hız gösterilemediği için aracın göstergesine dönüldü");
            }
            File guard = GUARD;
            // The GUARD file must name this pid and be at most 3 s old, meaning a live watcher can
            // restore the cluster.
            if (!dosyaSahibi(guard, android.os.Process.myPid()) || System.currentTimeMillis() - guard.lastModified() > 3_000L) {
                throw new IOException("Geri dönüş gözcüsü hazır değil");
            }
        }
        if (parkCommand) {
            // The package name is validated before the current mode is closed, so a bad name
            // leaves the running mode in place.
            if (command.equals("uygulama") && !VehicleDisplayUtil.isValidPackage(r.optString("paket"))) {
                throw new IOException("Uygulama adı geçersiz");
            }
            // Any current mode is closed before the insets and mode change, so open always starts
            // from released state.
            closeOwned();
            sol = VehicleDisplayUtil.inset(r.optDouble("sol", 0)); sag = VehicleDisplayUtil.inset(r.optDouble("sag", 0));
            ust = VehicleDisplayUtil.inset(r.optDouble("ust", 0)); alt = VehicleDisplayUtil.inset(r.optDouble("alt", 0));
            paket = command.equals("uygulama") ? r.optString("paket") : null;
            elle = r.optBoolean("elle");
            String model = r.optString("platform");
            // A negative size code means this vehicle has no known cluster size and the cluster is
            // not touched.
            int code = VehicleDisplayUtil.sizeCode(r.optInt("modelKod", -1),
                    r.optInt("boyutKod", -1), model, elle);
            if (code < 0) throw new IOException("Bu araç için gösterge boyutu bilinmiyor");
            open(command, code);
        }
        if (owned) {
            // In app mode, at most once per second, the chosen package must still be on top of the
            // virtual display; otherwise the request fails and the caller hands the cluster back.
            if (mode.equals("uygulama") && SystemClock.elapsedRealtime() - sonGorevKontrolu >= 1_000L) {
                sonGorevKontrolu = SystemClock.elapsedRealtime();
                Class<?> activityTaskManager = Class.forName("android.app.ActivityTaskManager");
                Object activityTaskService = activityTaskManager.getMethod("getService").invoke(null);
                if (!uygulamaEkranda(activityTaskService, sanal.getDisplay().getDisplayId()))
                    throw new IOException("Uygulama kadrandan ayrıldı; yeniden açabilirsiniz");
            }
            // The lease is renewed on every owned request, before drawing, so the watcher's 5 s
            // rule does not fire during a live session.
            lease();
            // Telemetry mode draws the whole cluster; every other mode draws only the speed and
            // gear layer.
            if (mode.equals("telemetri")) draw(r); else hizCiz(r);
        }
        JSONObject signal = r.optJSONObject("sinyal");
        // The signal camera needs the same live watcher as the cluster modes.
        if (SignalLayer.isPresent(signal)) {
            File guard = GUARD;
            if (!dosyaSahibi(guard, android.os.Process.myPid()) || System.currentTimeMillis()
                    - guard.lastModified() > 3_000L) {
                throw new IOException("Geri dönüş gözcüsü hazır değil");
            }
            // Stale data skips the camera frame silently instead of failing.
            if (!VehicleDisplayUtil.isFresh(System.currentTimeMillis(), r.optLong("zaman"),
                    r.optDouble("hiz", Double.NaN))) {
                return;
            }
            // If the cluster is not owned yet, it is opened in "sinyal" mode only to host the
            // camera, and its main layer is hidden so only the camera shows.
            if (!owned) {
                elle = r.optBoolean("elle");
                String model = r.optString("platform");
                int code = VehicleDisplayUtil.sizeCode(r.optInt("modelKod"),
                        r.optInt("boyutKod"), model, elle);
                if (code < 0) throw new IOException("Bu araç için gösterge boyutu bilinmiyor");
                sol = VehicleDisplayUtil.inset(r.optDouble("sol")); sag = VehicleDisplayUtil.inset(r.optDouble("sag"));
                ust = VehicleDisplayUtil.inset(r.optDouble("ust")); alt = VehicleDisplayUtil.inset(r.optDouble("alt"));
                open("sinyal", code);
                // Yalnız sinyal kamerası gösterileceği için ana katman gizlenir.
                Class<?> transactionClass = Class.forName("android.view.SurfaceControl$Transaction");
                Object tx = transactionClass.getConstructor().newInstance();
                try {
                    transactionClass.getMethod("hide", surfaceControlClass).invoke(tx, layer);
                    transactionClass.getMethod("apply").invoke(tx);
                } finally {
                    transactionClass.getMethod("close").invoke(tx);
                }
            }
            if (sinyalKatmani == null) sinyalKatmani = new SignalLayer();
            int[] area = VehicleDisplayUtil.layout(width, height, sol, sag, ust, alt);
            if (!SignalLayer.isPresent(signal)) {
                sinyalKatmani.close();
            } else {
                // A bounds-only decode checks that the JPEG is exactly 320 x 240 before the full
                // decode and before any layer is built.
                byte[] jpeg = Base64.decode(signal.getString("jpeg"), Base64.NO_WRAP);
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
                if (bounds.outWidth != 320 || bounds.outHeight != 240) {
                    throw new IllegalArgumentException("Kamera boyutu geçersiz");
                }
                String shape = signal.optString("sekil");
                if (!shape.equals("kare") && !shape.equals("daire") && !shape.equals("yuvarlak")) {
                    throw new IllegalArgumentException("Kamera biçimi geçersiz");
                }
                // Kamera genişliği alanın %20-%50'si; yuvarlak biçim 4:3 oranında tutulur.
                int areaWidth = area[2];
                int boxWidth = Math.max(1, Math.min(areaWidth,
                        Math.max(20, Math.min(50, signal.optInt("boyut", 32))) * areaWidth / 100));
                int cameraHeight = Math.min(area[3], shape.equals("yuvarlak") ? boxWidth * 3 / 4 : boxWidth);
                int cameraWidth = Math.min(boxWidth, shape.equals("yuvarlak") ? cameraHeight * 4 / 3 : cameraHeight);
                Surface cameraSurface = sinyalKatmani.surface;
                Class<?> controlClass = sinyalKatmani.controlClass;
                // The camera layer is rebuilt only when it has no surface or its size changed;
                // otherwise the existing layer is reused for each frame.
                if (cameraSurface == null || cameraWidth != sinyalKatmani.width
                        || cameraHeight != sinyalKatmani.height) {
                    sinyalKatmani.close();
                    sinyalKatmani.width = Math.max(1, cameraWidth);
                    sinyalKatmani.height = Math.max(1, cameraHeight);
                    Class<?> builderClass = Class.forName("android.view.SurfaceControl$Builder");
                    Object builder = builderClass.getConstructor().newInstance();
                    builderClass.getMethod("setName", String.class).invoke(builder, "TorvetroSinyalKamera");
                    builderClass.getMethod("setBufferSize", int.class, int.class)
                            .invoke(builder, sinyalKatmani.width, sinyalKatmani.height);
                    builderClass.getMethod("setFormat", int.class).invoke(builder, PixelFormat.RGBA_8888);
                    sinyalKatmani.control = builderClass.getMethod("build").invoke(builder);
                    sinyalKatmani.surface = Surface.class.getConstructor(controlClass)
                            .newInstance(sinyalKatmani.control);
                }
                // x and y are fractions of the free room inside the area, clamped to 0..1; the
                // default 1.0 puts the camera at the area's bottom-right. For example, area left
                // 100, width 1000, layer 320 and x 0.5 give 100 + 680*0.5 = 440.
                double posX = signal.optDouble("x", 1.0);
                double posY = signal.optDouble("y", 1.0);
                if (!Double.isFinite(posX) || !Double.isFinite(posY)) {
                    throw new IllegalArgumentException("Kamera konumu geçersiz");
                }
                Class<?> transactionClass = Class.forName("android.view.SurfaceControl$Transaction");
                Object tx = transactionClass.getConstructor().newInstance();
                try {
                    transactionClass.getMethod("setLayerStack", controlClass, int.class)
                            .invoke(tx, sinyalKatmani.control, stack);
                    // z-order 1_000_002 keeps the camera above the main layer (1_000_000) and
                    // below the speed layer (1_000_003).
                    transactionClass.getMethod("setLayer", controlClass, int.class)
                            .invoke(tx, sinyalKatmani.control, 1_000_002);
                    transactionClass.getMethod("setWindowCrop", controlClass, int.class, int.class)
                            .invoke(tx, sinyalKatmani.control, sinyalKatmani.width, sinyalKatmani.height);
                    transactionClass.getMethod("setPosition", controlClass, float.class, float.class)
                            .invoke(tx, sinyalKatmani.control,
                                    (float) ((area[2] - sinyalKatmani.width)
                                            * Math.max(0.0, Math.min(1.0, posX)) + area[0]),
                                    (float) ((area[3] - sinyalKatmani.height)
                                            * Math.max(0.0, Math.min(1.0, posY)) + area[1]));
                    transactionClass.getMethod("show", controlClass).invoke(tx, sinyalKatmani.control);
                    transactionClass.getMethod("apply").invoke(tx);
                } finally {
                    transactionClass.getMethod("close").invoke(tx);
                }
                Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                if (frame == null) {
                    throw new IllegalArgumentException("Kamera görüntüsü çözülemedi");
                }
                try {
                    Canvas canvas = sinyalKatmani.surface.lockCanvas(null);
                    try {
                        // The canvas is cleared to transparent, then clipped to a circle, a
                        // rounded rectangle (radius 16 for "yuvarlak") or a nearly square one
                        // (radius 2).
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        Path path = new Path();
                        RectF clipBounds = new RectF(0f, 0f, sinyalKatmani.width, sinyalKatmani.height);
                        if (shape.equals("daire")) {
                            path.addOval(clipBounds, Path.Direction.CW);
                        } else {
                            float radius = shape.equals("yuvarlak") ? 16f : 2f;
                            path.addRoundRect(clipBounds, radius, radius, Path.Direction.CW);
                        }
                        canvas.clipPath(path);
                        // "ayna" flips the frame horizontally by moving the origin to the right
                        // edge and scaling x by -1.
                        if (signal.optBoolean("ayna")) {
                            canvas.translate(sinyalKatmani.width, 0f);
                            canvas.scale(-1f, 1f);
                        }
                        // Görüntü katmanı tamamen dolduracak biçimde ortalanıp ölçeklenir.
                        float scale = Math.max(sinyalKatmani.width / 320f, sinyalKatmani.height / 240f);
                        float drawWidth = 320f * scale;
                        float drawHeight = scale * 240f;
                        float layerWidth = sinyalKatmani.width;
                        float layerHeight = sinyalKatmani.height;
                        canvas.drawBitmap(frame, null,
                                new RectF((layerWidth - drawWidth) / 2f, (layerHeight - drawHeight) / 2f,
                                        (layerWidth + drawWidth) / 2f, (layerHeight + drawHeight) / 2f),
                                new Paint(Paint.FILTER_BITMAP_FLAG));
                    } finally {
                        sinyalKatmani.surface.unlockCanvasAndPost(canvas);
                    }
                } finally {
                    // The decoded frame is recycled even when drawing fails.
                    frame.recycle();
                }
            }
        } else {
            // Without a signal request the camera layer is closed, and a cluster opened only for
            // the camera is handed back.
            if (sinyalKatmani != null) { sinyalKatmani.close(); sinyalKatmani = null; }
            if (mode.equals("sinyal")) closeOwned();
        }
    }

    /**
     * Kadranı AutoContainer üzerinden açar, fission ekranını bulur ve üzerine gösterge katmanını kurar.
     */
    private static void open(String nextMode, int modelCode) throws Exception {
        // owned and the lease are set before any code is sent, so if this process dies during open
        // the watcher still finds a lease for this pid and restores the cluster.
        owned = true;
        lease();
        String deviceVersion = (String) Class.forName("android.os.SystemProperties")
                .getMethod("get", String.class).invoke(null, "persist.sys.version");
        // Only a system version starting with "13." is accepted, and with "elle" set versions
        // starting with "13.1.32" are refused too; a refusal drops ownership and the lease before
        // anything is sent.
        if (!deviceVersion.startsWith("13.")
                || (elle && (!deviceVersion.startsWith("13.") || deviceVersion.startsWith("13.1.32")))) {
            owned = false; LEASE.delete();
            throw new IOException("Bu yazılım için gösterge profili doğrulanmadı");
        }
        kadranKod = modelCode;
        // The size code, 16 and 35 are sent one second apart through send; each negative answer
        // aborts open.
        send(kadranKod); Thread.sleep(1_000L); send(16);
        Thread.sleep(1_000L); send(35);

        int[] found = null;
        // Up to 4 tries, 150 ms apart, each renewing the lease, for the fission display to appear
        // in the display dump.
        for (int attempt = 0; attempt < 4 && found == null; attempt++) {
            lease(); Thread.sleep(150L); found = fission();
        }
        if (found == null) throw new IOException("Fission ekranı oluşmadı");
        screenId = found[0]; stack = found[1]; width = found[2]; height = found[3];
        // A layer stack of 0 or less, or a size below 640 x 240, is refused instead of drawing on
        // a guessed display.
        if (stack <= 0 || width < 640 || height < 240) throw new IOException("Gösterge geometrisi çözülemedi");

        int[] layout = VehicleDisplayUtil.layout(width, height, sol, sag, ust, alt);
        int x = layout[0], y = layout[1], w = layout[2], h = layout[3];
        // Yansıtmada ana ekranın gerçek boyutu çizilir ve kadran alanına ölçeklenir.
        Point fullAlgoSize = new Point();
        Display mainDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        int renderWidth = w, renderHeight = h;
        if (nextMode.equals("yansit")) {
            mainDisplay.getRealSize(fullAlgoSize);
            renderWidth = fullAlgoSize.x;
            renderHeight = fullAlgoSize.y;
        }
        Class<?> builderClass = Class.forName("android.view.SurfaceControl$Builder");
        Object builder = builderClass.getConstructor().newInstance();
        builderClass.getMethod("setName", String.class).invoke(builder, "TorvetroGosterge");
        builderClass.getMethod("setBufferSize", int.class, int.class).invoke(builder, renderWidth, renderHeight);
        builderClass.getMethod("setFormat", int.class).invoke(builder, PixelFormat.RGBA_8888);
        layer = builderClass.getMethod("build").invoke(builder);
        surface = Surface.class.getConstructor(surfaceControlClass).newInstance(layer);

        Class<?> transactionClass = Class.forName("android.view.SurfaceControl$Transaction");
        Object tx = transactionClass.getConstructor().newInstance();
        transactionClass.getMethod("setLayerStack", surfaceControlClass, int.class)
                .invoke(tx, layer, stack);
        transactionClass.getMethod("setLayer", surfaceControlClass, int.class)
                .invoke(tx, layer, 1_000_000);
        transactionClass.getMethod("setWindowCrop", surfaceControlClass, int.class, int.class)
                .invoke(tx, layer, renderWidth, renderHeight);
        // The same uniform scale and centring apply in the other modes, where the buffer already
        // equals the area, so the scale is 1 and the offset 0.
        float layerScale = Math.min((float) w / renderWidth, (float) h / renderHeight);
        transactionClass.getMethod("setMatrix", surfaceControlClass, float.class, float.class,
                        float.class, float.class).invoke(tx, layer, layerScale, 0f, 0f, layerScale);
        transactionClass.getMethod("setPosition", surfaceControlClass, float.class, float.class)
                .invoke(tx, layer,
                        x + (w - renderWidth * layerScale) / 2f,
                        y + (h - renderHeight * layerScale) / 2f);
        transactionClass.getMethod("show", surfaceControlClass).invoke(tx, layer);
        transactionClass.getMethod("apply").invoke(tx);
        transactionClass.getMethod("close").invoke(tx);

        // The mirror display shows the main display's layer stack into the cluster surface with a
        // 1:1 projection of the full buffer; the transaction is closed even if a step fails.
        if (nextMode.equals("yansit")) {
            mirror = (IBinder) surfaceControlClass.getMethod("createDisplay",
                    String.class, boolean.class).invoke(null, "TorvetroAnaEkranAynasi", false);
            surfaceControlClass.getMethod("openTransaction").invoke(null);
            try {
                surfaceControlClass.getMethod("setDisplaySurface",
                        IBinder.class, Surface.class).invoke(null, mirror, surface);
                int mainStack = (Integer) Display.class.getMethod("getLayerStack")
                        .invoke(mainDisplay);
                surfaceControlClass.getMethod("setDisplayLayerStack", IBinder.class, int.class)
                        .invoke(null, mirror, mainStack);
                surfaceControlClass.getMethod("setDisplayProjection",
                        IBinder.class, int.class, Rect.class, Rect.class)
                        .invoke(null, mirror, Surface.ROTATION_0,
                                new Rect(0, 0, renderWidth, renderHeight),
                                new Rect(0, 0, renderWidth, renderHeight));
            } finally {
                surfaceControlClass.getMethod("closeTransaction").invoke(null);
            }
        }
        // App mode puts a virtual display on the cluster surface; every mode except telemetry also
        // gets the separate speed layer.
        if (nextMode.equals("uygulama")) uygulamaAc(renderWidth, renderHeight);
        if (!nextMode.equals("telemetri")) hizKatmaniAc(transactionClass, x, y, h);
        mode = nextMode;
    }

    /** Hız/vites için alanın sol alt köşesinde ayrı bir üst katman açar. */
    private static void hizKatmaniAc(Class<?> transactionClass, int x, int y, int h)
            throws Exception {
        // The speed layer is 42 % of the cluster height wide and 20 % high; for a 480 px high
        // cluster that is 202 x 96, placed 12 px in from the area's left and bottom edges.
        int side = Math.round(height * 0.42f), safe = Math.round(height * 0.2f);
        Class<?> builderClass = Class.forName("android.view.SurfaceControl$Builder");
        Object builder = builderClass.getConstructor().newInstance();
        builderClass.getMethod("setName", String.class).invoke(builder, "TorvetroHiz");
        builderClass.getMethod("setBufferSize", int.class, int.class).invoke(builder, side, safe);
        builderClass.getMethod("setFormat", int.class).invoke(builder, PixelFormat.RGBA_8888);
        hizKatmani = builderClass.getMethod("build").invoke(builder);
        hizYuzeyi = Surface.class.getConstructor(surfaceControlClass).newInstance(hizKatmani);
        Object tx = transactionClass.getConstructor().newInstance();
        transactionClass.getMethod("setLayerStack", surfaceControlClass, int.class)
                .invoke(tx, hizKatmani, stack);
        transactionClass.getMethod("setLayer", surfaceControlClass, int.class)
                .invoke(tx, hizKatmani, 1_000_003);
        transactionClass.getMethod("setPosition", surfaceControlClass, float.class, float.class)
                .invoke(tx, hizKatmani, x + 12f, (float) (y + h - safe - 12));
        transactionClass.getMethod("show", surfaceControlClass).invoke(tx, hizKatmani);
        transactionClass.getMethod("apply").invoke(tx);
        transactionClass.getMethod("close").invoke(tx);
    }

    /** Telemetri kipinde kadranın tamamını çizer. */
    private static void draw(JSONObject r) {
        // Layout positions are designed for a 720 px high canvas and multiplied by scale; speed
        // and gear come from the request with 0 and a dash as defaults.
        Canvas canvas = surface.lockCanvas(null);
        try {
            canvas.drawColor(Color.rgb(13, 16, 20));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            float scale = canvas.getHeight() / 720f;
            int screenWidth = canvas.getWidth();
            paint.setColor(Color.rgb(170, 180, 194));
            paint.setTextSize(30 * scale); canvas.drawText("YOLDAŞ", 65 * scale, 80 * scale, paint);
            paint.setColor(-1); paint.setTextSize(290 * scale);
            canvas.drawText(String.valueOf(r.optInt("hiz", 0)), 90 * scale, 450 * scale, paint);
            paint.setTextSize(50 * scale); canvas.drawText("km/sa", 100 * scale, 535 * scale, paint);

            paint.setTextSize(130 * scale); canvas.drawText(r.optString("vites", "—"),
                    screenWidth * 0.43f, 410 * scale, paint);
            paint.setColor(Color.rgb(220, 198, 162)); paint.setTextSize(70 * scale);
            float rightX = screenWidth * 0.65f;
            canvas.drawText(value(r, "soc", "%"), rightX, 300 * scale, paint);
            canvas.drawText(value(r, "sicaklik", " °C"), rightX, 420 * scale, paint);
            paint.setColor(Color.rgb(170, 180, 194));
            paint.setTextSize(28 * scale);
            canvas.drawText("Batarya / sıcaklık", rightX, 495 * scale, paint);
        } finally {
            surface.unlockCanvasAndPost(canvas);
        }
    }

    // Hız/vites katmanını çizer.
    private static void hizCiz(JSONObject r) {
        // Without the speed layer (telemetry mode) nothing is drawn.
        if (hizYuzeyi == null) return;
        Canvas c = hizYuzeyi.lockCanvas(null);
        try {
            c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            boolean hiz = r.optBoolean("hizGoster", true),
                    vites = r.optBoolean("vitesGoster", true);
            // Returning here still posts the cleared canvas through the finally block, so hiding
            // both speed and gear empties the layer.
            if (!hiz && !vites) return;
            float w = c.getWidth(), h = c.getHeight();
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.argb(200, 8, 10, 14));
            c.drawRoundRect(0, 0, w, h, h * 0.18f, h * 0.18f, p);
            if (hiz) {
                p.setTypeface(Typeface.create("sans-serif", Typeface.BOLD)); p.setColor(Color.WHITE);
                p.setTextSize(h * 0.62f);
                // The speed is rounded, and the unit is placed just after the measured width of
                // the number.
                String value = String.valueOf(Math.round(r.optDouble("hiz", 0)));
                c.drawText(value, h * 0.18f, h * 0.72f, p);
                float unitX = h * 0.24f + p.measureText(value);
                p.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                p.setTextSize(h * 0.2f); p.setColor(Color.rgb(170, 180, 194));
                c.drawText("km/sa", unitX, h * 0.72f, p);
            }
            if (vites) {
                p.setTypeface(Typeface.create("sans-serif", Typeface.BOLD)); p.setTextSize(h * 0.5f);
                p.setColor(Color.rgb(90, 210, 140));
                String v = r.optString("vites", "—");
                // With the speed shown, the gear sits at the right end of the box; alone it is
                // centred.
                c.drawText(v, hiz ? w - h * 0.62f : (w - p.measureText(v)) / 2f, h * 0.7f, p);
            }
        } finally {
            hizYuzeyi.unlockCanvasAndPost(c);
        }
    }

    private static String baslatmaBileseni(String packageName) throws IOException {
        // The package's launcher component is used so "am start -n" names an exact activity; a
        // package without one fails the open.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null || launch.getComponent() == null) {
            throw new IOException("Uygulamanın açılış ekranı bulunamadı: " + packageName);
        }
        return launch.getComponent().flattenToShortString();
    }

    private static void uygulamaAc(int w, int h) throws Exception {
        // The virtual display's density is a third of its height, clamped to 120..320; a 720 px
        // high display gets 240.
        int dpi = Math.max(120, Math.min(320, Math.round(h / 3f)));
        sanal = displayManager.createVirtualDisplay("TorvetroGostergeUygulama", w, h, dpi, surface,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY);
        if (sanal == null) throw new IOException("Göstergede uygulama ekranı açılamadı");
        int displayId = sanal.getDisplay().getDisplayId();
        String component = baslatmaBileseni(paket);
        // The activity is started with "am start --display" on the virtual display. For up to 6 s
        // the process is polled while the lease is renewed, and output containing "Error" or a
        // non-zero exit counts as a failure.
        Process process = new ProcessBuilder("/system/bin/am", "start", "--display",
                String.valueOf(displayId), "-n", component) .redirectErrorStream(true).start();
        long deadline = SystemClock.elapsedRealtime() + 6_000L;
        try {
            while (process.isAlive() && SystemClock.elapsedRealtime() < deadline) {
                lease();
                Thread.sleep(100L);
            }
            if (process.isAlive()) { process.destroyForcibly(); throw new IOException("Uygulama başlatma zaman aşımı"); }
            String out = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
            if (process.exitValue() != 0 || out.contains("Error")) {
                throw new IOException("Uygulama göstergede açılamadı: " + out.trim());
            }
        } finally { process.destroy(); process.getInputStream().close(); }
        Class<?> atm = Class.forName("android.app.ActivityTaskManager");
        Object token = atm.getMethod("getService").invoke(null);
        // If the app came up on another display, its task is moved from recents onto the virtual
        // display; then up to 3 s more are allowed, renewing the lease, for it to reach the top
        // there.
        if (!uygulamaEkranda(token, displayId)) {
            // Uygulama başka ekranda açıldıysa görevi son kullanılanlardan kadrana taşı.
            Integer found = uygulamaGorevi(token);
            if (found != null) {
                ActivityOptions options = ActivityOptions.makeBasic().setLaunchDisplayId(displayId);
                token.getClass().getMethod("startActivityFromRecents", int.class, Bundle.class)
                        .invoke(token, found, options.toBundle());
            }
        }
        deadline = SystemClock.elapsedRealtime() + 3_000L;
        while (!uygulamaEkranda(token, displayId) && SystemClock.elapsedRealtime() < deadline) {
            lease();
            Thread.sleep(100L);
        }
        if (!uygulamaEkranda(token, displayId))
            throw new IOException("Uygulama kadranda açılamadı; orta ekranda kalmış olabilir");
        // Kadrandaki uygulamanın ekranı aynanın 0. kanalıdır (rota ve ayna istekleri).
        if (ayna != null) ayna.bindDefaultDisplay(sanal.getDisplay(), paket);
    }

    /** Seçili paketin görev kimliğini yığınlarda arar. */
    private static Integer uygulamaGorevi(Object token) throws Exception {
        for (Object stack : uygulamaYiginlari(token)) {
            String[] names = (String[]) stack.getClass().getField("taskNames").get(stack);
            int[] ids = (int[]) stack.getClass().getField("taskIds").get(stack);
            for (int i = 0; i < Math.min(names.length, ids.length); i++) {
                ComponentName component = ComponentName.unflattenFromString(names[i]);
                if (component != null && paket.equals(component.getPackageName())) return ids[i];
            }
        }
        return null;
    }

    /** Seçili paket verilen ekranda en üstte mi. */
    private static boolean uygulamaEkranda(Object token, int displayId) throws Exception {
        for (Object stack : uygulamaYiginlari(token)) {
            ComponentName top = (ComponentName) stack.getClass().getField("topActivity").get(stack);
            if (top != null && paket.equals(top.getPackageName()) &&
                    stack.getClass().getField("displayId").getInt(stack) == displayId) return true;
        }
        return false;
    }

    /** Tüm görev yığınlarını okur. */
    private static List<?> uygulamaYiginlari(Object token) throws Exception {
        return (List<?>) token.getClass().getMethod("getAllStackInfos").invoke(token);
    }

    /**
     * Truncates and rewrites the lease with this pid; the new modification time is what the
     * watcher's age check reads.
     */
    private static void lease() throws IOException {
        try (FileOutputStream out = new FileOutputStream(LEASE)) {
            out.write(Long.toString(android.os.Process.myPid()).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Synchronized because the session thread and worker jobs such as revertRange may both release
     * the cluster. The camera layer is closed even when nothing is owned. The mirror, virtual
     * display, speed layer and main layer are released, then 18 and 0 are sent one second apart.
     * If that fails, the state is reset but the lease file stays and is no longer renewed, so the
     * watcher repeats the sequence after 5 s.
     */
    private static synchronized void closeOwned() {
        if (sinyalKatmani != null) { sinyalKatmani.close(); sinyalKatmani = null; }
        if (!owned) return;
        try { if (mirror != null) surfaceControlClass.getMethod("destroyDisplay", IBinder.class).invoke(null, mirror); }
        catch (Exception ignored) { }
        mirror = null;
        if (ayna != null) ayna.bindDefaultDisplay(null, null);
        try { if (sanal != null) sanal.release(); } catch (Exception ignored) { }
        sanal = null;
        if (hizYuzeyi != null) { hizYuzeyi.release(); hizYuzeyi = null; }
        try {
            if (hizKatmani != null) surfaceControlClass.getMethod("release").invoke(hizKatmani);
        } catch (Exception ignored) { }
        hizKatmani = null;
        if (surface != null) { surface.release(); surface = null; }
        try { if (layer != null) surfaceControlClass.getMethod("release").invoke(layer); }
        catch (Exception ignored) { }
        layer = null;
        try { send(18); Thread.sleep(1_000L); send(0); }
        catch (Exception e) { System.err.println("Yoldaş gösterge geri dönüşü: " + root(e)); owned = false; screenId = -1; mode = "kapalı"; return; }
        LEASE.delete();
        owned = false; screenId = -1; mode = "kapalı";
    }

    /**
     * Releases everything tied to a session: park link, nobet job, cluster, alt bar and permission
     * grants. Each step logs its own failure, so a later step still runs.
     */
    private static void hepsiniBirak() {
        if (parkBaglantisi != null) parkBaglantisi.close();
        parkBaglantisi = null; parkDurum = new JSONObject();
        NobetEkranMain.iptalEt();
        if (ekranIsi != null) ekranIsi.cancel(true);
        closeOwned();
        try { AltBarControl.reset(android.os.Process.myPid()); } catch (Exception e) { System.err.println("Alt çubuk geri dönüşü: " + e.getClass().getSimpleName()); }
        altCubuk = false;
        try { PermissionLease.revoke(context, android.os.Process.myPid()); } catch (Exception e) { System.err.println("İzin geri dönüşü: " + e.getClass().getSimpleName()); }
        izinler = new JSONObject();
        // Uygulama 20 sn içinde dönmezse gömme bırakılır (RecordInfo.checkAppReturn, "kopuk").
        if (projeksiyon != null && projeksiyon.returnPendingSinceMs == 0) projeksiyon.returnPendingSinceMs = SystemClock.elapsedRealtime();
    }

    private static synchronized void erisimiBaslat() {
        // At most one access worker per process, and none after erisimiBirak ran.
        if (erisimIsci != null || erisimDurdu) return;
        int pid = android.os.Process.myPid();
        erisimIsci = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "TorvetroErisim");
            thread.setDaemon(true);
            return thread;
        });
        // Runs at once and then 60 s after each run ends; a failure still yields a report carrying
        // the exception name.
        erisimIsci.scheduleWithFixedDelay(() -> {
            if (erisimDurdu) return;
            try {
                erisimDurum = AccessStatus.report(erisim.apply(pid), null);
            } catch (Exception e) {
                erisimDurum = AccessStatus.report(null, e.getClass().getSimpleName());
                System.err.println("Erişim ayarı: " + e.getClass().getSimpleName());
            }
        }, 0L, 60L, TimeUnit.SECONDS);
    }

    private static synchronized void erisimiBirak() {
        // The stop flag is set before shutdown, so a run that starts late does nothing; up to 3 s
        // are allowed for a running pass to end before the grant is revoked.
        erisimDurdu = true;
        if (erisimIsci != null) {
            erisimIsci.shutdownNow();
            try {
                erisimIsci.awaitTermination(3L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        try {
            erisim.revoke(android.os.Process.myPid());
        } catch (Exception e) {
            System.err.println("Erişim ayarı geri dönüşü: " + e.getClass().getSimpleName());
        }
        erisimDurum = new JSONObject();
    }

    private static void kopruKilidiAl() {
        try {
            if (parkKopru == null) {
                parkKopru = context.getSystemService(PowerManager.class)
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Torvetro:ParkKopru");
                // Not reference counted, so each call restarts one 40 s timeout instead of
                // stacking holds.
                parkKopru.setReferenceCounted(false);
            }
            parkKopru.acquire(40_000L);
        } catch (RuntimeException e) {
            System.err.println("Park köprü kilidi: " + e.getClass().getSimpleName());
        }
    }

    private static boolean kurtar(int expectedUid, String expectedApk) {
        try {
            // Answer 3 ends serving and answer 1 waits for the next timeout without acting; any
            // other answer requests recovery, after checking the install again and holding the
            // wake lock. Only an explicit false result ends serving; an unknown result or an
            // exception keeps it running.
            int action = parkKurtarma.step(SystemClock.elapsedRealtime(), ayrildi);
            if (action == 3) return false;
            if (action == 1) return true;
            if (!kurulumGuncel(expectedUid, expectedApk)) return false;
            kopruKilidiAl();
            ServiceRecoveryResult recovery = servisiniKurtar();
            if (Boolean.FALSE.equals(recovery.ok)) { ayrildi = true; return false; }
            return true;
        } catch (Exception e) {
            System.err.println("Servis kurtarma: " + e.getClass().getSimpleName());
            return true;
        }
    }

    /**
     * A missing package counts as a changed install.
     */
    private static boolean kurulumGuncel(int expectedUid, String expectedApk) {
        try {
            ApplicationInfo installed = context.getPackageManager()
                    .getApplicationInfo("app.torvetro.arac", 0);
            return installed.uid == expectedUid && expectedApk.equals(installed.sourceDir);
        } catch (PackageManager.NameNotFoundException notFound) { return false; }
    }

    private static void startGuard() throws IOException, InterruptedException {
        long started = System.currentTimeMillis();
        // Starts this same class through app_process in "--watch" mode for this pid, with its
        // output sent to a log file.
        new ProcessBuilder("/system/bin/app_process", "/system/bin", GostergeMain.class.getName(),
                "--watch", String.valueOf(android.os.Process.myPid()))
                .redirectErrorStream(true)
                .redirectOutput(new File("/data/local/tmp/torvetro-gosterge-watch.log"))
                .start();
        // Waits up to 6.5 s (65 checks, 100 ms apart) for a GUARD file that names this pid and was
        // written after the start.
        for (int i = 0; i < 65; i++) {
            if (dosyaSahibi(GUARD, android.os.Process.myPid()) && GUARD.lastModified() >= started) return;
            Thread.sleep(100L);
        }
        throw new IOException("Geri dönüş gözcüsü başlatılamadı");
    }

    private static boolean dosyaSahibi(File file, int pid) {
        // Reads at most 32 bytes and needs an exact match with the decimal pid; a missing or
        // unreadable file counts as not owned.
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] raw = new byte[32];
            int read = in.read(raw);
            return read > 0 && Integer.toString(pid).equals(new String(raw, 0, read, StandardCharsets.UTF_8));
        } catch (IOException ignored) { return false; }
    }

    /** Ana süreç ölünce kadranı ve ayarları geri döndüren gözcü. */
    private static void watch(int pid) throws Exception {
        if (pid <= 1) throw new SecurityException("Yardımcı süreç kimliği geçersiz");
        // The lock file allows one watcher at a time; if no lock is won within 6 s (60 tries, 100
        // ms apart) this watcher just exits.
        try (RandomAccessFile file = new RandomAccessFile(GUARD.getPath() + ".lock", "rw")) {
            FileLock lock = null;
            for (int i = 0; i < 60 && lock == null; i++) {
                lock = file.getChannel().tryLock();
                if (lock == null) Thread.sleep(100L);
            }
            if (lock == null) return;
            try (FileLock held = lock) {
                while (true) {
                    // Once the watched process is gone, the cluster is restored if the lease is
                    // still its own, then the access grant, GUARD file, alt bar, permissions and
                    // nobet screen are restored as well, and the watcher ends.
                    if (!new File("/proc/" + pid).exists()) {
                        if (dosyaSahibi(LEASE, pid)) try { send(18); Thread.sleep(1_000L); send(0); LEASE.delete(); }
                            catch (Exception e) { System.err.println(root(e)); }
                        try { new AccessController(AccessStatus.PRIMARY, AccessStatus.SECONDARY, new AccessBackend())
                                .revoke(pid); } catch (Exception e) {
                            System.err.println("Erişim gözcüsü: " + e.getClass().getSimpleName()); }
                        GUARD.delete(); AltBarControl.guard(pid, true);
                        PermissionLease.revoke(context, pid);
                        NobetEkranMain.gozet(context, pid, true);
                        return;
                    }
                    // GUARD is written to a temporary file and renamed, so a reader never sees a
                    // half-written pid.
                    File nextGuard = new File(GUARD.getPath() + ".tmp");
                    try (FileOutputStream out = new FileOutputStream(nextGuard)) {
                        out.write(Integer.toString(pid).getBytes(StandardCharsets.UTF_8));
                    }
                    nextGuard.renameTo(GUARD);
                    // A live process whose lease is more than 5 s old has stopped renewing it, so
                    // the cluster is handed back anyway.
                    if (dosyaSahibi(LEASE, pid) && System.currentTimeMillis() - LEASE.lastModified() > 5_000L) {
                        try { send(18); Thread.sleep(1_000L); send(0); LEASE.delete(); }
                        catch (Exception e) { System.err.println(root(e)); }
                    }
                    try { AltBarControl.guard(pid, false); } catch (Exception e) {
                        System.err.println("Alt çubuk gözcüsü: " + e.getClass().getSimpleName()); }
                    try {
                        Context guardContext = context;
                        long leaseAge = System.currentTimeMillis() - PermissionLease.renewFile.lastModified();
                        // A renew file older than 7 s, or dated in the future, revokes the
                        // permission lease.
                        if (PermissionLease.renewFile.exists() && (leaseAge < 0 || leaseAge > 7_000L)) {
                            PermissionLease.revoke(guardContext, pid);
                        }
                    } catch (Exception e) {
                        System.err.println("İzin gözcüsü: " + e.getClass().getSimpleName());
                    }
                    try { NobetEkranMain.gozet(context, pid, false); }
                    catch (Exception e) { System.err.println("Ekran gözcüsü: " + e.getClass().getSimpleName()); }
                    Thread.sleep(1_000L);
                }
            }
        }
    }

    private static int[] fission() throws IOException, InterruptedException, ExecutionException, TimeoutException {
        // Döküm ayrı iş parçacığında, zaman aşımı ve boyut sınırıyla okunur.
        Process ps = new ProcessBuilder("/system/bin/dumpsys", "display").start();
        FutureTask<String> reader = new FutureTask<>(() -> readDump(ps));
        Thread readerThread = new Thread(reader, "TorvetroDisplayRead");
        readerThread.setDaemon(true);
        readerThread.start();
        try {
            String dump = reader.get(1_800L, TimeUnit.MILLISECONDS);
            for (String line : dump.split("\n")) {
                // Only the first line carrying both "mBaseDisplayInfo=" and "fission" is used. If
                // it lacks an id, layer stack or real size the call fails instead of guessing;
                // with no such line it returns null so open can try again.
                if (!line.contains("mBaseDisplayInfo=") || !line.toLowerCase(Locale.ROOT).contains("fission")) continue;
                Matcher id = Pattern.compile("displayId (\\d+)").matcher(line);
                Matcher layerStack = Pattern.compile("layerStack (\\d+)").matcher(line);
                Matcher real = Pattern.compile("real (\\d+) x (\\d+)").matcher(line);
                if (id.find() && layerStack.find() && real.find()) {
                    return new int[]{Integer.parseInt(id.group(1)), Integer.parseInt(layerStack.group(1)),
                            Integer.parseInt(real.group(1)), Integer.parseInt(real.group(2))};
                }
                throw new IOException("Fission bilgisi eksik; katman tahmin edilmedi");
            }
            return null;
        } finally { ps.destroyForcibly(); }
    }

    /** ProcessOutputTask kind 0: the process's dump, read as the display dump is (readDump). */
    public static String collectProcessResult(Process process) throws IOException {
        return readDump(process);
    }

    private static String readDump(Process process) throws IOException {
        StringBuilder dump = new StringBuilder();
        try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
            char[] buffer = new char[2048];
            int read;
            while ((read = reader.read(buffer)) >= 0) {
                dump.append(buffer, 0, read);
                // Stops with an error once the dump passes 262144 characters.
                if (dump.length() > 262_144) {
                    throw new IOException("Ekran dökümü sınırı aşıldı");
                }
            }
        }
        return dump.toString();
    }

    private static String pairKey() throws IOException, InterruptedException {
        // Asks the app's pairing provider, through the content command, for the key. It waits 4 s,
        // reads one chunk of up to 4096 bytes, and needs a 44 character base64 key in "anahtar="
        // form with a zero exit.
        Process process = new ProcessBuilder("/system/bin/content", "call",
                "--uri", "content://app.torvetro.arac.gosterge.esleme", "--method", "eslestir")
                .redirectErrorStream(true).start();
        try {
            if (!process.waitFor(4, TimeUnit.SECONDS)) throw new IOException("Eşleştirme zaman aşımı");
            byte[] output = new byte[4096];
            int read = process.getInputStream().read(output);
            String text = read > 0 ? new String(output, 0, read, StandardCharsets.UTF_8) : "";
            Matcher key = Pattern.compile("anahtar=([A-Za-z0-9+/=]{44})").matcher(text);
            if (process.exitValue() != 0 || !key.find()) throw new SecurityException("Yoldaş eşleştirme sağlayıcısına erişilemedi");
            return key.group(1);
        } finally { process.destroy(); process.getInputStream().close(); }
    }

    private static String value(JSONObject r, String key, String suffix) {
        // A non-finite or missing value shows a dash. "soc" puts the percent sign first (81.6
        // gives "%82"); others add the suffix (23.4 gives "23 °C").
        double v = r.optDouble(key, Double.NaN);
        if (!Double.isFinite(v)) return "—";
        return key.equals("soc") ? "%" + Math.round(v) : Math.round(v) + suffix;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] data = new byte[1024]; int read;
        while ((read = in.read(data)) > 0 && out.size() < 16_384) out.write(data, 0, read);
        return out.toByteArray();
    }

    private static Throwable root(Throwable error) {
        // Follows the cause chain to the last exception, whose text goes into reports.
        Throwable current = error; while (current.getCause() != null) current = current.getCause(); return current;
    }

    /** A projection request for [code] through the AutoContainer (OemProjectionTask's modes other than 0); no result. */
    public static Object requestProjection(int code) throws RemoteException, IOException {
        send(code);
        return null;
    }

    private static void send(int key) throws RemoteException, IOException {
        // The transaction writes the interface token, 1000, the key and an empty string, and uses
        // transaction code 2. readException rethrows a remote failure, and a negative result is
        // also an error.
        if (container == null) throw new IOException("AutoContainer bulunamadı");
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.os.IAutoContainer");
            data.writeInt(1000); data.writeInt(key); data.writeString("");
            if (!container.transact(2, data, reply, 0)) throw new IOException("AutoContainer işlemi reddedildi");
            reply.readException();
            int result = reply.readInt(); System.err.println("AutoContainer " + key + " -> " + result);
            if (result < 0) throw new IOException("AutoContainer: " + result);
        } finally { data.recycle(); reply.recycle(); }
    }

    /**
     * Eşleştirme sağlayıcısından servis kurtarma ister ve yanıtını çözer.
     */
    private static ServiceRecoveryResult servisiniKurtar()
            throws IOException, InterruptedException {
        String[] command = {"/system/bin/content", "call", "--uri",
                "content://app.torvetro.arac.gosterge.esleme", "--method", "kurtar"};
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try {
            // The provider has 4 s; a non-zero exit fails. A reply without a status yields null,
            // which kurtar treats as success.
            if (!process.waitFor(4, TimeUnit.SECONDS)) {
                throw new IOException("Servis kurtarma zaman aşımı");
            }
            byte[] output = new byte[2048];
            int read = process.getInputStream().read(output);
            if (process.exitValue() != 0) throw new IOException("Servis kurtarma reddedildi");
            String text = read > 0 ? new String(output, 0, read, StandardCharsets.UTF_8) : "";
            Matcher status = ServiceRecoveryResult.statusPattern.matcher(text);
            Boolean primaryOk = status.find() ? Boolean.valueOf(status.group(1)) : null;
            Matcher secondary = ServiceRecoveryResult.secondaryPattern.matcher(text);
            if (secondary.find()) Boolean.valueOf(secondary.group(1));
            return new ServiceRecoveryResult(primaryOk);
        } finally { process.destroy(); process.getInputStream().close(); }
    }

    /**
     * The service parts for the app uid: the mirror binder that serves only that uid, and the
     * projection embedder that binds its displays to the mirror's channels. Embeddings left by a
     * dead helper are taken back first.
     */
    static void hizmetleriKur(Context c, DisplayManager dm, int appUid) {
        context = c;
        displayManager = dm;
        ayna = new MirrorService(appUid, new MirrorCallback(), new DisplayClipboardHost());
        projeksiyon = new RecordInfo(c, dm);
        projeksiyon.setRouter(ayna);
        // Embeddings left by an earlier helper are taken back as soon as the services exist.
        RecordInfo.restoreOrphans(0);
    }

    /**
     * "projeksiyonGom" embeds projeksiyonKaynak for projeksiyonHedef, "projeksiyonBirak" releases
     * projeksiyonHedef (all when empty); the answer goes out in the status's "projeksiyon". Every
     * request also runs the embedder's periodic check.
     */
    private static boolean projeksiyonIsi(String command, JSONObject r) {
        if (projeksiyon == null) return false;
        // The embedder's periodic check runs on every request, including ones that are not
        // projection commands.
        projeksiyon.monitor(SystemClock.elapsedRealtime());
        if (command.equals("projeksiyonGom")) {
            sonIstekMs = SystemClock.elapsedRealtime();
            projeksiyon.startProjection(r.optString("projeksiyonKaynak", null), r.optString("projeksiyonHedef", null));
            return true;
        }
        if (command.equals("projeksiyonBirak")) {
            sonIstekMs = SystemClock.elapsedRealtime();
            projeksiyon.stopProjection(r.optString("projeksiyonHedef", null), "istek");
            return true;
        }
        return false;
    }

    /** The park link's last report, as the status reply carries it under "park". */
    static JSONObject parkDurumu() {
        return parkDurum;
    }

    /** The embedder's status for the reply (its one-shot results are cleared once read); null before the service runs. */
    static JSONObject projeksiyonDurumu() {
        return projeksiyon == null ? null : projeksiyon.buildStatusJson();
    }

    /**
     * Hands the mirror binder to the app through its pairing provider (method "ayna", binder "b"),
     * where it becomes the app's control binder (DeviceDiagnostics). A failure is only logged.
     */
    private static void aynayiYayinla() {
        if (ayna == null) return;
        // The binder travels in the extras of a provider call; a runtime failure is only logged,
        // so the session goes on without it.
        Bundle extras = new Bundle();
        extras.putBinder("b", ayna);
        try {
            context.getContentResolver().call(android.net.Uri.parse("content://app.torvetro.arac.gosterge.esleme"),
                    "ayna", null, extras);
        } catch (RuntimeException e) {
            System.err.println("Ayna yayını: " + e.getClass().getSimpleName());
        }
    }

    /** Son isteğin geldiği an (elapsedRealtime). */
    public static long sonIstek() { return sonIstekMs; }

    /** İki metni birleştirir (aynı anahtara düşen değerler için): boş olan atlanır, ikisi de doluysa satır satır. */
    public static String mergeText(String first, String second) {
        // Worked case: ("a", "") gives "a", (null, "b") gives "b", ("a", "b") gives "a\nb".
        if (first == null || first.isEmpty()) return second;
        if (second == null || second.isEmpty()) return first;
        return first + "\n" + second;
    }

    /** The answer of the last cluster job, sent once as "sonuc" in the next status reply. */
    private static volatile String isSonucu;

    /**
     * The app op each one-shot permission command of the app (GaugeAssistController
     * grantOverlayPermission / grantStoragePermission) grants to app.torvetro.arac.
     */
    private static String izinIslemi(String command) {
        switch (command) {
            case "usttePencereIzniVer": return "SYSTEM_ALERT_WINDOW";
            case "depolamaIzniVer": return "MANAGE_EXTERNAL_STORAGE";
            default: return null;
        }
    }

    /**
     * Runs a permission command as a KadranCommand: kind 0 grants the op, compute() reads it back.
     * The answer is "tamam" when the op reads "allow"; anything else is an error for the reply.
     */
    private static boolean kadranIsi(String command) throws Exception {
        // Commands with no op mapping return false so handle goes on to the projection and cluster
        // commands.
        String op = izinIslemi(command);
        if (op == null) return false;
        sonIstekMs = SystemClock.elapsedRealtime();
        KadranCommand job = new KadranCommand(op, 0);
        job.calis();
        // The op's mode is read back after setting it; output without "allow" fails the request,
        // and the caller then hands the cluster back and reports the error.
        String state = String.valueOf(job.compute());
        if (!state.contains("allow")) throw new IOException("İzin verilemedi: " + state.trim());
        isSonucu = "tamam";
        return true;
    }

    /** Runs /system/bin/appops (as the shell user) and returns its output; a non-zero exit fails. */
    private static String appops(String... args) throws IOException, InterruptedException {
        // Output and errors are merged; the tool gets 4 s and at most about 16 KiB of its output
        // is kept.
        String[] command = new String[args.length + 1];
        command[0] = "/system/bin/appops";
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try {
            if (!process.waitFor(4, TimeUnit.SECONDS)) throw new IOException("appops zaman aşımı");
            String out = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
            if (process.exitValue() != 0) throw new IOException("appops: " + out.trim());
            return out;
        } finally { process.destroy(); process.getInputStream().close(); }
    }

    /** KadranCommand kind 0: grants the app op to the app ("allow"). */
    public static void runCommand(String op) throws IOException, InterruptedException {
        appops("set", "app.torvetro.arac", op, "allow");
    }

    /** KadranCommand.compute(): the app op's current mode as appops prints it. */
    public static Object queryCommand(String op) throws IOException, InterruptedException {
        return appops("get", "app.torvetro.arac", op);
    }

    /**
     * KadranCommand kind 1: sets several app ops at once, each key an op and its value the mode
     * ("allow", "ignore", "deny" or "default"); any other mode fails before anything is set.
     */
    public static void applySettings(JSONObject settings) throws IOException, InterruptedException {
        // Every op and mode is validated before any is set, so a bad entry leaves all ops
        // unchanged. Op names are 1 to 64 upper-case letters or underscores.
        java.util.Iterator<String> keys = settings.keys();
        java.util.ArrayList<String[]> ops = new java.util.ArrayList<>();
        while (keys.hasNext()) {
            String op = keys.next();
            String opMode = settings.optString(op);
            if (!op.matches("[A-Z_]{1,64}") || !opMode.matches("allow|ignore|deny|default"))
                throw new IOException("İzin ayarı geçersiz: " + op);
            ops.add(new String[]{op, opMode});
        }
        for (String[] op : ops) appops("set", "app.torvetro.arac", op[0], op[1]);
    }

    /**
     * Opens routeUri in packageName on the display (MirrorService code 6 after its route rules):
     * a VIEW intent limited to that package, started with "am start --display".
     */
    public static void launchRoute(int displayId, String packageName, String routeUri)
            throws IOException, InterruptedException {
        // The VIEW intent is limited to the given package with "-p"; 6 s are allowed, and output
        // containing "Error" counts as a failure.
        if (!VehicleDisplayUtil.isValidPackage(packageName)) throw new IOException("Uygulama adı geçersiz");
        Process process = new ProcessBuilder("/system/bin/am", "start", "--display", String.valueOf(displayId),
                "-a", Intent.ACTION_VIEW, "-d", routeUri, "-p", packageName)
                .redirectErrorStream(true).start();
        try {
            if (!process.waitFor(6, TimeUnit.SECONDS)) throw new IOException("Rota başlatma zaman aşımı");
            String out = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
            if (process.exitValue() != 0 || out.contains("Error")) throw new IOException("Rota açılamadı: " + out.trim());
        } finally { process.destroyForcibly(); }
    }

    /**
     * DashboardTask kind 1: opens uri in packageName on the cluster's app display (displayId),
     * trying up to attempts times 300 ms apart. The task is dropped when requestedAt
     * (elapsedRealtime) is more than 10 s old or the cluster no longer shows that display; the
     * answer goes out as "sonuc" ("rota:<id>:acildi").
     */
    public static void runLaunchTask(long requestId, int displayId, String packageName, long requestedAt,
            int attempts, String uri) throws IOException, InterruptedException {
        rotaGorevi(requestId, displayId, packageName, requestedAt, attempts, uri, false);
    }

    /**
     * DashboardTask kind 0: the same for the mirror mode, where the cluster shows the main
     * display, so the route opens there (displayId is used only while no mirror is shown).
     */
    public static void runMirrorTask(long requestId, int displayId, String packageName, long requestedAt,
            int attempts, String uri) throws IOException, InterruptedException {
        rotaGorevi(requestId, displayId, packageName, requestedAt, attempts, uri, true);
    }

    private static void rotaGorevi(long requestId, int displayId, String packageName, long requestedAt,
            int attempts, String uri, boolean mirrored) throws IOException, InterruptedException {
        IOException last = null;
        // At least one attempt even when attempts is 0 or less. Each try first checks that the
        // request is at most 10 s old. It then picks the default display when a mirror is shown,
        // or the requested display if it is still the owned virtual display. A changed session
        // throws at once without retrying, while a launch failure is retried 300 ms later and the
        // last one is thrown.
        for (int attempt = 0; attempt < Math.max(1, attempts); attempt++) {
            if (SystemClock.elapsedRealtime() - requestedAt > 10_000L) throw new IOException("Rota isteği eskidi");
            int target;
            if (mirrored && mode.equals("yansit")) target = Display.DEFAULT_DISPLAY;
            else if (!mirrored && (!owned || sanal == null || sanal.getDisplay().getDisplayId() != displayId))
                throw new IOException("Kadran oturumu değişti");
            else target = displayId;
            try {
                launchRoute(target, packageName, uri);
                isSonucu = "rota:" + requestId + ":acildi";
                return;
            } catch (IOException e) { last = e; }
            Thread.sleep(300L);
        }
        throw last;
    }

    /**
     * KadranAction kind 0: keeps the cluster lease fresh over the elapsedRealtime window
     * [from, to], renewing it count times spread evenly, while the cluster stays owned (a long
     * job on the worker would otherwise let the watcher's 5-second rule restore the cluster).
     */
    public static void applyRange(long from, long to, int count, String reason) throws IOException, InterruptedException {
        // Worked case: a 20000 ms window with count 10 gives a 2000 ms step; the step is clamped
        // to 100..4000 ms. The job waits until from, then renews until count is reached, the
        // window ends or the cluster is released.
        if (to < from || count < 1) throw new IOException("Kira aralığı geçersiz: " + reason);
        long step = Math.max(100L, Math.min(4_000L, (to - from) / count));
        long wait = from - SystemClock.elapsedRealtime();
        if (wait > 0) Thread.sleep(wait);
        for (int i = 0; i < count && owned && SystemClock.elapsedRealtime() <= to; i++) {
            lease();
            Thread.sleep(step);
        }
    }

    /**
     * KadranAction's other kinds: after the window [from, to], hands the cluster back if no request
     * came from the app since from (the window's job outlived its session); count and reason are
     * only logged.
     */
    public static void revertRange(long from, long to, int count, String reason) throws InterruptedException {
        // Waits until the window ends, then releases the cluster only if no request was accepted
        // since from.
        long wait = to - SystemClock.elapsedRealtime();
        if (wait > 0) Thread.sleep(wait);
        if (owned && sonIstekMs < from) {
            System.err.println("Kadran aralığı bitti (" + reason + ", " + count + "): geri veriliyor");
            closeOwned();
        }
    }

    /**
     * StringDispatchTask kind 0: whether packageName is on top of the cluster's app display,
     * reported once as "sonuc" ("gorev:<paket>:kadranda" or ":yok").
     */
    public static void peekRegion(String packageName) {
        try {
            // Without an owned virtual display the answer is ":yok"; a failure in the lookup goes
            // to lastError instead of an answer.
            boolean onCluster = owned && sanal != null && gorevKadranda(packageName, sanal.getDisplay().getDisplayId());
            isSonucu = "gorev:" + packageName + (onCluster ? ":kadranda" : ":yok");
        } catch (Exception e) {
            lastError = root(e).toString();
        }
    }

    /**
     * StringDispatchTask's other kinds: moves packageName's recent task onto the cluster's app
     * display, as uygulamaAc does when the app opened on another display.
     */
    public static void deployRegion(String packageName) {
        try {
            // Moves the first matching recent task; errors are stored in lastError and reach the
            // app in the next reply, not thrown to the worker.
            if (!owned || sanal == null) throw new IOException("Kadranda uygulama ekranı açık değil");
            int displayId = sanal.getDisplay().getDisplayId();
            Object token = Class.forName("android.app.ActivityTaskManager").getMethod("getService").invoke(null);
            for (Object stack : uygulamaYiginlari(token)) {
                String[] names = (String[]) stack.getClass().getField("taskNames").get(stack);
                int[] ids = (int[]) stack.getClass().getField("taskIds").get(stack);
                for (int i = 0; i < Math.min(names.length, ids.length); i++) {
                    ComponentName component = ComponentName.unflattenFromString(names[i]);
                    if (component != null && packageName.equals(component.getPackageName())) {
                        ActivityOptions options = ActivityOptions.makeBasic().setLaunchDisplayId(displayId);
                        token.getClass().getMethod("startActivityFromRecents", int.class, Bundle.class)
                                .invoke(token, ids[i], options.toBundle());
                        return;
                    }
                }
            }
            throw new IOException("Uygulamanın görevi bulunamadı: " + packageName);
        } catch (Exception e) {
            lastError = root(e).toString();
        }
    }

    /** Whether packageName's task is on top of a stack on displayId. */
    private static boolean gorevKadranda(String packageName, int displayId) throws Exception {
        // Same check as uygulamaEkranda, but for a given package instead of paket.
        Object token = Class.forName("android.app.ActivityTaskManager").getMethod("getService").invoke(null);
        for (Object stack : uygulamaYiginlari(token)) {
            ComponentName top = (ComponentName) stack.getClass().getField("topActivity").get(stack);
            if (top != null && packageName.equals(top.getPackageName())
                    && stack.getClass().getField("displayId").getInt(stack) == displayId) return true;
        }
        return false;
    }
}
