/*
 * Decides which hardware key presses the rule triggers listen to and capture, and records those
 * presses for later polling. update derives the listened and capturing code sets from enabled,
 * valid rules. onKey takes accessibility key events, checks them against those sets and the gate,
 * and marks captured keys as held. It also queues first presses, counts hits and stamps press
 * times. drain, called separately, logs queued first presses and periodic summaries, then returns
 * the codes pressed within three seconds. Trigger strings of the form "tus:NAME" resolve through
 * the BYD table, KOD_n numbers or platform KEYCODE names.
 */
package app.automation

import android.view.KeyEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Kurallardaki tuş tetiklerinin dinlenen kodlarını ve son basışları tutar.
 */
object KeyEventTracker {

    /**
     * After the prefix, the name must be 1 to 40 uppercase letters, digits or underscores; only
     * names matching this reach the platform lookup.
     */
    @JvmField
    val keyCodePattern = Regex("^KEYCODE_[A-Z0-9_]{1,40}$")

    /**
     * Carries a raw code from 1 to 999 with no leading zero: KOD_305 gives 305, while KOD_0 and
     * KOD_1000 match nothing.
     */
    private val kodPattern = Regex("^KOD_([1-9][0-9]{0,2})$")

/**
 * Kısa adlandan donanım koduna.
 */
    val bydNames = linkedMapOf(
        "BYD_MODE" to 289,
        "BYD_SES_ARTI" to 291,
        "BYD_SES_EKSI" to 292,
        "BYD_SESSIZ" to 293,
        "BYD_360" to 294,
        "BYD_SONRAKI_UZUN" to 302,
        "BYD_ONCEKI_UZUN" to 303,
        "BYD_SESLI_KOMUT" to 304,
        "BYD_DONDUR" to 305,
        "BYD_DONDUR_UZUN" to 306,
        "BYD_SESLI_KOMUT_UZUN" to 312,
        "BYD_TELEFON" to 313,
    )

    /**
     * Reverse of bydNames; nameOfCode checks it first, so BYD codes are logged and recorded under
     * their short names.
     */
    private val codeNames: Map<Int, String> =
        bydNames.entries.associate { (name, code) -> code to name }

    /** Standart KEYCODE adları ve ters haritası. */
    private val keyCodeNames = mapOf(
        "KEYCODE_MEDIA_NEXT" to 87,
        "KEYCODE_MEDIA_PREVIOUS" to 88,
        "KEYCODE_MEDIA_PLAY" to 126,
        "KEYCODE_MEDIA_PAUSE" to 127,
        "KEYCODE_MEDIA_PLAY_PAUSE" to 85,
        "KEYCODE_MEDIA_STOP" to 86,
        "KEYCODE_VOLUME_UP" to 24,
        "KEYCODE_VOLUME_DOWN" to 25,
        "KEYCODE_VOLUME_MUTE" to 164,
        "KEYCODE_VOICE_ASSIST" to 231,
        "KEYCODE_CALL" to 5,
        "KEYCODE_ENDCALL" to 6,
        "KEYCODE_HOME" to 3,
        "KEYCODE_BACK" to 4,
        "KEYCODE_MENU" to 82,
        "KEYCODE_STAR" to 17,
        "KEYCODE_POUND" to 18,
        "KEYCODE_F1" to 131,
        "KEYCODE_F2" to 132,
        "KEYCODE_F3" to 133,
        "KEYCODE_F4" to 134,
        "KEYCODE_DPAD_UP" to 19,
        "KEYCODE_DPAD_DOWN" to 20,
        "KEYCODE_DPAD_LEFT" to 21,
        "KEYCODE_DPAD_RIGHT" to 22,
        "KEYCODE_DPAD_CENTER" to 23,
        "KEYCODE_ENTER" to 66,
        "KEYCODE_A" to 29,
    )

    private val keyCodeNamesByCode: Map<Int, String> =
        keyCodeNames.entries.associate { (name, code) -> code to name }

    /**
     * Resolves KEYCODE_ names through the platform; codeForName discards results of zero or below,
     * so an unknown name yields null.
     */
    @Volatile private var nameLookup: (String) -> Int? = { KeyEvent.keyCodeFromString(it) }

    /**
     * Fallback naming for codes outside the BYD table, used when logging and when building
     * discovery records.
     */
    @Volatile private var codeLookup: (Int) -> String? = { KeyEvent.keyCodeToString(it) }

    /** Etkin ve geçerli kuralların tetiklerindeki kodlar. */
    @Volatile private var activeCodes: Set<Int> = emptySet()

    /** Gölge modda olmayan kuralların tetiklerindeki kodlar. */
    @Volatile private var activeFiltered: Set<Int> = emptySet()

