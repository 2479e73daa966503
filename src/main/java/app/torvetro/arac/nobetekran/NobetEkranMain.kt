/*
 * Wakes a parked vehicle's screen for a bounded time as the shell user, and reports what the
 * device supports. main either prints a probe JSON of reachable hidden methods and vehicle
 * readings, or calls gorev, which takes a cross-process file lock and hands off to calistir.
 * calistir checks the park condition, fires the wakeup and backlight steps by reflection, and
 * holds the screen for up to sure seconds. A shared cleanup then turns the backlight off only if
 * it started off and the vehicle stayed parked. Volatile d* fields record progress for durum, a
 * lease file lets gozet darken later, and a darkening marker file drives acilisiGozet's power-on
 * retries.
 */
package app.torvetro.arac.nobetekran

import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import app.torvetro.arac.byd.BydBaglami
import app.torvetro.arac.gosterge.GostergeMain
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import nobet.AcilisHali
import nobet.FrameStats
import org.json.JSONObject
import recording.MathUtils

/**
 * BYD ekran köprüsü; shell kullanıcısıyla çalışır.
 *
 * Yöntem: accmodemanager.Utils.wakeup, stopBootAnimation, dealAccOnBootBusiness,
 * AccStatusChangedToListener(true) ve PowerManager.TurnBacklightOn. Süre boyunca
 * durum kendi gözlemimizden okunur.
 */
object NobetEkranMain {

    /**
     * Cancel flag read by calistir's hold loop. It is set by iptalEt or by the limit thread, and
     * calistir resets it to false at the start of each run, so only requests made during a run
     * take effect.
     */
    @Volatile private var iptalIstegi = false

    @JvmStatic
    fun iptalEt() {
        iptalIstegi = true
    }

