/*
 * Shows a dashboard strip as a window added through the shell package context, hands its Surface
 * to a binder client, and keeps the strip aligned and the display overscan in step with what sits
 * at the bottom of the screen. handleTransaction is the entry point: codes 9, 10 and 8 release the
 * client, ask whether it is connected, or set visibility, and any other code adds the overlay. The
 * add call waits on a latch for the dash handler thread to report a surface, then replies with
 * width, navigation height and the Surface. Nearly all state is static and shared between the
 * binder thread and the dash thread, and logToService mirrors every log line to stderr and to the
 * client.
 */
package app.torvetro.arac.gosterge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import app.torvetro.arac.byd.HashCombiner;
import app.dashboard.OverlayLayout;
import support.Ordinals;
import text.TextBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Göstergeyi gezinme çubuğunun üstünde çizen katman. Kabuk bağlamında bir pencere
 * olarak eklenir ve yüzeyini binder üzerinden istemciye verir.
 */
public abstract class DashboardOverlay {

  /**
   * The dash handler doubles as the "initialized" flag: initialize returns at once while it is
   * non-null, and disconnectClient skips the removal when it is null.
   */
  public static HandlerThread dashT;
  public static Handler dash;
  public static WindowManager wm;
  public static volatile OverlayLayout view;
  public static WindowManager.LayoutParams params;
  public static volatile Surface surface;
  /**
   * A fresh latch with count 1 is made for each add that creates the window; handleTransaction
   * waits on it for the surface.
   */
  public static volatile CountDownLatch surfaceLatch;
  /**
   * The connected client, compared by identity in codes 9 and 10; logToService sends to it when
   * set.
   */
  public static IBinder clientBinder;
  /** The dial's binder that OverlayLayout forwards touches to. */
  public static volatile IBinder binder;
  /**
   * Linked to clientBinder's death; it is unlinked and replaced whenever a different client adds.
   */
  public static BinderDeathWatcher2 deathWatcher;
  /** The same overlay as view/params/wm, under the names GostergeWorkerTask's removal reads (set by OverlayTask 8). */
  public static volatile OverlayLayout overlayView;
  /** The overlay strip now on screen (set with overlayView when it is added, cleared when it is taken away); null when none shows. */
  public static volatile OverlayLayout instance;
  public static WindowManager.LayoutParams overlayParams;
  public static WindowManager windowManager;
  /** The latch SurfaceCallback opens: the surfaceLatch of the add in progress. */
  public static volatile CountDownLatch surfaceReady;
  /** Last shown package/text and when (elapsedRealtime); reset when the overlay is removed. */
  public static String lastPackage = "";
  public static String lastText = "";
  public static long lastShownAt;
  public static volatile boolean visible = true;   // istemciden gelir
  public static volatile boolean fullScreen; // odaklı pencere tam ekran mı (izlenir)
  /**
   * Stays 90 only when the navigation_bar_height resource cannot be found.
   */
  public static int navH = 90;                     // gezinme çubuğu yüksekliği (px), initialize ile
  public static Context appCtx;
  /**
   * Cleared before each window add; a non-null value after the latch opens makes the add fail with
   * "ekle_" plus this text.
   */
  public static volatile String pendingError;

  /**
   * -1 means no accepted stable-inset reading yet; it is reset whenever the screen size string
   * changes.
   */
  public static int stableBottom = -1;
  public static String lastScreen = "";
  public static boolean bydTriggered;
  public static BydStatus lastBydStatus; // en son ölçülen BYD durumu (günlükte görünsün)
  /**
   * elapsedRealtime of the last window-dump parse; 0 means none yet, which forces a parse.
   */
  public static long lastBydProbe;
  public static long lastLogTime;
  public static long lastWinLogTime;
  public static BydStatus probe = BydStatus.UNKNOWN; // önbellekteki BYD durumu
  public static String lastLogVisKey = "";
  public static String lastLogPencereKey = "";

  /**
   * Group 1 is the text inside the braces after the user id; for a header like "Window #3
   * Window{ab12 u0 com.x/.Main}:" it is "com.x/.Main".
   */
  public static final Pattern WP_HDR =
      Pattern.compile("Window #\\d+ Window\\{\\w+ u\\d+ ([^}]*)\\}:");
  public static final Pattern WP_TYPE = Pattern.compile(" ty=(\\w+)");
  /**
   * Captures left, top, right and bottom of the frame; logBottomWindows reads group 2 as top and
   * group 4 as bottom.
   */
  public static final Pattern WP_FRAME =
      Pattern.compile("mFrame=\\[(-?\\d+),(-?\\d+)\\]\\[(-?\\d+),(-?\\d+)\\]");

