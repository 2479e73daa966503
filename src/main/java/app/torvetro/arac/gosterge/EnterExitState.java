/*
 * Turns on immersive navigation by writing the global policy_control setting through the settings
 * binary, and keeps what is needed to undo it. A JSON restore record holds the owner PID, the
 * value before the change ("once") and the value written ("sonra"). A lease file holds the owner's
 * last elapsedRealtime heartbeat. acquire writes the record, the lease and the setting in that
 * order, and checkLease or restoreIfOwner put back "once" when the owner is gone or its lease is
 * stale. applyPolicy and getOverscanStatus strip active immersive rules and reset overscan,
 * logging prior values to a five-entry history. The static fields and the three files are the
 * state that all callers share.
 */
package app.torvetro.arac.gosterge;

import android.os.Build;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.Os;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.torvetro.arac.byd.HashCombiner;

/** Immersive-navigation setting state, policy values, and overscan callers. */
public abstract class EnterExitState {
  /**
   * The restore record goes through AtomicFile, so it may leave a .bak sibling. The lease holds a
   * bare decimal elapsedRealtime value, and the history file holds a JSON array of recent events.
   */
  public static final File navStateFile = new File("/data/local/tmp/torvetro-alt-cubuk.json");
  public static final File leaseFile = new File("/data/local/tmp/torvetro-alt-cubuk.lease");
  public static final File policyHistoryFile = new File("/data/local/tmp/torvetro-politika-yedek.json");

