/*
 * Keeps the latest ScreenState in a volatile field that callers replace through update. describe
 * and buildLabel turn that state into short text, and reason explains why a visible screen is
 * unhealthy. For layouts, summarize lists item counts and section slots for each mode. log posts
 * that summary as a telemetry event when it differs from the previous one, or whenever the source
 * is "bozuk".
 */
package app.torvetro.ui

import app.telemetry.RecognitionUploader

/**
 * Ana ekran düzeni için tanı günlüğü: ekran durumunu ([current]) tutar,
 * bölme özetlerini çıkarır ve özet değiştiğinde kayda geçirir.
 */
object DebugLog {
    /**
     * Last summary seen by log. It is set before posting, so a failed post still suppresses the
     * same summary next time.
     */
    var lastSummary: String? = null
    @Volatile
    var current: ScreenState = ScreenState(false, "-", -1, true, 0, 0, true, false, "-", "-", false, false, false, false)
    var lastSource: String? = null
    var lastLogTime: Long = 0
    var lastLabel: String? = null

    fun describe(d: ScreenState): String =
        "baglam=${d.context} w=${d.widgetId} wg=${if (d.widgetVisible) 1 else 0} iz=${d.gridWidth}x${d.gridHeight}" +
                " ay=${if (d.mainNative) 1 else 0} tz=${if (d.healthy) 1 else 0} bolme=${d.partition} sahne=${d.scene}" +
                " yolda=${if (d.onRoad) 1 else 0}/${if (d.parkingSurface) 1 else 0} dikey=${if (d.vertical) 1 else 0}"

    fun summarize(d: Layout2): String {
        val pE = d.getItems(DriveMode.PARK)
        val jE = d.getItems(DriveMode.SURUS)
        val cE = d.getItems(DriveMode.SARJ)
        val sn = d.scene.key
        // The identity check means wall details appear only when background is that exact DUVAR
        // instance.
        val wall = if (d.background === CarRepository.DUVAR) {
            val vehicle = if (d.wallVehicle) 1 else 0
            "arka=duvar arac=$vehicle "
        } else {
            ""
        }
        return "p=${pE.size} s=${jE.size} c=${cE.size} sahne=$sn ${wall}oto=${if (d.auto) 1 else 0} " +
                "bP=${describeSlot(d.getSection(DriveMode.PARK))} bS=${describeSlot(d.getSection(DriveMode.SURUS))} " +
                "bC=${describeSlot(d.getSection(DriveMode.SARJ))}"
    }

    /**
     * Checks run in order and the first match wins. A vertical screen gives null only once
     * mainNative is true. For example, widgetId 3 with widgetVisible false gives "widgetSaydam".
     * Negative widgetIds fall through to null.
     */
    fun reason(d: ScreenState): String? =
        when {
            !d.visible || d.editing || d.healthy -> null
            !d.mainNative -> if (d.parkingSurface) "anaYerlesmediYoldaVar" else "anaYerlesmedi"
            d.vertical -> null
            d.widgetId == 0 -> "widgetYok"
            d.widgetId > 0 && !d.widgetVisible -> "widgetSaydam"
            d.widgetId > 0 && (d.gridWidth <= 0 || d.gridHeight <= 0) -> "izgaraOlcusuz"
            else -> null
        }

    @JvmStatic
    fun update(transform: (ScreenState) -> ScreenState) {
        // The transform always sees the current state. A result equal to it keeps the existing
        // instance.
        val next = transform(current)
        if (next != current) current = next
    }

    /**
     * For example, shape key "x" with sections "a" and "b" that is collapsed gives "x:a+b:k".
     */
    fun describeSlot(slot: PartitionLayoutState): String {
        val shape = slot.shape.key
        return "$shape:${slot.sections.joinToString("+") { it.key }}${if (slot.collapsed) ":k" else ""}"
    }

    fun buildLabel(): String {
        val state = current
        if (!state.visible) return "-"
        // Grid counts as present only when both dimensions are positive.
        val grid = if (state.gridWidth > 0 && state.gridHeight > 0) 1 else 0
        val why = reason(state)
        val suffix: String
        suffix = if (why == null) {
            ""
        } else {
            "/${why}"
        }
        // For example, widget 7, visible, a 4x2 grid, mainNative, no parking surface and healthy
        // gives "w7/g1/i1/a1/y0" with no suffix.
        val widgetStr = "w${state.widgetId}/g${if (state.widgetVisible) 1 else 0}/i${grid}" +
                "/a${if (state.mainNative) 1 else 0}/y${if (state.parkingSurface) 1 else 0}"

        return "$widgetStr$suffix"
    }

    /**
     * Bölmelerin özetini [kaynak] sebebiyle kaydeder; özet değişmediyse ve kaynak "bozuk" değilse yazmaz.
     * En az bir bölme boşsa veya kaynak "bozuk" ise seviye "uyari", değilse "bilgi" olur.
     */
    @Synchronized
    fun log(kaynak: String, d: Layout2) {
        val s = summarize(d)
        // A "bozuk" source skips the duplicate check, so it always reaches the post call.
        if (s == lastSummary && kaynak != "bozuk") return
        lastSummary = s
        // True when any DriveMode has no items, which raises the level to "uyari".
        val gecirgen = DriveMode.entries.any { d.getItems(it).isEmpty() }
        // Any failure from the uploader is caught here, so a post error does not escape log.
        runCatching {
            RecognitionUploader.postEvent("anaEkran.duzen", "uygulama", if (gecirgen || kaynak == "bozuk") "uyari" else "bilgi", null, null, null, kaynak, s)
        }
    }
}