  /** Saniyede bir koşan denetim: tam ekran durumu, şerit durumu ve örtünün konumu. */
  public static void reflow() {
    boolean full = false;
    try {
      // Full screen is only reported while an overlay view exists; a failed check leaves it false.
      if (view != null && DisplayStateMonitor.isFocusedFullScreen()) full = true;
    } catch (Throwable ignored) {}
    // OverlayTask(10) is posted only on a change, the same task that a visibility change from code
    // 8 posts.
    if (full != fullScreen) {
      fullScreen = full;
      Handler x = dash;
      if (x != null) x.post(new OverlayTask(10));
    }
    // Each step is guarded on its own so a failure in one never stops the rescheduling below.
    try { updateState(); } catch (Throwable ignored) {}
    try { adjustOverlayPosition(); } catch (Throwable ignored) {}
    Handler h0 = dash;
    if (h0 != null) h0.postDelayed(new OverlayTask(11), 1000L);
  }

  // Dump parser: ekranın altına yapışık ya da gezinme türündeki pencereleri günlüğe yazar
  public static void logBottomWindows() throws IOException, InterruptedException {
    DisplayMetrics m = new DisplayMetrics();
    wm.getDefaultDisplay().getRealMetrics(m);
    int screenH = m.heightPixels;
    String dump = dumpWindows();
    // Headers are collected first so each window's block can run from the end of its header to the
    // start of the next one, or to the end of the dump.
    Matcher hdr = WP_HDR.matcher(dump);
    List<int[]> seg = new ArrayList<>();
    List<String> name = new ArrayList<>();
    while (hdr.find()) {
      seg.add(new int[]{hdr.start(), hdr.end()});
      name.add(hdr.group(1));
    }
    int n = 0;
    // At most six matching windows are logged; n counts only the ones actually logged.
    for (int i = 0; i < seg.size() && n < 6; i++) {
      String b = dump.substring(seg.get(i)[1], i + 1 < seg.size() ? seg.get(i + 1)[0] : dump.length());
      Matcher t = WP_TYPE.matcher(b);
      Matcher f = WP_FRAME.matcher(b);
      String type = t.find() ? t.group(1) : "?";
      // A window block without a frame line is skipped.
      if (!f.find()) continue;
      int top = Integer.parseInt(f.group(2));
      int bot = Integer.parseInt(f.group(4));
      boolean nav = type.startsWith("NAVIGATION");
      // With screenH 1080, a frame qualifies when top is at least 540, bottom at least 1078 and
      // height under 400, so 990-1080 passes and 600-1080 does not.
      boolean botDocked = top >= screenH / 2 && bot >= screenH - 2 && bot - top < 400;
      if (!nav && !botDocked) continue;
      String title = name.get(i);
      // Only the last space-separated token of the title is kept; a token with a dot or slash,
      // such as "com.x/.Main", or one longer than 40 characters, is logged as "uyg".
      String cls = title == null ? "" : title.trim();
      int sp = cls.lastIndexOf(' ');
      if (sp >= 0) cls = cls.substring(sp + 1);
      String pkg = !cls.isEmpty() && cls.indexOf('.') < 0 && cls.indexOf('/') < 0
          && cls.matches("[A-Za-z0-9_\\-]{1,40}") ? DisplayStateMonitor.shortenFlag(cls) : "uyg";
      boolean vis = b.contains("isOnScreen=true") || b.contains("Surface: shown=true");
      // n is pre-incremented, so the first logged window is numbered 1.
      logToService("altCubuk.pencere", HashCombiner.appendInt(++n, "p"),
          TextBuilder.begin(pkg, " ").append(DisplayStateMonitor.shortenFlag(type)).append(" ").append(top)
              .append("-").append(bot).append(vis ? " gorunur" : " gizli")
              .append(" boy=").append(screenH).toString());
    }
    // When nothing qualified, a single "yok" entry still records the screen height.
    if (n == 0) logToService("altCubuk.pencere", "yok", "boy=" + screenH);
  }

