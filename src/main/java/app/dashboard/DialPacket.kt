package app.dashboard

import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Kadrana giden tam durum paketi. [toJson] paketi kısa anahtarlı bir
 * JSON nesnesine çevirir; boş ya da eksik alanların anahtarı yazılmaz.
 */
data class DialPacket(
    val data: GaugeData,
    val settings: DialSettings,
    val daytime: Boolean,
    val stripHidden: Boolean,
    val parts: Set<String>,
    val connected: Boolean,
    val mode: String,
    val packet: String?,
    val license: Boolean,
    val language: String?,
    val unit: String?,
    val route: GaugeSettings,
    /** Önizleme; yoksa null. */
    val preview: RoadCondition?,
    val previewRemainingMs: Long,
    /** Hava kodu; yoksa null. */
    val weatherCode: Int?,
    val bodyColor: String?,
    val projection: String,
    val camera: String,
    val app: String,
    val appChannel: Int,
    /** Çevre verisi; yoksa null. */
    val environment: KadranCevre?,
    val time: Long,
    val sleep: Boolean,
    val selectionOutside: Boolean,
    val communityVersion: Int,
    val edge: EdgeInsets,
) {
    /**
     * putOpt drops a key when its value is null, so any null field is simply absent from the
     * packet. Floats are widened to Double before being stored.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("v", JSONObject().apply {
            putOpt("hz", data.speed?.toDouble())
            putOpt("gc", data.powerKw?.toDouble())
            putOpt("vt", data.gear)
            putOpt("sc", data.stateOfCharge?.toDouble())
            putOpt("sh", data.preciseSoc?.toDouble())
            putOpt("mn", data.rangeKm)
            put("sl", data.leftSignal)
            put("sg", data.rightSignal)
            put("fr", data.brake)
            putOpt("ds", data.outsideTemp)
            putOpt("nb", data.navTitle)
            putOpt("na", data.navSubtitle)
            // Yön göstergesinin yazısı yerine kodu yollanır.
            putOpt("ny", data.navDirection?.name)
            putOpt("mz", data.music)
            putOpt("sn", data.artist)
            putOpt("mq", data.musicSource)
            putOpt("md", data.driveMode)
            putOpt("tk", data.consumption)
            putOpt("tp", data.totalKm)
            put("ml", data.model)
            putOpt("hs", data.speedLimit)
            putOpt("hr", data.ready)
            // Ek veri varsayılan (boş) değerdeyse anahtar yazılmaz.
            putOpt("e", data.extra.takeIf { it != KadranEkVerisi() }?.let { x ->
                JSONObject().apply {
                    putOpt("y", x.yakit?.toDouble())
                    putOpt("ym", x.yakitMenzilKm)
                    putOpt("em", x.elektrikMenzilKm)
                    putOpt("en", x.enerjiModu)
                    putOpt("kw", x.kalanKwh?.toDouble())
                    putOpt("bc", x.bataryaC?.toDouble())
                    putOpt("gz", x.gaz?.toDouble())
                    putOpt("sr", x.sarjda)
                    putOpt("sg", x.sarjGucuKw?.toDouble())
                    putOpt("sd", x.sarjKalanDk)
                    putOpt("dv", x.devir?.toDouble())
                    putOpt("mk", x.medyaKonumMs)
                    putOpt("mz", x.medyaZamanMs)
                    putOpt("ms", x.medyaSureMs)
                    putOpt("mc", x.medyaCaliyor)
                    putOpt("bs", x.bataryaSagligi?.toDouble())
                    // Boş sinyal tablosu yazılmaz.
                    putOpt("sn", x.sinyaller.takeIf { it.isNotEmpty() }?.let { s ->
                        JSONObject().apply { s.forEach { (k, v) -> put(k as String, (v as Number).toDouble()) } }
                    })
                }
            })
        })
        put("a", settings.serialize(true))
        put("g", daytime)
        put("s", stripHidden)
        put("p", JSONArray(parts.toList()))
        put("b", connected)
        put("k", mode)
        putOpt("pk", packet)
        put("l", license)
        putOpt("d", language)
        putOpt("bi", unit)
        put("yt", route.dialStyle.key)
        put("yh", route.showAir)
        put("ym", route.modeEnabled)
        put("yc", route.showRing)
        put("ytp", route.showTop)
        put("ybk", route.largeDial)
        putOpt("yoh", preview?.weather?.code)
        putOpt("yom", preview?.driveMode?.code)
        // This is always written, even when preview is null and "yoh" and "yom" are absent.
        put("yok", previewRemainingMs)
        putOpt("h", weatherCode)
        putOpt("gr", bodyColor)
        put("pj", projection)
        put("km", camera)
        put("ug", app)
        put("uk", appChannel)
        putOpt("cv", environment?.let { cv ->
            JSONObject().apply {
                // Hedefler kısa dizilerle yazılır: yer, tür, x*10, y*10, ana.
                if (cv.hedefler.isNotEmpty()) {
                    val h = JSONArray()
                    cv.hedefler.forEach { e ->
                        h.put(JSONArray().put(e.yer.ordinal).put(e.tur.ordinal)
                            .put((e.x * 10f).roundToInt())
                            .put((e.y * 10f).roundToInt())
                            .put(if (e.ana) 1 else 0))
                    }
                    put("h", h)
                }
                // Sıfır değerler ve boş bit alanı yazılmaz.
                if (cv.solTip != 0) put("ls", cv.solTip)
                if (cv.sagTip != 0) put("rs", cv.sagTip)
                // Bit layout: 1 ldwSol, 2 ldwSag, 4 icc, 8 acc, 16 korSol, 32 korSag. For example,
                // acc with korSag gives 8 + 32 = 40.
                val bits = (if (cv.ldwSag) 2 else 0) or (if (cv.ldwSol) 1 else 0) or
                    (if (cv.icc) 4 else 0) or (if (cv.acc) 8 else 0) or
                    (if (cv.korSol) 16 else 0) or (if (cv.korSag) 32 else 0)
                if (bits != 0) put("b", bits)
                // Eğrilik 1e-5 ölçeğinde tam sayı olarak yazılır.
                cv.egrilik?.let { put("e", (it * 1e5f).roundToInt()) }
            }
        })
        put("z", time)
        put("u", sleep)
        put("sd", selectionOutside)
        put("ts", communityVersion)
        // Normalleştirilmiş kenar payları hepsi sıfırsa anahtar yazılmaz.
        val normalized = edge.normalize()
        // The emptiness test uses the normalized insets, but the array carries the raw edge values
        // in the order left, right, top, bottom.
        putOpt("kn", if (normalized.left == 0f && normalized.right == 0f &&
            normalized.top == 0f && normalized.bottom == 0f
        ) {
            null
        } else {
            JSONArray(listOf(
                edge.left.toDouble(), edge.right.toDouble(),
                edge.top.toDouble(), edge.bottom.toDouble(),
            ))
        })
    }

    /** The sleep switch's (StateCollector 4) name for [sleep]. */
    val asleep: Boolean get() = sleep

    /** This packet stamped with another frame time ([time]), as DiagnosticsTask republishes a stored one. */
    fun copy(timestamp: Long): DialPacket = copy(time = timestamp)

    /** WidgetUpdater's name for [settings]. */
    val config: DialSettings get() = settings

    /**
     * WidgetUpdater's snapshot copy under its names: [config] for [settings], [title] and [subtitle] for the
     * navigation title and subtitle in [data], [detail] for its track title, [selectedIndex] for the navigation
     * arrow (the [TurnDirection] ordinal, -1 none) and [updatedAt] for [time]. An empty text stands for none.
     */
    fun copy(config: DialSettings, title: String, subtitle: String, detail: String, selectedIndex: Int, updatedAt: Long): DialPacket =
        copy(
            settings = config,
            data = data.copy(
                navTitle = title.ifEmpty { null },
                navSubtitle = subtitle.ifEmpty { null },
                music = detail.ifEmpty { null },
                navDirection = TurnDirection.entries.getOrNull(selectedIndex),
            ),
            time = updatedAt,
        )

    /**
     * Labels here differ from the property names, so log text does not match the field names.
     */
    override fun toString(): String =
        "KadranPaketi(veri=$data, ayar=$settings, gunduz=$daytime, seritGizli=$stripHidden, parcalar=$parts" +
            ", bagli=$connected, kip=$mode, paket=$packet, lisans=$license, dil=$language, birim=$unit" +
            ", yol=$route, onizleme=$preview, onizlemeKalanMs=$previewRemainingMs, havaKod=$weatherCode, govdeRengi=" +
            "$bodyColor, projeksiyon=$projection, kamera=$camera, uygulama=$app, uygulamaKanal=$appChannel, cevre=" +
            "$environment, zaman=$time, uyku=$sleep, secimDisarida=$selectionOutside, toplulukSurum=$communityVersion" +
            ", kenar=$edge)"
}