    /** Basış anları kısa süre görülür; [drain] okurken temizlenir. */
    private val pressTimes = ConcurrentHashMap<Int, Long>()

    /**
     * Last accepted press time per code; onKey ignores repeats within 400 ms of it, so pressTimes
     * and onChange see one press.
     */
    private val seenTimes = ConcurrentHashMap<Int, Long>()

    /** Yakalanıp hâlâ basılı olan kodlar. */
    private val pressedCodes: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /**
     * Invoked only for presses that pass the 400 ms repeat filter in onKey.
     */
    @Volatile var onChange: () -> Unit = {}

    /**
     * Invoked by update only when either code set actually changes.
     */
    @JvmField
    @Volatile var onUpdate: () -> Unit = {}

    /**
     * Must return true for a listened key to be captured; the default false means no key is
     * captured.
     */
    @Volatile var gate: () -> Boolean = { false }

    /** Özet için kod başına basış/tüketim sayaçları. */
    private val pendingCounts = ConcurrentHashMap<Int, IntArray>()

    /** İlk basışı kuyruğa alınmış kodlar; her kod bir kez kuyruğa girer. */
    private val queuedCodes: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /**
     * First presses stored as signed codes, positive when captured and negative when only
     * listened; drain logs and empties it.
     */
    private val eventQueue = ConcurrentLinkedQueue<Int>()

    /**
     * Kayıt çıkışı; [drain] ilk basışları ve özetleri buraya yazar.
     */
    @Volatile var logger: (tap: String, detail: String) -> Unit = { _, _ -> }

    /**
     * Newest-first discovery list; onKey caps it at 100 entries.
     */
    @JvmField
    val pressedState = MutableStateFlow<List<DiscoveryRecord>>(emptyList())
    val pressedView = pressedState.asStateFlow()

    /**
     * Keşif kaydının sürdüğü son an; [isRecent] bundan önceki zamanları kabul eder.
     */
    @JvmField
    val timeState = MutableStateFlow(0L)
    val timeView = timeState.asStateFlow()

    /**
     * Returns early when neither set changed. An empty listened set also clears the press and
     * repeat times, so drain returns no stale presses.
     */
    @JvmStatic
    fun update(akislar: Collection<AutomationRule>) {
        val liste = akislar.filter { it.enabled && it.isValid() }
        val next = codesOf(liste)
        // Shadow-mode rules still listen but never capture, because onKey also requires the code
        // to be in activeFiltered.
        val filtreli = codesOf(liste.filter { !it.shadowMode })
        if (next == activeCodes && filtreli == activeFiltered) return
        activeCodes = next
        activeFiltered = filtreli
        if (next.isEmpty()) {
            KeyEventTracker.pressTimes.clear()
            KeyEventTracker.seenTimes.clear()
        }
        onUpdate()
    }

    /**
     * Duplicate codes collapse in the set, and non-key triggers drop out because triggerCode
     * returns null for them.
     */
    private fun codesOf(akislar: List<AutomationRule>): Set<Int> = akislar.flatMap { a ->
        a.triggers.mapNotNull(KeyEventTracker::triggerCode)
    }.toSet()

    /**
     * Kuyruktaki ilk basışları kaydeder, süresi dolan sayaçları özetler ve
     * son üç saniyede basılan kodları döner.
     */
    fun drain(nowMs: Long): Set<Int> {
        while (true) {
            // The sign carries capture: for example, -305 logs kod=305 tuketildi=0.
            val ham = eventQueue.poll() ?: break
            // runCatching keeps a throwing logger from stopping the queue drain.
            runCatching { logger("ilk", "kod=${kotlin.math.abs(ham)} ad=${nameOfCode(kotlin.math.abs(ham))} tuketildi=${if (ham > 0) 1 else 0}") }
        }
        // Summaries run at most once per SweepEvery (60 s) after lastSweepMs, which onKey resets
        // with the first count after a sweep.
        if (pendingCounts.isNotEmpty() && nowMs - lastSweepMs >= SweepEvery.toLong()) {
            // Each counter is removed as it is read, so a count arriving afterwards starts a new
            // counter. Entries are code:first/second, in the order the log header names.
            val ozet = pendingCounts.keys.toList().mapNotNull { code -> pendingCounts.remove(code)?.let { "$code:${it[0]}/${it[1]}" } }.joinToString(" ")
            if (ozet.isNotEmpty()) {
                runCatching {
                    logger("ozet", "kod:basis/tuketilen $ozet")
                }
            }
        }
        if (pressTimes.isEmpty()) return emptySet()
        val basili = mutableSetOf<Int>()
        // Iterates over a snapshot; remove(code, t) deletes only the stamp that was read, so a
        // newer stamp stored meanwhile survives until the next drain.
        for ((code, t) in pressTimes.entries.toList()) {
            pressTimes.remove(code, t)
            // At now=10000, a stamp of 7500 is returned, while 6000 and any future stamp are
            // dropped; every stamp read is removed either way.
            if (nowMs - t in 0L..3000L) basili += code
        }
        return basili
    }