  /** settings ile global policy_control okur ya da yazar; komut çıktısını döndürür. */
  public static String runSettingsCommand(String action, String policy) throws IOException, InterruptedException {
    // An oversized or multi-line policy is rejected before any process starts. The message maps to
    // the "ilkeGecersiz" code in errorCode.
    if (policy != null && (policy.length() > 4096 || policy.indexOf('\n') >= 0))
      throw new IOException("Gezinme ilkesi ge\u00e7ersiz");
    // With no policy the command has four arguments, which suits get and delete; put adds the
    // value as a fifth.
    String[] command = policy == null
        ? new String[] { "/system/bin/settings", action, "global", "policy_control" }
        : new String[] { "/system/bin/settings", action, "global", "policy_control", policy };
    // Stderr is merged into stdout so that error text from the tool reaches the Exception/Error
    // check below.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    try {
      if (!process.waitFor(2, TimeUnit.SECONDS)) throw new IOException("Gezinme ayarı zaman aşımı");
      // The buffer is one byte past the 8192-byte limit, so a read that fills it marks the output
      // as oversized.
      byte[] output = new byte[8193];
      int read = process.getInputStream().read(output);
      if (process.exitValue() != 0 || read > 8192)
        throw new IOException("Gezinme ayarı uygulanamadı");
      // A read of -1, meaning no output, gives an empty string rather than an error.
      String result = read < 0 ? "" : new String(output, 0, read, StandardCharsets.UTF_8);
      // Output mentioning "Exception" or "Error" counts as a rejection even when the exit code is
      // 0.
      if (result.contains("Exception") || result.contains("Error"))
        throw new IOException("Gezinme ayarı reddedildi");
      return result;
    } finally {
      // The process is destroyed on every path, including the timeout throw, so a hung settings
      // call does not outlive this method.
      process.destroy();
      process.getInputStream().close();
    }
  }

  public static void restoreOriginal() throws IOException, InterruptedException, JSONException {
    // An owner PID of -1 acts as a wildcard in restoreIfOwner, so any existing record is restored
    // whoever owns it, with overscan cleared first.
    restoreIfOwner(-1, true);
  }

  /**
   * lastAcquireTime is the elapsedRealtime of the last completed acquire and drives its one-second
   * skip window; restoreIfOwner sets it back to 0.
   */
  public static long lastAcquireTime = 0, restoreTime = 0;

  /**
   * Kayıt bu PID'ye aitse: isAlive true ise ya da lease bayat (5 sn'den eski) veya okunamıyorsa
   * alt çubuk ayarını geri alır.
   */
  public static void checkLease(int myPid, boolean isAlive) throws IOException, InterruptedException, JSONException {
    JSONObject s = readState();
    // Only the recorded owner acts here; with no record or another PID's record, nothing is
    // touched.
    if (s == null || s.getInt("pid") != myPid) return;
    // Age starts at Long.MAX_VALUE, so a lease that is missing, empty (count -1 throws) or not
    // numeric counts as stale.
    long age = Long.MAX_VALUE;
    try (FileInputStream in = new FileInputStream(leaseFile)) {
      byte[] buffer = new byte[40];
      int count = in.read(buffer);
      age = SystemClock.elapsedRealtime() - Long.parseLong(
          new String(buffer, 0, count, StandardCharsets.UTF_8));
    } catch (Exception ignored) {}
    // For example, a lease of 7000 read at now 13000 gives age 6000, which is over 5000, so the
    // setting is restored. A lease value above the current clock gives a negative age and is
    // treated as stale too.
    if (isAlive || age < 0 || age > 5000) restoreIfOwner(myPid, true);
  }

  public static void restoreIfOwner(int ownerPid, boolean beforeNavigationWrite) throws IOException, InterruptedException,
      JSONException {
    // A failure to clear overscan is only logged, so the policy restore below still runs.
    if (beforeNavigationWrite) try { OverscanManager.clearOverscan(); } catch (Exception e) {
      HashCombiner.printExceptionName(e, "Alt çubuk alanı geri: ", System.err);
    }
    JSONObject s = readState();
    // An ownerPid of zero or less matches any recorded PID.
    if (s != null && (ownerPid <= 0 || s.getInt("pid") == ownerPid)) {
      String current = getPolicyControl();
      // Canlı ayar hâlâ bizim yazdığımızsa önceki değere dön.
      if (s.getString("sonra").equals(current)) {
        // A JSON null in "once" means the key was unset before, so it is deleted rather than put.
        String before = s.isNull("once") ? null : s.getString("once");
        runSettingsCommand(before == null ? "delete" : "put", before);
        // The setting is read back to confirm. On a mismatch the method throws before the deletes
        // below, so the record stays for a later retry.
        if (!Objects.equals(before, getPolicyControl()))
          throw new IOException("OEM alt çubuk geri dönüşü doğrulanamadı");
      }
      // The record and lease are removed even when the live value no longer equals "sonra"; in
      // that case the foreign value is left as it is.
      new AtomicFile(navStateFile).delete(); leaseFile.delete();
      // Zeroing these makes sure the next acquire call is not skipped by the one-second window and
      // rewrites the setting.
      appliedPid = 0; lastAcquireTime = 0;
    }
  }

  /** Hata mesajını kısa bir hata koduna çevirir. */
  public static String errorCode(Throwable error) {
    String message = error.getMessage();
    // Only an IOException with a message is mapped, by prefix, against the texts thrown in this
    // class.
    if (error instanceof IOException && message != null) {
      if (message.startsWith("Gezinme ayarı başka")) return "baskaIslem";
      if (message.startsWith("Gezinme ayarı uygulanamadı")) return "ayarUygulanamadi";
      if (message.startsWith("Gezinme ayarı reddedildi")) return "ayarReddedildi";
      if (message.startsWith("Gezinme ayarı zaman")) return "zamanAsimi";
      if (message.startsWith("Gezinme ilkesi")) return "ilkeGecersiz";
      if (message.startsWith("OEM alt çubuk")) return "geriDonus";
      if (message.startsWith("Overscan sıfırlanamadı")) return "kenarDogrulanamadi";
      if (message.startsWith("Overscan uygulanamadı")) return "kenarUygulanamadi";
      if (message.startsWith("Overscan zaman")) return "zamanAsimi";
      if (message.startsWith("Ekran bilgisi")) return "ekranOkunamadi";
    }
    String name = error.getClass().getSimpleName();
    // Any other error falls back to its class simple name minus a trailing "Exception";
    // JSONException, for example, becomes "JSON".
    return name.endsWith("Exception") ? name.substring(0, name.length() - 9) : name;
  }

  /** Son durum raporu ve alındığı an; maxAge süresince yeniden kullanılır. */
  public static JSONObject cachedStatus;
  public static long cacheTime;
  /**
   * This is synchronized on the class, as getCombinedStatus is, and that method clears the cache.
   * A maxAge of zero or less always rebuilds the report.
   */
  public static synchronized JSONObject readStatus(long maxAge) {
    long now = SystemClock.elapsedRealtime();
    if (cachedStatus != null && now - cacheTime < maxAge) return cachedStatus;
    JSONObject status = new JSONObject();
    String overscan = null; Boolean navigation = null;
    Exception failure = null;
    try {
      JSONObject s = readState();
      // When a record exists, the pre-change "once" value is judged, since the live value is this
      // code's own write. Without a record the live setting is read.
      String stored, once = s != null ? (s.isNull("once") ? null : s.getString("once")) : getPolicyControl();
      stored = once;
      // policy_control yalnızca API 30 altında etkili.
      navigation = Build.VERSION.SDK_INT < 30
          && once != null && Arrays.stream(once.split(":")).anyMatch(part -> (part.startsWith("immersive.navigation=") || part.startsWith("immersive.full=")) && !part.endsWith("="));
      // On API 30 and above the report is flagged "etkisiz", and navigation is always false there.
      if (Build.VERSION.SDK_INT >= 30) status.put("etkisiz", true);
      // The reported value is cut to 300 characters.
      if (stored != null) status.put("deger", stored.length() > 300 ? stored.substring(0, 300) : stored);
    } catch (Exception e) { try { status.put("hata", errorCode(e)); } catch (Exception ex) { failure = ex; } }
    // Overscan is still checked when the policy read failed; its own error is stored under
    // "osHata".
    if (failure == null) {
      try {
        try {
          overscan = OverscanManager.currentOverscan();
        } catch (Exception e) { status.put("osHata", errorCode(e)); }
        if (overscan != null) status.put("os", overscan);
        if (navigation != null) status.put("politika", navigation);
        // The state is "var" when an active immersive rule or any overscan exists, and "?" when
        // the policy state is unknown and there is no overscan. Otherwise it is "yok".
        status.put("durum", Boolean.TRUE.equals(navigation) || overscan != null ? "var" : navigation == null ? "?" : "yok");
      } catch (Exception e) { failure = e; }
    }
    if (failure != null) {
      try { status.put("durum", "?").put("hata", errorCode(failure)); } catch (Exception ex) {}
    }
    // Reports that carry errors are cached as well, so a failure repeats until maxAge passes or
    // the cache is cleared.
    cachedStatus = status; cacheTime = now;
    return status;
  }

  public static void writeAtomic(String value, File file) throws IOException {
    AtomicFile af = new AtomicFile(file);
    FileOutputStream out = af.startWrite();
    // On failure, failWrite discards the partial data and the exception is rethrown, leaving the
    // previous file contents in place.
    try { out.write(value.getBytes(StandardCharsets.UTF_8)); af.finishWrite(out); }
    catch (Exception e) { af.failWrite(out); throw e; }
  }

  /** Lease zamanını geçici dosya üzerinden atomik olarak yazar. */
  public static void writeLease(long now) throws ErrnoException, IOException {
    // The lease is written to a sibling temp file and then renamed over the lease, so a reader
    // sees either the old or the new timestamp and never partial text.
    File tmp = new File(leaseFile + ".tmp");
    try (FileOutputStream out = new FileOutputStream(tmp)) {
      out.write(Long.toString(now).getBytes(StandardCharsets.UTF_8));
    }
    Os.rename(tmp.getPath(), leaseFile.getPath());
  }

  /**
   * Ayarlı overscan'ı geçmişe kaydeder, gerekirse sıfırlar. "tamam" = sıfırlandı, "yok" = yapılacak
   * bir şey yoktu, "hata:<kod>" = başarısız.
   */
  public static String getOverscanStatus() {
    boolean recovered = false;
    try {
      String current = OverscanManager.currentOverscan();
      // When no overscan is set, nothing is logged or reset.
      if (current == null) return "yok";
      // The current overscan is logged before any reset so it can be recovered later.
      appendHistory(new JSONObject().put("overscan", current));
      // A reset happens only when no saved overscan exists, the device supports overscan and the
      // display info shows non-zero overscan.
      if (OverscanManager.readSavedOverscan() == null
          && OverscanManager.isOverscanSupported()
          && !OverscanManager.isOverscanZero(OverscanManager.getDisplayInfo())) {
        OverscanManager.runWmOverscan("reset");
        // It polls up to 10 times at 100 ms apart, about one second in all, for the display to
        // report zero overscan.
        for (int i = 0; i < 10 && !recovered; i++) {
          recovered = OverscanManager.isOverscanZero(OverscanManager.getDisplayInfo());
          if (!recovered) Thread.sleep(100);
        }
        if (!recovered) throw new IOException("Overscan sıfırlanamadı");
      }
    } catch (Exception e) { return "hata:" + errorCode(e); }
    // "tamam" means a reset was done and confirmed. A non-null overscan that needed no reset still
    // returns "yok".
    return recovered ? "tamam" : "yok";
  }

  /** Geri dönüş kaydını okur; bozuksa siler ve null döndürür. */
  public static JSONObject readState() {
    AtomicFile file = new AtomicFile(navStateFile);
    // The .bak sibling is also checked because AtomicFile.openRead falls back to the backup that
    // an interrupted write leaves.
    if (!navStateFile.exists() && !new File(navStateFile + ".bak").exists()) return null;
    try (FileInputStream in = file.openRead()) {
      byte[] buffer = new byte[8193];
      int count = in.read(buffer);
      // Content that is empty or larger than 8192 bytes is treated as corrupt.
      if (count < 1 || count > 8192) throw new IOException("Alt çubuk geri dönüş kaydı geçersiz");
      return new JSONObject(new String(buffer, 0, count, StandardCharsets.UTF_8));
    } catch (IOException | JSONException e) {
      System.err.println("Alt cubuk kaydi bozuk, silindi: " + e.getClass().getSimpleName());
      // A corrupt record and its backup are deleted, so later calls see "no record" instead of
      // failing again.
      navStateFile.delete(); new File(navStateFile + ".bak").delete(); return null;
    }
  }

  /**
   * Bkz. [applyPolicy] ve [getOverscanStatus]. İlk "hata:<kod>" sonucunu, en az biri değiştiyse
   * "tamam", değilse "yok" döndürür.
   */
  public static synchronized String getCombinedStatus() {
    try {
      // Both steps always run, policy before overscan, even if the policy step reports an error.
      String policy = applyPolicy(), overscan = getOverscanStatus();
      // A policy error takes precedence over an overscan error.
      if (policy.startsWith("hata:")) return policy; if (overscan.startsWith("hata:")) return overscan;
      return policy.equals("tamam") || overscan.equals("tamam") ? "tamam" : "yok";
    } finally {
      // The cache is cleared in finally so the next readStatus sees the changes, even after an
      // exception.
      cachedStatus = null;
    }
  }

  /** Yalnızca izlenen immersive.navigation ekler/günceller; rastgele bir immersive.full'e dokunmaz. */
  public static String withImmersiveNav(String value) {
    // For example, "immersive.full=*:immersive.navigation=apps" becomes
    // "immersive.full=*:immersive.navigation=*". Null or empty input gives just
    // "immersive.navigation=*", and empty segments are dropped.
    StringBuilder policy = new StringBuilder();
    if (value != null && !value.isEmpty())
      for (String rule : value.split(":"))
        if (!rule.startsWith("immersive.navigation=") && !rule.isEmpty())
          policy.append(rule).append(':');
    return policy.append("immersive.navigation=*").toString();
  }

  public static String getPolicyControl() throws IOException, InterruptedException {
    // settings get prints "null" for an unset key, which is mapped to Java null so callers can
    // tell "unset" from a value.
    String value = runSettingsCommand("get", null).trim();
    return "null".equals(value) ? null : value;
  }

  /**
   * API 30 altında policy_control'deki etkin immersive kurallarını kaldırır. "tamam" = ayar
   * değiştirildi, "yok" = yapılacak bir şey yoktu, "hata:<kod>" = başarısız.
   */
  public static String applyPolicy() {
    if (Build.VERSION.SDK_INT >= 30) return "yok";
    try {
      JSONObject state = readState(); String current = getPolicyControl(), once, desired = null;
      // As in readStatus, the pre-change value is judged when a record exists.
      once = state == null ? current : state.isNull("once") ? null : state.getString("once");
      boolean navigation = once != null && Arrays.stream(once.split(":"))
          .anyMatch(part -> (part.startsWith("immersive.navigation=") || part.startsWith("immersive.full=")) && !part.endsWith("="));
      if (!navigation) return "yok";
      // When a record exists, the live value must still equal "sonra". Otherwise another writer
      // changed it, and nothing is written.
      if (state != null && !state.getString("sonra").equals(current)) return "hata:baskaIslem";
      // The original value is logged before anything is changed.
      appendHistory(new JSONObject().put("deger", once));
      if (once != null) {
        // For example, "immersive.full=*:foo=1:immersive.navigation=" cleans to
        // "foo=1:immersive.navigation=". Rules with a value are dropped, while empty-valued ones
        // and unrelated rules keep their order.
        StringBuilder cleaned = new StringBuilder();
        // Yalnızca değer taşıyan immersive kuralları atılır.
        for (String rule : once.split(":"))
          if (!rule.isEmpty() && (!rule.startsWith("immersive.navigation=") && !rule.startsWith("immersive.full=")
              || rule.endsWith("=")))
            cleaned.append(cleaned.length() > 0 ? ":" : "").append(rule);
        // If every rule was dropped, desired stays null and the setting is deleted.
        if (cleaned.length() != 0) desired = cleaned.toString();
      }
      // When a record exists, the cleaned value becomes the new "once" baseline and the tracked
      // navigation rule is added back. The owner keeps its override, and a later restore returns
      // to the cleaned value rather than the old one.
      if (state != null) {
        String cleanedValue = desired;
        desired = withImmersiveNav(desired);
        writeAtomic(state.put("once", cleanedValue == null ? JSONObject.NULL : cleanedValue)
            .put("sonra", desired).toString(), navStateFile);
      }
      runSettingsCommand(desired == null ? "delete" : "put", desired);
      // The setting is read back; a mismatch is reported as an error code rather than thrown.
      return Objects.equals(desired, getPolicyControl()) ? "tamam" : "hata:dogrulanamadi";
    } catch (Exception e) { return "hata:" + errorCode(e); }
  }

  /**
   * appliedPid is the PID that last completed acquire, and it is 0 after a restore.
   */
  public static int appliedPid = 0;

  public static boolean acquire(int ownerPid, int overscan, boolean enabled)
      throws ErrnoException, IOException, InterruptedException, JSONException {
    // Disabling restores the setting. Overscan is cleared first only when
    // DashboardOverlay.instance is null.
    if (!enabled) { restoreIfOwner(ownerPid, DashboardOverlay.instance == null); return false; }
    // While a record exists, overscan is applied again on every enabled call, even one the
    // one-second window later skips; failures are only logged.
    if (readState() != null)
      try {
        OverscanManager.applyOverscan(overscan);
      } catch (Exception e) {
        HashCombiner.printExceptionName(e, "Alt çubuk alanı: ", System.err);
      }
    long now = SystemClock.elapsedRealtime();
    // Aynı PID için 1 sn içinde tekrar eden çağrılar atlanır.
    if (appliedPid == ownerPid && navStateFile.exists() && now - lastAcquireTime < 1000)
      return true;
    JSONObject s = readState();
    // With no record, the lease and then the record are written before the setting is changed. A
    // crash after the settings write still leaves a record to restore from.
    if (s == null) {
      String once = getPolicyControl(), desired = withImmersiveNav(once);
      writeLease(now);
      s = new JSONObject().put("pid", ownerPid)
          .put("once", once == null ? JSONObject.NULL : once).put("sonra", desired);
      writeAtomic(s.toString(), navStateFile);
      runSettingsCommand(desired == null ? "delete" : "put", desired);
    }
    // This check covers both a fresh write that did not take effect and an existing record owned
    // by another PID.
    if (s.getInt("pid") != ownerPid || !s.getString("sonra").equals(getPolicyControl()))
      throw new IOException("Gezinme ayarı başka bir işlemde değişti");
    // The lease is refreshed on every call that is not skipped. checkLease treats a lease older
    // than 5 s as stale, so the owner must call again within that time.
    writeLease(now);
    lastAcquireTime = now; appliedPid = ownerPid; return true;
  }

  /** Olayı zaman damgasıyla geçmiş dosyasına ekler; son beş kayıt tutulur. */
  public static void appendHistory(JSONObject event) throws IOException, JSONException {
    // A history file that is unreadable, oversized or not valid JSON is quietly replaced by an
    // empty array.
    JSONArray old = new JSONArray();
    if (policyHistoryFile.exists())
      try (FileInputStream in = new AtomicFile(policyHistoryFile).openRead()) {
        byte[] buffer = new byte[16385];
        int count = in.read(buffer);
        if (count > 0 && count <= 16384)
          old = new JSONArray(new String(buffer, 0, count, StandardCharsets.UTF_8));
      } catch (Exception ignored) {}
    JSONArray next = new JSONArray();
    // The last four old entries are kept, followed by the new one. With 7 stored entries, for
    // example, indices 3 to 6 survive.
    for (int i = Math.max(0, old.length() - 4); i < old.length(); i++) next.put(old.get(i));
    // The caller's event object is changed in place: a wall-clock "ms" field is added to it.
    writeAtomic(next.put(event.put("ms", System.currentTimeMillis())).toString(), policyHistoryFile);
  }

}