  /** Günlük kaydını konsola yazar ve istemci bağlıysa ona da tek yönlü iletir. */
  public static void logToService(String category, String event, String detail) {
    // Console output happens even with no client bound.
    System.err.println("Tani " + category + " " + event + " " + detail);
    IBinder b = clientBinder;
    if (b == null) return;
    Parcel d = Parcel.obtain();
    try {
      // Layout the client must read: interface token, then category, event and detail strings;
      // sent as code 2, one-way, with no reply, and any failure is dropped while the parcel is
      // still recycled.
      d.writeInterfaceToken("app.torvetro.arac.gosterge.ortu.v1");
      d.writeString(category);
      d.writeString(event);
      d.writeString(detail);
      b.transact(2, d, null, IBinder.FLAG_ONEWAY);
    } catch (Exception ignored) {
    } finally {
      d.recycle();
    }
  }

  public static String dumpWindows() throws IOException, InterruptedException {
    // stderr is merged into the output so dumpsys errors end up in the returned text.
    Process p = new ProcessBuilder("/system/bin/dumpsys", "window", "windows")
        .redirectErrorStream(true).start();
    try (InputStream in = p.getInputStream()) {
      ByteArrayOutputStream bo = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      int n;
      while ((n = in.read(buf)) > 0 && bo.size() < 800_000) bo.write(buf, 0, n);
      // Waits at most two seconds for exit; the finally block destroys the process either way.
      p.waitFor(2, TimeUnit.SECONDS);
      return new String(bo.toByteArray(), StandardCharsets.UTF_8);
    } finally {
      p.destroy();
    }
  }