    // Yalnızca "probe" argümanıyla çalışır ve yetenekleri JSON olarak yazar.
    @JvmStatic
    fun main(ss: Array<String>) {
        try {
            // Probe mode needs exactly one argument, "probe"; run mode needs exactly three
            // arguments starting with "run". Any other shape, or a uid other than 2000, is
            // rejected before any reflection runs.
            val g = ss.size == 1 && "probe" == ss[0]
            // AdbIstemci.nobetEkranBaslat's form: "run <uid> <kimlik>", the screen job alone (gorev).
            val isForm = ss.size == 3 && "run" == ss[0]
            if (android.os.Process.myUid() != 2000 || !(g || isForm)) throw SecurityException("Yetkisiz giriş")
            // Asks the runtime for hidden-API exemptions so the later reflective calls into
            // framework classes can resolve. A failure here is ignored, and those later lookups
            // simply come back null.
            try {
                val rn = Class.forName("dalvik.system.VMRuntime")
                val rt = rn.getDeclaredMethod("getRuntime").invoke(null)
                rn.getDeclaredMethod("setHiddenApiExemptions", arrayOf<String>().javaClass)
                    .invoke(rt, *arrayOf<Any>(arrayOf<String>("L")))
            } catch (e: ReflectiveOperationException) {
            }
            // A main looper is prepared before ActivityThread.systemMain so that this plain
            // process can obtain a system Context.
            Looper.prepareMainLooper()
            val at = Class.forName("android.app.ActivityThread")
            val th = at.getDeclaredMethod("systemMain").invoke(null)
            var ctx = at.getDeclaredMethod("getSystemContext").invoke(th) as Context
            // Rebases the system context onto the shell package, so later permission checks and
            // system services are evaluated for that package.
            ctx = ctx.createPackageContext("com.android.shell", 0)
            // The client's warning time is the app's default of 10 s (it sends none).
            if (isForm) { gorev(ctx, ss[1].toInt(), ss[2], 10); System.exit(0) }
            val pm = ctx.getSystemService(android.os.PowerManager::class.java)
            val o = JSONObject()
            o.put("surum", 1)
            o.put("uid", android.os.Process.myUid())
            o.put("zamanMs", System.currentTimeMillis())
            o.put("uptimeMs", android.os.SystemClock.uptimeMillis())
            o.put("firmware", Build.DISPLAY)
            o.put("etkilesimli", pm.isInteractive)
            o.put("devicePower", ctx.checkSelfPermission("android.permission.DEVICE_POWER") == 0)
            // Each capability flag is true only when the class or method resolves by reflection;
            // nothing is invoked here.
            val u = utilsSinifi()
            o.put("utils", u != null)
            o.put("wakeup", utilsYontemi(u, "wakeup", android.content.Context::class.java) != null)
            o.put("stopBootAnimation", utilsYontemi(u, "stopBootAnimation") != null)
            o.put("dealAccOnBootBusiness", utilsYontemi(u, "dealAccOnBootBusiness", android.content.Context::class.java) != null)
            o.put("accListener", utilsYontemi(u, "AccStatusChangedToListener", java.lang.Boolean.TYPE) != null)
            o.put("backlightOn", isikYontemi(true) != null)
            o.put("backlightOff", isikYontemi(false) != null)
            val ai = arkaIsik(pm)
            o.put("arkaIsik", ai ?: JSONObject.NULL)
            try {
                val sp = Class.forName("android.os.SystemProperties")
                o.put("accanim", sp.getMethod("get", String::class.java).invoke(null, "sys.accanim.status"))
            } catch (e: Throwable) { o.put("accanim", JSONObject.NULL) }
            try {
                val sm = Class.forName("android.os.ServiceManager")
                val b = sm.getMethod("checkService", String::class.java).invoke(null, "accanimation")
                o.put("accServis", b != null)
            } catch (e: Throwable) { o.put("accServis", false) }
            // The hash falls back to an empty string when the file cannot be read.
            try { o.put("servicesSha256", sha256("/system/framework/services.jar")) } catch (e: Throwable) { o.put("servicesSha256", "") }
            var bk = BydBaglami(ctx)
            // Each triple holds an output key, a vehicle device class suffix and a getter. A
            // failure records null plus a "<key>Hata" entry with the exception class name, so one
            // missing device does not stop the others.
            for (k in arrayOf(arrayOf("guc", "bodywork.BYDAutoBodyworkDevice", "getPowerLevel"), arrayOf("vites", "gearbox.BYDAutoGearboxDevice", "getGearboxAutoModeType"), arrayOf("hiz", "speed.BYDAutoSpeedDevice", "getCurrentSpeed"))) {
                try {
                    val c = Class.forName("android.hardware.bydauto." + k[1])
                    val i = c.getMethod("getInstance", android.content.Context::class.java).invoke(null, bk)
                    o.put(k[0], c.getMethod(k[2]).invoke(i))
                    o.put(k[0] + "Ms", System.currentTimeMillis())
                } catch (e: ReflectiveOperationException) {
                    o.put(k[0], JSONObject.NULL).put(k[0] + "Hata", e.javaClass.simpleName)
                } catch (e: SecurityException) {
                    o.put(k[0], JSONObject.NULL).put(k[0] + "Hata", e.javaClass.simpleName)
                }
            }
            // The probe never wakes the screen, so it always reports false here.
            o.put("uyandirmaDogrulandi", false)
            println("TORVETRO_EKRAN:$o")
        } catch (e: Throwable) {
            // Any failure above still yields a single parseable line carrying only the exception
            // class name.
            println("YOLDAS_EKRAN:{\"surum\":1,\"hata\":\"" + e.javaClass.simpleName + "\"}")
        }
        System.exit(0)
    }

    @JvmStatic
    @Throws(IOException::class, InterruptedException::class)
    fun gorev(context: Context, ilkDurum: Int, kimlik: String, sure: Int) {
        // The job id must be exactly 32 lowercase hex characters, the same check uyariyiAc applies
        // before passing it to am.
        if (android.os.Process.myUid() != 2000 || !kimlik.matches(Regex("[a-f0-9]{32}"))) throw SecurityException("Geçersiz ekran işi")
        gunluk("basladi")
        // Diagnostic fields are reset before the lock is tried. A rejected second job therefore
        // overwrites the status that durum reports.
        dKimlik = kimlik
        dAsama = "basladi"
        dIlk = -1
        dHata = ""
        dAdim = ""
        dAm = ""
        dAdimHata = ""
        dSonIsik = -1
        dSonEtkin = -1
        dSonAcc = ""
        try {
            // A non-blocking lock on a shared file keeps two screen jobs from overlapping across
            // processes. tryLock returns null when another process holds the lock, and use
            // releases it on every exit path.
            java.io.RandomAccessFile("/data/local/tmp/torvetro-nobet-ekran.lock", "rw").use { lk ->
                lk.channel.tryLock().use { kilit ->
                    if (kilit == null) throw IllegalStateException("Ekran işi zaten sürüyor")
                    calistir(context, context.getSystemService(android.os.PowerManager::class.java), ilkDurum, kimlik, sure)
                    dAsama = "bitti"
                    gunluk("bitti")
                }
            }
        } catch (e: Throwable) {
            // Records the failure for durum and logs it, then rethrows so the caller still sees
            // the error.
            dAsama = "hata"
            dHata = e.javaClass.simpleName + ": " + e.message
            gunluk("hata $dHata")
            throw e
        }
    }

