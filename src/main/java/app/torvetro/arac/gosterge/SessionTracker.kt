/*
 * Tracks one display-mirroring session and logs its request, opening, heartbeats, reconnects and
 * end. startSession records a request. The first mirror update with a positive display id marks it
 * open, and later updates drive heartbeats. markDisconnected either ends a request that has not
 * opened yet or parks a reason for the next update to resolve. The three public entry points are
 * synchronized on the instance, so their changes to the shared private state do not interleave.
 */
package app.torvetro.arac.gosterge

internal class SessionTracker(
    private val clock: () -> Long,
    private val eventSink: (String) -> Unit,
    private val logger: GaugeLogger,
) {
    /**
     * Stays non-null while a request or session exists. endSession returns early when it is null,
     * so an end is logged only once.
     */
    private var sessionStartMs: Long? = null
    /**
     * Holds null while the session is requested but not yet open.
     */
    private var sessionOpenMs: Long? = null
    private var lastBeatMs = 0L
    private var lastPulseMs = 0L
    /**
     * Holds a disconnect that is pending for an open session. The next live update or endSession
     * clears it.
     */
    private var disconnectReason: String? = null
    private var disconnectMs = 0L

    /**
     * The applied values and activePackage describe the running session. The next startSession
     * compares against them to spot an identical request.
     */
    private var appliedProfile = ""
    private var appliedLimit = 0
    private var activePackage: String? = null
    private var requestStartMs = 0L
    private var requestKind = ""
    private var profile = "standart"
    private var modelId = -1
    private var speedLimit = 0
    private var transferInfo = ""
    private var lastError = ""

    /**
     * Marked volatile because it is written without the instance lock. It is read only when a
     * request of kind uygulama starts.
     */
    @Volatile
    var packageHint: String? = null

    @Synchronized
    fun startSession(limit: Int, modelId: Int, requestKind: String, profileHint: String) {
        // Closing kinds end the session as a user action and start nothing. Kinds in neither list
        // are ignored.
        if (requestKind in listOf("kapat", "ortaGetir", "ayril")) {
            endSession("kullanici", error = false)
            return
        }
        if (requestKind !in listOf("uygulama", "yansit", "taban")) return
        // For example, hint adas with kind taban gives standart and keeps the passed limit. Hint
        // sl7 always forces limit 0.
        val profile = when {
            profileHint == "sl7" -> "sl7"
            profileHint == "adas" && requestKind != "taban" -> "adas"
            else -> "standart"
        }
        val sessionLimit = when (profile) { "sl7" -> 0; "adas" -> 30; else -> limit }
        val sessionPackage = if (requestKind == "uygulama") this.packageHint else null
        // Sessiz akis: ayni kip + profil + hiz siniri icin (ayni uygulama yeniden
        // acilinca) oturum zaten aciksa YENI oturum acma, tek satir "tekrar" at.
        if (sessionOpenMs != null && disconnectReason == null && requestKind == this.requestKind &&
            profile == appliedProfile && sessionLimit == appliedLimit &&
            sessionPackage == activePackage
        ) {
            eventSink("gosterge.oturumTekrar")
            return
        }
        // Bekleyen bir kopma nedeni varsa eski oturum onunla kesilir,
        // yoksa temiz bir "yenidenAc" olarak biter.
        disconnectReason?.let { endSession(it, error = true) }
            ?: endSession("yenidenAc", error = false)
        // The old session ends before its state is replaced, so its end line still shows the old
        // profile, limit and id.
        this.profile = profile
        speedLimit = sessionLimit
        this.modelId = modelId
        this.requestKind = requestKind
        appliedProfile = profile
        appliedLimit = sessionLimit
        activePackage = sessionPackage
        // requestStartMs also serves as the session id in every log line.
        requestStartMs = clock()
        sessionStartMs = clock()
        sessionOpenMs = null
        transferInfo = ""
        val info = sessionPackage?.let { " paket=$it" }.orEmpty()
        log("oturumIstek", "bilgi", "kip=$requestKind$info")
    }

    @Synchronized
    fun markDisconnected(reason: String) {
        // Calls with no request are ignored. Only the first disconnect reason is kept until it is
        // resolved.
        if (sessionStartMs == null) return
        if (disconnectReason != null) return
        if (sessionOpenMs == null) {
            // Acilmadan koptu: bekleyen istek hemen kesilir.
            endSession(reason.take(40), error = true)
        } else {
            // Acik oturum: kopma kesin degil; neden ve zaman saklanir, sonraki
            // ayna guncellemesi oturumu surdurur ya da kapatir.
            disconnectReason = reason.take(40)
            disconnectMs = clock()
        }
    }

    @Synchronized
    fun onMirrorUpdate(
        displayState: String,
        displayId: Int,
        detectedProfile: String,
        detectedLimit: Int,
        helperInactive: Boolean,
        error: String,
        source: String,
        transfer: String,
    ) {
        val displayLabel = source
        val transferLabel = transfer
        // An error is logged only when its text changes, even when no session exists.
        if (error != lastError) {
            lastError = error
            if (error.isNotEmpty()) log("aynaKayitHata", "hata", "tur=${error.take(40)}")
        }
        if (sessionStartMs == null) return
        val pendingDisconnect = disconnectReason
        // A closed display before opening, with no pending reason and no helper fault, leaves the
        // request waiting.
        if (displayState == "kapal\u0131") {
            if (pendingDisconnect != null) endSession(pendingDisconnect, error = true)
            else if (helperInactive) endSession("yardimciHata", error = true)
            else if (sessionOpenMs != null) endSession("beklenmedikKapanma", error = true)
            return
        }
        // Updates without a positive display id neither open the session nor clear a pending
        // disconnect.
        if (displayId <= 0) return
        if (transferLabel.isNotEmpty()) transferInfo = transferLabel
        // Surmus oturum canli: bekleyen kopma niyeti temizlenir.
        // Aciksa bu yeniden-baglanmayi logla.
        if (pendingDisconnect != null) {
            disconnectReason = null
            if (sessionOpenMs != null) {
                log("oturumSurdu", "bilgi", "neden=$pendingDisconnect kopukMs=${clock() - disconnectMs}")
            }
        }
        // The detected profile and limit override the values chosen at request time.
        profile = when (detectedProfile) {
            "sl7" -> "sl7"
            "adas" -> "adas"
            else -> "standart"
        }
        speedLimit = detectedLimit
        if (sessionOpenMs != null && displayLabel == "yenidenBaglandi") {
            log("yenidenBaglandi", "bilgi", "ekran=$displayId")
        }
        // For example, a start at 1000 and a clock of 2500 log acilisMs=1500. Unknown path labels
        // are logged as bilinmiyor.
        if (sessionOpenMs == null) {
            sessionOpenMs = clock()
            lastBeatMs = clock()
            lastPulseMs = clock()
            val path = if (displayLabel in listOf("icerik", "oturum", "hazirTaban")) displayLabel else "bilinmiyor"
            log("oturumAcildi", "bilgi", "acilisMs=${clock() - sessionStartMs!!} yol=$path")
        } else if (clock() - lastBeatMs >= 60_000) {
            lastBeatMs = clock()
            // Dakikalik nabiz yalniz olay olarak gider; ~15 dakikada bir
            // gunluge tek satir duser.
            if (clock() - lastPulseMs >= 900_000) {
                lastPulseMs = clock()
                log("oturumNabiz", "bilgi", "sureMs=${clock() - sessionOpenMs!!}")
            } else {
                eventSink("gosterge.oturumNabiz")
            }
        }
    }

    /**
     * Reports an open duration of 0 and acildi=0 for a session that never opened. Profile, limit
     * and package stay set until the next request.
     */
    private fun endSession(reason: String, error: Boolean) {
        if (sessionStartMs == null) return
        log(
            if (error) "oturumKesildi" else "oturumBitti",
            if (error) "hata" else "bilgi",
            "neden=$reason sureMs=${sessionOpenMs?.let { clock() - it } ?: 0} " +
                "acildi=${if (sessionOpenMs != null) 1 else 0}",
        )
        sessionStartMs = null
        sessionOpenMs = null
        disconnectReason = null
    }

    /**
     * Transfer info is appended only when known, and trim drops the trailing space if extra is
     * empty.
     */
    private fun log(event: String, level: String, extra: String) {
        val transfer = if (transferInfo.isNotEmpty()) " aktarim=$transferInfo" else ""
        logger.log("gosterge.$event", level, buildString {
            append("yontem=").append(profile).append(" profil=").append(speedLimit)
            append(" model=").append(modelId).append(" id=").append(requestStartMs)
            append(transfer).append(" ").append(extra)
        }.trim())
    }
}