  public static void initialize() throws PackageManager.NameNotFoundException, ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    if (dash != null) return;
    dashT = new HandlerThread("torvetro-ortu");
    dashT.start();
    dash = new Handler(dashT.getLooper());
    // The system context comes from the ActivityThread via reflection and is then turned into a
    // context for the shell package, which supplies the WindowManager used everywhere else.
    Class<?> atCls = Class.forName("android.app.ActivityThread");
    Object at = atCls.getMethod("currentActivityThread").invoke(null);
    Context sysCtx = (Context) atCls.getMethod("getSystemContext").invoke(at);
    Context ctx = sysCtx.createPackageContext("com.android.shell", 0);
    wm = ctx.getSystemService(WindowManager.class);
    int id = Resources.getSystem().getIdentifier("navigation_bar_height", "dimen", "android");
    if (id != 0) navH = Resources.getSystem().getDimensionPixelSize(id);
    appCtx = ctx;
    // Starts the periodic OverlayTask(11) cycle on the new thread.
    dash.post(new OverlayTask(11));
  }

  /** Örtünün altını görünür ekranın (varsa alt overscan düşülmüş) altına hizalar. */
  public static void adjustOverlayPosition() {
    View v = view;
    WindowManager.LayoutParams lp = params;
    if (v == null || lp == null) return;
    // Position is only meaningful once the view is attached and laid out with a height.
    if (!v.isAttachedToWindow() || v.getHeight() <= 0) return;
    int[] loc = new int[2];
    v.getLocationOnScreen(loc);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getRealMetrics(dm);
    int oscnViz = loc[1], oscnViz2 = v.getHeight() + oscnViz, h = dm.heightPixels;

    int ghostReserve;
    // An extra bottom reserve is only read when overscan is supported but none of ours is saved;
    // overscanBottom is clamped to 0..400 and any reflection failure gives 0.
    if (OverscanManager.readSavedOverscan() == null && OverscanManager.isOverscanSupported()) {
      try {
        Object di = OverscanManager.getDisplayInfo();
        ghostReserve = Math.max(0, Math.min(400, di.getClass().getField("overscanBottom").getInt(di)));
      } catch (Throwable ignored) {
        ghostReserve = 0;
      }
    } else {
      ghostReserve = 0;
    }
    int visibleBottom = h - ghostReserve;

    int delta = oscnViz2 - visibleBottom;
    if (delta != 0) {
      // lp.y stays within -400..0. Example: h 1080, reserve 0, view bottom 1060, lp.y 0 gives
      // delta -20 and y -20; a bottom at 1100 with lp.y 0 gives 20, clamped to 0, so no update.
      int ny = Math.max(-400, Math.min(0, lp.y + delta));
      if (ny != lp.y) {
        lp.y = ny;
        try { wm.updateViewLayout(v, lp); } catch (Throwable ignored) {}
      }
    }
  }

  /**
   * Synchronized together with disconnectClient, so adds, releases and client swaps never
   * interleave.
   */
  public static synchronized void handleTransaction(int code, Parcel reqParcel, Parcel repParcel)
      throws PackageManager.NameNotFoundException, RemoteException, ClassNotFoundException,
      IllegalAccessException, InterruptedException, NoSuchMethodException, InvocationTargetException {
    // 9: istemciyi bırak
    if (code == 9) {
      // An empty request or a null binder releases whoever is connected; a binder other than the
      // current client is ignored, yet the reply is still a success.
      IBinder b = reqParcel.dataAvail() > 0 ? reqParcel.readStrongBinder() : null;
      if (b == null || b == clientBinder) disconnectClient();
      repParcel.writeNoException();
      return;
    }
    // 10: bu istemci bağlı mı
    if (code == 10) {
      IBinder b = reqParcel.readStrongBinder();
      repParcel.writeNoException();
      // Replies 1 only when an overlay exists and the given binder is the current client.
      repParcel.writeInt(view == null || b == null || b != clientBinder ? 0 : 1);
      return;
    }
    // 8: görünürlük
    if (code == 8) {
      visible = reqParcel.readInt() == 1;
      Handler x = dash;
      if (x != null) x.post(new OverlayTask(10));
      repParcel.writeNoException();
      return;
    }
    // ekle — yanıt: ekran genişliği, gezinme yüksekliği, yüzey
    IBinder b = reqParcel.readStrongBinder();
    if (b == null) throw new IllegalArgumentException("istemci");
    initialize();
    IBinder old = clientBinder;
    // The death link is only rebuilt when the client changes, so repeated adds from the same
    // client keep one watcher.
    if (old != b) {
      if (old != null && deathWatcher != null) {
        try { old.unlinkToDeath(deathWatcher, 0); } catch (Exception ignored) {}
      }
      clientBinder = b;
      deathWatcher = new BinderDeathWatcher2(b);
      b.linkToDeath(deathWatcher, 0);
    }
    visible = true; // yeniden eklenince görünür başlar
    // An existing view is reused, and its earlier latch, already counted down, lets the wait below
    // pass at once.
    if (view == null) {
      pendingError = null;
      surfaceLatch = new CountDownLatch(1);
      dash.post(new OverlayTask(8));
    }
    CountDownLatch latch = surfaceLatch;
    // Three seconds without a surface fails the add with "yuzeyYok".
    if (latch != null && !latch.await(3, TimeUnit.SECONDS)) throw new IllegalStateException("yuzeyYok");
    String err = pendingError;
    if (err != null) throw new IllegalStateException("ekle_".concat(err));
    Surface surf = surface;
    if (surf == null || !surf.isValid()) throw new IllegalStateException("yuzeyGecersiz");
    // OverlayTask(9) is only posted once the surface is known to be valid.
    dash.post(new OverlayTask(9));
    repParcel.writeNoException();
    // Gerçek ekran genişliği; okunamazsa sistemin ölçüsü.
    DisplayMetrics gostergeM = new DisplayMetrics();
    wm.getDefaultDisplay().getRealMetrics(gostergeM);
    int gitGenislik = gostergeM.widthPixels > 0 ? gostergeM.widthPixels
        : Resources.getSystem().getDisplayMetrics().widthPixels;
    // Reply order is width, navigation height, then the Surface parcel; the client has to read
    // them in that order.
    repParcel.writeInt(gitGenislik);
    repParcel.writeInt(navH);
    surf.writeToParcel(repParcel, 0);
  }

  public static synchronized void disconnectClient() {
    IBinder old = clientBinder;
    if (old != null && deathWatcher != null) {
      try { old.unlinkToDeath(deathWatcher, 0); } catch (Exception ignored) {}
    }
    clientBinder = null;
    deathWatcher = null;
    // Client fields are cleared even when the overlay was never initialized.
    if (dash == null) return;
    CountDownLatch done = new CountDownLatch(1);
    dash.post(new GostergeWorkerTask(done, 0));
    // No wait on the dash thread itself: blocking there would hold up the posted removal task
    // until the timeout.
    if (Looper.myLooper() != dash.getLooper()) {
      // The interrupt flag is restored so callers still see the interruption.
      try { done.await(2, TimeUnit.SECONDS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
  }

  /** Şerit durumunu hesaplar, overscan'ı uygular ya da kaldırır ve değişince günlüğe yazar. */
  public static void updateState() throws IOException, ClassNotFoundException, IllegalAccessException,
      InterruptedException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
    if (view == null) return;
    String focusedPkg = DisplayStateMonitor.focusedPackage;
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getRealMetrics(dm);
    String screen = dm.widthPixels + "x" + dm.heightPixels;
    int rawBottom = -1;
    // A new screen size discards the old stable reading and the push trigger.
    if (!screen.equals(lastScreen)) { stableBottom = -1; bydTriggered = false; }
    // swipe is true while a saved overscan of ours exists, which makes the stable-inset reading
    // untrustworthy.
    boolean swipe = OverscanManager.readSavedOverscan() != null;
    try {
      // Stable insets for display 0 are fetched by reflection from the window manager service; any
      // failure leaves rawBottom at -1.
      Object svc = Class.forName("android.view.WindowManagerGlobal")
          .getMethod("getWindowManagerService").invoke(null);
      Rect r = new Rect();
      Method m = svc.getClass().getMethod("getStableInsets", int.class, Rect.class);
      m.invoke(svc, 0, r);
      rawBottom = r.bottom;
    } catch (Throwable ignored) {}
    // Ölçüm yalnız overscan bizden yazılmamışken geçerlidir.
    if (!swipe && rawBottom >= 0) { stableBottom = rawBottom; lastScreen = screen; }
    // Cleared on every pass and set only in the probing branch, so the trigger check below sees
    // only this pass's status.
    lastBydStatus = null;
    boolean shown = visible;
    boolean tam = fullScreen;
    boolean kendisi = "app.torvetro.arac".equals(focusedPkg);
    boolean notFr = DisplayStateMonitor.notFullscreen;
    int stable = stableBottom;
    int nav = navH;
    int screenH = dm.heightPixels;
    boolean triggered = bydTriggered;
    String raw;
    // Order of precedence: hidden, then full screen, then own app in front, and only after that
    // the window-dump probing.
    if (!shown) raw = "gizli";
    else if (tam) raw = "tamEkran";
    else if (kendisi) raw = "torvetroOnde";
    else {
      // Zımni dar-çubuk tespiti (st<navH/2)
      boolean stableShrunk = stable >= 0 && stable < nav / 2;
      if (notFr || stableShrunk) {
        long now = SystemClock.elapsedRealtime();
        long last = lastBydProbe;
        BydStatus parsed = BydStatus.UNKNOWN;
        // The dump is parsed at most once every three seconds; in between the cached probe is
        // reused, and a failed parse stores UNKNOWN.
        if (last == 0L || now - last >= 3000L) {
          lastBydProbe = now;
          try { parsed = BydParser.parse(dumpWindows()); } catch (Throwable ignored) {}
          probe = parsed;
        }
        BydStatus bydWin = probe;
        lastBydStatus = bydWin;
        int k = bydWin.kind;
        if (k != 1 && k != 3) {
          // && binds tighter than ||, so a remembered trigger alone gives "bydItiliyor". Example:
          // kind 2, swipe set, screenH 1080 and bottom 1000, which is below 1078, also gives it.
          if (k == 2 && swipe && screenH > 0 && bydWin.bottom < screenH - 2 || triggered) {
            raw = "bydItiliyor";
          } else if (!stableShrunk) {
            raw = k == 2 ? "bydGorunur" : "bydOkunamadi";
          } else {
            raw = "serit";
          }
        } else if (notFr && k == 1) raw = "seritGizliGezinme";
        else if (!stableShrunk) raw = stable < 0 ? "stabilYok" : "gezinmeVar";
        else raw = "serit";
      } else if (stable >= 0) raw = "gezinmeVar";
      else raw = "stabilYok";
    }
    // İtici: BYD penceresi gizli ya da yoksa bırakılır, itiliyorsa hatırlanır.
    BydStatus seen = lastBydStatus;
    // Kinds 1 and 3 clear the trigger, while "bydItiliyor" sets it, so it persists across passes
    // until one of those kinds or a screen change.
    if (seen != null && (seen.kind == 1 || seen.kind == 3)) {
      bydTriggered = false;
    }
    if (raw.equals("bydItiliyor")) bydTriggered = true;
    String ownLabel = raw;
    // Labels starting with "serit" apply overscan of navH, and every other label clears it; the
    // logged label then changes if overscan is unsupported or still not saved after applying.
    if (raw.startsWith("serit")) {
      OverscanManager.applyOverscan(navH);
      if (!OverscanManager.isOverscanSupported()) {
        ownLabel = "seritYok";
      } else if (OverscanManager.readSavedOverscan() == null) ownLabel = "baskaOverscan";
    } else {
      OverscanManager.clearOverscan();
    }
    int s0 = stableBottom, w0 = dm.widthPixels;
    View v = view;
    WindowManager.LayoutParams lp = params;
    // Without both view and params, nothing is logged on this pass.
    if (v == null || lp == null) return;
    int[] xy = new int[2];
    v.getLocationOnScreen(xy);
    BydStatus bs = lastBydStatus;
    String frameStr;
    int[] fm = DisplayStateMonitor.windowFrame;
    if (fm == null) frameStr = "?";
    else frameStr = fm[1] + "-" + fm[3] + (fm[0] == 0 && fm[2] == w0 ? "" : " x=" + fm[0] + "-" + fm[2]);
    String kp = DisplayStateMonitor.navMode;
    String osStr;
    if (!OverscanManager.isOverscanSupported()) {
      osStr = "-";
    } else {
      try {
        Object o = OverscanManager.getDisplayInfo();
        StringBuilder sb = new StringBuilder();
        // Logged as left-top-right-bottom joined by dashes.
        String[] names = {"overscanLeft", "overscanTop", "overscanRight", "overscanBottom"};
        for (int i = 0; i < 4; i++) {
          sb.append(sb.length() == 0 ? "" : "-");
          sb.append(o.getClass().getField(names[i]).getInt(o));
        }
        osStr = sb.toString();
      } catch (Throwable t) { osStr = "?"; }
    }
    String bydStr;
    if (bs == null) {
      bydStr = "-";
    } else {
      int idx = Ordinals.toIndex(bs.kind);
      bydStr = idx == 0 ? "gizli" : idx == 1 ? bs.label + "-" + bs.bottom : idx == 2 ? "yok" : "?";
    }
    int ortuTop = xy[1], ortuBot = v.getHeight() + ortuTop;
    String vis = ownLabel + (kp.isEmpty() ? "" : " k=".concat(kp))
        + " st=" + rawBottom + " gz=" + s0 + " os=" + osStr
        + " byd=" + bydStr
        + " ortu=" + ortuTop + "-" + ortuBot + " y=" + lp.y + " ic=" + DisplayStateMonitor.contentBottom
        + " icUst=" + DisplayStateMonitor.contentTop + " cerceve=" + frameStr;

    long zamaniNow = SystemClock.elapsedRealtime();
    // A changed key is logged only if three seconds have passed; lastLogVisKey is left alone
    // otherwise, so a later pass still logs it.
    boolean degisti = !vis.equals(lastLogVisKey) && zamaniNow - lastLogTime >= 3000;
    if (degisti) {
      lastLogVisKey = vis;
      lastLogTime = zamaniNow;
      String app1 = kp.isEmpty() ? focusedPkg : DisplayStateMonitor.appPackage;
      // Only the last 24 characters of the package are kept.
      app1 = app1.length() > 24 ? app1.substring(app1.length() - 24) : app1;
      logToService("altCubuk.serit", ownLabel,
          vis.substring(ownLabel.length() + 1) + " odak=" + app1);
    }
    // Yeni bir durumda alt pencereleri en çok on dakikada bir dök.
    if (!ownLabel.equals("gizli") && !ownLabel.equals("torvetroOnde") && !ownLabel.equals("stabilYok")
        && !ownLabel.equals(lastLogPencereKey)) {
      long lastWin = lastWinLogTime;
      // The label key and time are updated only when a dump actually runs; 0 means no dump has run
      // yet.
      if (lastWin == 0 || zamaniNow - lastWin >= 600_000) {
        lastLogPencereKey = ownLabel;
        lastWinLogTime = zamaniNow;
        try { logBottomWindows(); } catch (Throwable t) {
          // A failed dump is logged with just the exception's class name.
          logToService("altCubuk.pencere", "hata", t.getClass().getSimpleName());
        }
      }
    }
  }
}