    private fun kapanisiTemizle(kurulu: AtomicBoolean, park: AtomicBoolean, bk: BydBaglami, pm: PowerManager) {
        // Cleanup can be reached from three places: the limit thread, the shutdown hook and the
        // end of calistir. Locking on kurulu together with getAndSet(false) lets exactly one of
        // them act.
        synchronized(kurulu) {
            if (kurulu.getAndSet(false)) {
                val parkBozuldu = park.get()
                val parkta = parktaKapali(bk)
                // The backlight is turned off only if the vehicle never left park during the hold
                // and is still parked now.
                if (!parkBozuldu && parkta) {
                    val kapat = isikYontemi(false)
                    try {
                        (kapat ?: throw NoSuchMethodException("TurnBacklightOff")).invoke(pm, android.os.SystemClock.uptimeMillis())
                        karartmaYaz()
                    } catch (e: Exception) {
                        gunluk("karartma hata " + e.javaClass.simpleName)
                        // Returning early here keeps the lease file, so gozet can retry the
                        // darkening once the lease expires.
                        return
                    }
                }
                KIRA.delete()
            }
        }
    }

    // Süre sınırı ve 3 saniyelik pay dolunca işi iptal edip ekranı bırakır.
    private fun sinirBekle(sure: Int, temizlik: Runnable) {
        try {
            // For example, sure=10 sleeps 13000 ms, which is 3 s beyond the hold deadline that
            // calistir computes. An interrupt from calistir's normal finish skips the cleanup.
            Thread.sleep((sure + 3L) * 1000L)
        } catch (e: InterruptedException) {
            return
        }
        iptalIstegi = true
        temizlik.run()
    }

    /**
     * Drains am's merged output so the child process cannot block on a full pipe. At most about
     * 600 characters are kept, though the last line appended may push it past that.
     */
    private fun ciktiOku(proses: Process, cikti: StringBuilder) {
        try {
            java.io.BufferedReader(java.io.InputStreamReader(proses.inputStream)).use { r ->
                var line: String?
                while (r.readLine().also { line = it } != null) {
                    if (cikti.length < 600) cikti.append(line).append(' ')
                }
            }
        } catch (ignored: Exception) {
        }
    }