    /**
     * Basılan kodlardan birine bağlı ilk tuş tetiğinin adı; yoksa null.
     */
    fun pressedKeyName(tetikler: Collection<String>, basilanlar: Set<Int>): String? {
        if (basilanlar.isEmpty()) return null
        // Returns the text after "tus:" for the first matching trigger in iteration order:
        // tus:BYD_360 with 294 pressed gives BYD_360.
        return tetikler.firstNotNullOfOrNull { tetik ->
            tetik.takeIf(::isKeyTrigger)?.substring(4)?.takeIf { triggerCode(tetik) in basilanlar }
        }
    }

    /**
     * Start of the current summary window; onKey writes it and drain reads it.
     */
    @Volatile private var lastSweepMs = 0L

    /**
     * Naming order is the BYD short name, then the platform name, then KOD_ followed by the
     * number.
     */
    private fun nameOfCode(code: Int): String = codeNames[code] ?: codeLookup(code)
        ?: "KOD_$code"

    private const val SweepEvery = 60_000

    /**
     * Erişilebilirlik olayından tek giriş; tuşun yakalanıp yakalanmadığını döner.
     */
    fun onKey(code: Int, deviceId: Int, source: Int, down: Boolean, aksiyon: Int, nowMs: Long): Boolean {
        // A release clears the held mark and returns true only if the matching press had been
        // captured.
        if (!down) {
            return pressedCodes.remove(code)
        }
        // A down event whose action is not ACTION_DOWN follows the capture state of the earlier
        // press, without being recorded or counted.
        if (aksiyon != KeyEvent.ACTION_DOWN) return code in pressedCodes
        val dinlenir = code in activeCodes
        // Capture needs a listened code that is in a non-shadow rule and an open gate; gate runs
        // only when the first two hold.
        val yakalanir = dinlenir && code in activeFiltered && gate()
        // Discovery records every press, including unlisted keys, but only while isRecent holds
        // for its time.
        if (isRecent(nowMs)) {
            val kayit = DiscoveryRecord(nameOfCode(code), code, deviceId, source, nowMs, yakalanir)
            pressedState.value = (listOf(kayit) + pressedState.value).take(100)
        }
        // An uncaptured press clears any stale held mark, so its release is not reported as
        // captured.
        if (yakalanir) pressedCodes += code else pressedCodes -= code
        if (!dinlenir) return false
        // Nothing clears queuedCodes, so each code is logged as a first press only once.
        if (queuedCodes.add(code)) eventQueue += if (yakalanir) code else -code
        if (pendingCounts.isEmpty()) lastSweepMs = nowMs
        pendingCounts.compute(code, HitCounter(yakalanir))
        val onceki = seenTimes[code]
        // A press 0 to 399 ms after the last accepted one, for example 350 ms later, is counted
        // but not stamped and fires no onChange; an earlier clock value passes.
        if (onceki != null && nowMs - onceki in 0L..399L) return yakalanir
        seenTimes[code] = nowMs
        pressTimes[code] = nowMs
        onChange()
        return yakalanir
    }

/**
 * Tetik, çözülebilen bir tuş adı taşıyan "tus:" tetiği mi.
 */
    fun isKeyTrigger(tetik: String): Boolean = tetik.startsWith("tus:") && codeForName(tetik.substring(4)) != null

/**
 * Tuş tetiğinin donanım kodu; tuş tetiği değilse null.
 */
    fun triggerCode(tetik: String): Int? = tetik.takeIf { it.startsWith("tus:") }?.substring(4)?.let(::codeForName)

    /**
     * BYD_ names resolve only from the table and KOD_ names only by pattern; BYD_FOO and
     * KEYCODE_lower both give null.
     */
    private fun codeForName(name: String): Int? = when {
        name.startsWith("BYD_") -> bydNames[name]
        name.startsWith("KOD_") -> kodPattern.find(name)?.groups?.get(1)?.value?.toInt()
        keyCodePattern.matches(name) -> nameLookup(name)?.takeIf { it > 0 }
        else -> null
    }

    /**
     * Time 0 up to, but not including, timeState counts; the default 0 rejects every time, which
     * keeps discovery off.
     */
    fun isRecent(zaman: Long): Boolean = zaman in 0L until timeState.value
}