    @Throws(IOException::class, InterruptedException::class)
    private fun calistir(context: Context, pm: PowerManager, ilkKapi: Int, kimlik: String, sure: Int) {
        if (Thread.currentThread().isInterrupted) throw InterruptedException("Ekran işi iptal edildi")
        // ilkKapi must be at least 10000 and sure must be 3 to 60 seconds inclusive. Otherwise the
        // job fails before anything touches the screen.
        if (ilkKapi < 10000) throw SecurityException("Geçersiz uygulama")
        if (sure < 3 || sure > 60) throw SecurityException("Geçersiz süre")
        val u = utilsSinifi()
        val wakeup = utilsYontemi(u, "wakeup", android.content.Context::class.java)
        val backlightOn = isikYontemi(true)
        val devicePower = context.checkSelfPermission("android.permission.DEVICE_POWER") == 0
        // The first missing prerequisite names the error. Having either wakeup or TurnBacklightOn
        // is enough to proceed.
        val eksik = if (android.os.Process.myUid() != 2000) {
            "uid"
        } else if (!devicePower) {
            "devicePower"
        } else if (wakeup == null && backlightOn == null) {
            "yontemYok"
        } else {
            null
        }
        gunluk("yetenek utils=" + (u != null) + " wakeup=" + (wakeup != null) + " isik=" + (backlightOn != null) + " devicePower=" + devicePower)
        if (eksik != null) throw SecurityException("Yazma yolu yok: $eksik")
        var bk = BydBaglami(context)
        val kurulu = AtomicBoolean()
        val park = AtomicBoolean()
        val temizlik = Runnable { kapanisiTemizle(kurulu, park, bk, pm) }
        val hook = Thread(temizlik, "nobet-ekran-birak")
        // The shutdown hook runs the same cleanup if the process is terminated mid-hold. It is
        // removed again after a normal finish.
        Runtime.getRuntime().addShutdownHook(hook)
        var sinir: Thread? = null
        var hata: Throwable? = null
        try {
            iptalIstegi = false
            val parkta = parktaKapali(bk)
            gunluk("sure=$sure parkta=$parkta")
            // Refuses to wake the screen unless parktaKapali reads all three vehicle values as
            // required.
            if (!parkta) throw SecurityException("Park koşulu yok")
            val ilk = arkaIsik(pm)
            val etkin = pm.isInteractive
            val acc = try {
                Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, "sys.accanim.status") as String?
            } catch (e: Throwable) { "" }
            gunluk("ilkArkaIsik=$ilk etkin=$etkin acc=$acc")
            // The hold deadline uses elapsedRealtime, so wall-clock changes do not affect it. For
            // example, sure=10 gives now+10000 ms.
            val sinirZamani = android.os.SystemClock.elapsedRealtime() + sure * 1000L
            sinir = Thread({ sinirBekle(sure, temizlik) }, "nobet-ekran-sinir")
            sinir.isDaemon = true
            sinir.start()
            if (Thread.currentThread().isInterrupted) throw InterruptedException("Ekran işi iptal edildi")
            // The screen counts as off when the status reads 0, or when the status is unknown and
            // PowerManager reports non-interactive. Only then is cleanup armed to darken it again
            // and a lease written.
            val ekranKapali = ilk == 0 || (ilk == null && !etkin)
            kurulu.set(ekranKapali)
            if (ekranKapali) {
                val kira = sinirZamani + 3000L
                // The lease line has the form "<pid>:<deadline+3000>", using the elapsedRealtime
                // clock, and gozet parses it.
                java.io.FileOutputStream(KIRA).use { it.write("${android.os.Process.myPid()}:${kira}".toByteArray(java.nio.charset.StandardCharsets.UTF_8)) }
            }
            dAm = uyariyiAc(kimlik).toString()
            // Step results are 'y' when the method is missing, '1' on success, '0' on failure, and
            // '-' when the backlight step is skipped because the status was already 1.
            val adimlar = linkedMapOf<String, Char>()
            adimlar["wakeup"] = adim("wakeup", wakeup, null, context)
            adimlar["stopBootAnimation"] = adim("stopBootAnimation", utilsYontemi(u, "stopBootAnimation"), null)
            adimlar["dealAccOnBootBusiness"] = adim("dealAccOnBootBusiness", utilsYontemi(u, "dealAccOnBootBusiness", android.content.Context::class.java), null, context)
            adimlar["AccStatusChangedToListener"] = adim("AccStatusChangedToListener", utilsYontemi(u, "AccStatusChangedToListener", java.lang.Boolean.TYPE), null, true)
            adimlar["TurnBacklightOn"] = if (ilk == 1) '-' else adim("TurnBacklightOn", backlightOn, pm, android.os.SystemClock.uptimeMillis())
            // The summary follows the key order of FrameStats.adimlar. A key absent from this map
            // becomes the text "null".
            dAdim = FrameStats.adimlar.joinToString("") { adimlar[it].toString() }
            gunluk("adimlar $dAdim")
            val uyandirildi = adimlar["wakeup"] == '1'
            // Fails unless wakeup succeeded, TurnBacklightOn succeeded, or the screen was already
            // status 1 and interactive.
            if (!uyandirildi && adimlar["TurnBacklightOn"] != '1' && !(ilk == 1 && etkin)) throw IllegalStateException("Ekran açılamadı $dAdim")
            dIlk = ilk ?: -1
            dAsama = "acildi"
            gunluk("ekranAcildi ilk=$ilk")
            var sonSalinim = 0L
            // The hold loop polls every 300 ms and samples state into the d* fields at most once
            // per second. It stops early on cancel, or when more than 2500 ms have passed since
            // GostergeMain.sonIstek().
            while (android.os.SystemClock.elapsedRealtime() < sinirZamani) {
                if (android.os.SystemClock.elapsedRealtime() - sonSalinim >= 1000L) {
                    sonSalinim = android.os.SystemClock.elapsedRealtime()
                    sonDurumuOku(pm)
                }
                if (iptalIstegi || android.os.SystemClock.elapsedRealtime() - GostergeMain.sonIstek() > 2500L) break
                if (!parktaKapali(bk)) {
                    // Setting park tells cleanup to leave the backlight on, because the vehicle
                    // left the park condition.
                    park.set(true)
                    break
                }
                Thread.sleep(300)
            }
        } catch (e: Throwable) { hata = e }
        // The limit thread is interrupted before cleanup so its sleep ends without a second
        // cleanup attempt. Any captured error is rethrown only after the hook is removed.
        sinir?.interrupt()
        temizlik.run()
        Runtime.getRuntime().removeShutdownHook(hook)
        if (hata != null) throw hata
    }

    private fun sonDurumuOku(pm: android.os.PowerManager) {
        val isik = arkaIsik(pm)
        dSonIsik = isik ?: -1
        dSonEtkin = try { if (pm.isInteractive) 1 else 0 } catch (e: Throwable) { -1 }
        dSonAcc = try {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, "sys.accanim.status").toString()
        } catch (e: Throwable) { "" }
    }

    private fun utilsSinifi(): Class<*>? = try {
        Class.forName("com.android.server.accmodemanager.Utils")
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns an accessible declared method, or null when the class is absent or no method matches
     * the name and parameter types.
     */
    private fun utilsYontemi(u: Class<*>?, ad: String, vararg tip: Class<*>): Method? {
        if (u == null) return null
        return try {
            u.getDeclaredMethod(ad, *tip).also { it.isAccessible = true }
        } catch (e: Throwable) {
            null
        }
    }

    private fun isikYontemi(acsin: Boolean): Method? {
        // Tries the capitalised name first and the lower-case variant second. Both take a single
        // long, which callers fill with uptimeMillis.
        val adlar = if (acsin) arrayOf("TurnBacklightOn", "turnBacklightOn") else arrayOf("TurnBacklightOff", "turnBacklightOff")
        for (ad in adlar) try {
            return android.os.PowerManager::class.java.getMethod(ad, java.lang.Long.TYPE)
        } catch (e: Throwable) {
        }
        return null
    }

    private fun adim(ad: String, m: Method?, hedef: Any?, vararg arg: Any?): Char {
        if (m == null) {
            gunluk("adim $ad yok")
            return 'y'
        }
        return try {
            m.invoke(hedef, *arg)
            gunluk("adim $ad tamam")
            '1'
        } catch (e: Throwable) {
            // Unwraps the exception thrown by the invoked method itself. Only the first failing
            // step is kept in dAdimHata.
            val hata = if (e is java.lang.reflect.InvocationTargetException && e.cause != null) e.cause!! else e
            gunluk("adim $ad hata ${hata.javaClass.simpleName}: ${hata.message}")
            if (dAdimHata.isEmpty()) dAdimHata = "$ad:${hata.javaClass.simpleName}"
            '0'
        }
    }

    private fun uyariyiAc(kimlik: String): Char {
        // Starts the warning activity with the job id as an extra. The command runs only for a
        // valid 32-character id.
        val komut = if (kimlik.matches(Regex("[a-f0-9]{32}"))) listOf("/system/bin/am", "start", "-n", "app.torvetro.arac/.ui.UyariActivity", "--es", "nobetIs", kimlik) else null
        if (komut == null) return '0'
        return try {
            val proses = ProcessBuilder(komut).redirectErrorStream(true).start()
            val cikti = StringBuilder()
            val okuyucu = Thread({ ciktiOku(proses, cikti) }, "nobet-ekran-am")
            okuyucu.isDaemon = true
            okuyucu.start()
            // am gets 5 seconds to finish. Success needs exit code 0 and no "Error" or "Exception"
            // in its captured output, since a non-zero exit code is not relied on alone.
            if (!proses.waitFor(5, java.util.concurrent.TimeUnit.SECONDS)) {
                proses.destroy()
                gunluk("am zamanAsimi")
                '0'
            } else {
                okuyucu.join(500)
                val kod = if (proses.exitValue() == 0 && !cikti.contains("Error") && !cikti.contains("Exception")) '1' else '0'
                gunluk("am $kod cikis=${proses.exitValue()}" + if (kod == '1') "" else " ${cikti.toString().trim()}")
                kod
            }
        } catch (e: Exception) {
            gunluk("am hata ${e.javaClass.simpleName}")
            '0'
        }
    }

    private fun parktaKapali(context: Context): Boolean = try {
        val t = android.os.SystemClock.elapsedRealtime()
        val guc = oku(context, "bodywork.BYDAutoBodyworkDevice", "getPowerLevel")
        val vites = oku(context, "gearbox.BYDAutoGearboxDevice", "getGearboxAutoModeType")
        val hiz = oku(context, "speed.BYDAutoSpeedDevice", "getCurrentSpeed")
        // Park requires power level 0, gearbox mode 1 and speed 0, all read within 1500 ms. Any
        // reflection or vehicle error counts as not parked.
        guc == 0.0 && vites == 1.0 && hiz == 0.0 && android.os.SystemClock.elapsedRealtime() - t < 1500
    } catch (e: Exception) {
        false
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    private fun oku(context: Context, sinif: String, yontem: String): Double {
        val c = Class.forName("android.hardware.bydauto.$sinif")
        val o = c.getMethod("getInstance", android.content.Context::class.java).invoke(null, context)
        // The getter result is widened to Double, so integer and floating readings compare the
        // same way.
        return (c.getMethod(yontem).invoke(o) as Number).toDouble()
    }

    private fun arkaIsik(pm: android.os.PowerManager): Int? = try {
        val v = (android.os.PowerManager::class.java.getMethod("getPowerScreenStatus").invoke(pm) as Number).toInt()
        // Only 0 and 1 are accepted as backlight status. Any other value, or a missing method,
        // gives null.
        if (v == 0 || v == 1) v else null
    } catch (e: Throwable) {
        null
    }

    private val KIRA = File("/data/local/tmp/torvetro-nobet-isik.lease")
    private val KARARTMA = File("/data/local/tmp/torvetro-nobet-karartti")

    @JvmStatic
    fun parkKarartmasi() {
        // An existing marker younger than one hour (3,600,000 ms) is left untouched; otherwise it
        // is rewritten with the current time.
        if (KARARTMA.exists() && System.currentTimeMillis() - KARARTMA.lastModified() < 3_600_000) return
        karartmaYaz()
    }

    @JvmStatic
    fun acilisiGozet(context: Context) {
        // Without a marker, the retry state resets to its initial value.
        if (!KARARTMA.exists()) {
            acilisHali = AcilisHali(0L, 0, 0, 0L)
            return
        }
        try {
            // A marker older than 24 hours (86,400,000 ms) is discarded without any action.
            if (System.currentTimeMillis() - KARARTMA.lastModified() > 86_400_000L) {
                KARARTMA.delete()
                return
            }
            val guc = try { oku(BydBaglami(context), "bodywork.BYDAutoBodyworkDevice", "getPowerLevel") } catch (e: Exception) { null }
            val pm = context.getSystemService(PowerManager::class.java)
            val isik = try { (android.os.PowerManager::class.java.getMethod("getPowerScreenStatus").invoke(pm) as Number).toInt() } catch (e: Exception) { null }
            // MathUtils.acilisKarari decides from the power level, the screen status, the current
            // time and the previous state. The returned state is stored for the next call.
            val karar = MathUtils.acilisKarari(guc, isik, SystemClock.elapsedRealtime(), acilisHali)
            acilisHali = karar.durum
            acilisIsik = isik ?: -1
            acilisGuc = guc ?: -1.0
            acilisDeneme = karar.durum.deneme
            // Dispatches on the action's ordinal position, so reordering that enum changes which
            // branch runs. Branch 1 turns the backlight on, while branches 2 and 3 finish by
            // deleting the marker.
            when (karar.eylem.ordinal) {
                1 -> {
                    acilisSon = "aciliyor"
                    val on = isikYontemi(true) ?: throw NoSuchMethodException("TurnBacklightOn")
                    on.invoke(pm, android.os.SystemClock.uptimeMillis())
                    gunluk("acilis deneme=$acilisDeneme guc=$guc isik=$isik acildi")
                }
                2 -> {
                    acilisSon = "tamam"; KARARTMA.delete(); gunluk("acilis tamam guc=$guc isik=$isik")
                }
                3 -> {
                    acilisSon = "vazgec"; KARARTMA.delete(); gunluk("acilis vazgec guc=$guc isik=$isik")
                }
                else -> if (acilisSon == "yok" || acilisSon == "tamam" || acilisSon == "vazgec") acilisSon = "bekliyor"
            }
        } catch (e: Exception) {
            gunluk("acilis hata ${e.javaClass.simpleName}")
        }
    }

    private fun karartmaYaz() {
        try {
            java.io.FileOutputStream(KARARTMA).use { it.write(System.currentTimeMillis().toString().toByteArray()) }
        } catch (e: Exception) {
        }
        gunluk("karartildi")
    }

    @JvmStatic
    fun acilisDurumu(): JSONObject = try {
        JSONObject().put("var", KARARTMA.exists()).put("son", acilisSon).put("deneme", acilisDeneme).put("isik", acilisIsik).put("guc", acilisGuc)
    } catch (e: Exception) {
        JSONObject()
    }

    @JvmStatic
    fun gunluk(mesaj: String) {
        try {
            val dosya = File("/data/local/tmp/torvetro-nobet-ekran.log")
            // The log is deleted once it exceeds 64 KiB and then starts fresh. Write errors are
            // swallowed so logging never breaks the job.
            if (dosya.length() > 65_536) dosya.delete()
            FileWriter(dosya, true).use { it.write(SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT).format(Date()) + " " + mesaj + "\n") }
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    @Throws(IOException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun gozet(context: Context, ilkKapi: Int, iptalEdildi: Boolean) {
        if (!KIRA.exists()) return
        // The lease must be exactly two colon-separated fields, and the first must equal ilkKapi.
        // A malformed line throws, for example NumberFormatException or NullPointerException on an
        // empty file.
        val parcalar = BufferedReader(FileReader(KIRA)).use { it.readLine()!!.split(":").dropLastWhile { p -> p.isEmpty() } }
        if (parcalar.size != 2 || parcalar[0].toInt() != ilkKapi) return
        // Before expiry the lease is honoured unless the caller says the job was cancelled.
        if (!iptalEdildi && android.os.SystemClock.elapsedRealtime() <= parcalar[1].toLong()) return
        // Darkens only while still parked. The lease is deleted either way so it is acted on once.
        if (parktaKapali(BydBaglami(context))) {
            val kapat = isikYontemi(false) ?: throw NoSuchMethodException("TurnBacklightOff")
            kapat.invoke(context.getSystemService(android.os.PowerManager::class.java), android.os.SystemClock.uptimeMillis())
            karartmaYaz()
        }
        KIRA.delete()
    }

    @JvmStatic
    fun durum(): JSONObject = try {
        JSONObject().put("kimlik", dKimlik).put("asama", dAsama).put("ilk", dIlk).put("hata", dHata).put("adim", dAdim).put("am", dAm).put("adimHata", dAdimHata).put("sonIsik", dSonIsik).put("sonEtkin", dSonEtkin).put("sonAcc", dSonAcc)
    } catch (e: org.json.JSONException) {
        JSONObject()
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun sha256(yol: String): String {
        // Streams the file in 64 KiB chunks. Each digest byte becomes two lowercase hex digits,
        // giving 64 characters.
        val sindirici = java.security.MessageDigest.getInstance("SHA-256")
        java.io.FileInputStream(yol).use { giris ->
            val tampon = ByteArray(65536)
            while (true) {
                val okunan = giris.read(tampon)
                if (okunan <= 0) break
                sindirici.update(tampon, 0, okunan)
            }
        }
        return sindirici.digest().joinToString("") { "%02x".format(java.util.Locale.ROOT, it) }
    }

    /**
     * Status fields written by the job thread and read by durum from any thread, hence volatile.
     */
    @Volatile private var dKimlik = ""
    @Volatile private var dAsama = ""
    @Volatile private var dIlk = -1
    @Volatile private var dHata = ""
    @Volatile private var dAdim = ""
    @Volatile private var dAm = ""
    @Volatile private var dAdimHata = ""
    @Volatile private var dSonIsik = -1
    @Volatile private var dSonEtkin = -1
    @Volatile private var dSonAcc = ""
    /**
     * State for acilisiGozet across calls: the decision state, the last status text, and the last
     * screen and power readings. -1 means no reading.
     */
    private var acilisHali = AcilisHali(0L, 0, 0, 0L)
    private var acilisSon = "yok"
    private var acilisIsik = -1
    private var acilisGuc = -1.0
    private var acilisDeneme = 0
}
