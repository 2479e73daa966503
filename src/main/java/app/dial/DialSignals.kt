package app.dial

import android.content.Context
import app.automation.SignalCatalog
import app.automation.SignalReader
import app.loader.DialLoader
import app.dashboard.DialSettings
import app.dashboard.DisplayMode2
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.KorNoktaCan
import app.torvetro.arac.byd.OkumaPlani

/**
 * Etkin kadranın istediği sinyal kümesini tutar ve okuma planına aktarır.
 */
object DialSignals {
    // Kadranın ilk yerleşiminden okunan bayrak; kadran yüklenmediyse null.
    @Volatile
    var dialEnabled: Boolean? = null

    /** The loaded dial's own camera choice (null without a dial); KadranKopruServisi prefers it. */
    val cameraOverride: Boolean? get() = dialEnabled

    /**
     * The last applied set; applySignals compares against it to skip repeats.
     */
    @Volatile
    var signals: Set<String> = emptySet()

    // Son işlenen "dosya:indeks" anahtarı; aynı anahtar yeniden işlenmez.
    @Volatile
    var dialKey: String? = null

    /**
     * An equal set returns early, so the read plan and event only go out on change.
     */
    fun applySignals(signals: Set<String>) {
        if (signals == DialSignals.signals) return
        DialSignals.signals = signals
        // Her sinyalin gerektirdiği CAN sinyallerini topla.
        val wantedCan = HashSet<String>()
        // Keys with no spec add no CAN signals.
        for (key in signals) wantedCan.addAll(SignalReader.signalSpecs[key] ?: emptyList())
        OkumaPlani.kadranAyarla(wantedCan)
        // True when any requested signal is a corner-point key.
        KorNoktaCan.kadranIstiyor = signals.any { it in SignalReader.cornerPointKeys }
        RecognitionUploader.postEvent("kadran.topluluk", "uygulama", "bilgi", hash = "veri", zarfMesaj = "sinyal=${signals.size} ${signals.sorted().joinToString(",")}".take(400))
    }

    /**
     * Not in TASARIM mode, dosya is null and the dial clears to empty signals.
     */
    fun refreshDial(c: Context, ayar: DialSettings, jemel: Int) {
        // Kadran dosyası yalnız tasarım kipinde kullanılır.
        val dosya = ayar.community?.takeIf { ayar.source == DisplayMode2.TASARIM }
        // The key is "file:jemel", e.g. "null:3" outside design mode.
        val bulanik = "$dosya:$jemel"
        if (bulanik == dialKey) return
        // Stored before loading, so a failed load is not retried for the same key.
        dialKey = bulanik
        // A loader exception is treated as no dial.
        val j = dosya?.let { runCatching { DialLoader.load(c, it) }.getOrNull() }
        if (j != null) SignalCatalog.loadCatalogs(c)
        // Null without a dial; false unless the first layout is an enabled DialLayout.
        dialEnabled = j?.let { (it.layouts.firstOrNull() as? DialLayout)?.enabled == true }
        val zoneSignals = j?.let {
            val set = LinkedHashSet<String>()
            // Keeps first-seen order and drops signals repeated across zones.
            for (zone in it.zones) set.addAll(zone.signals)
            set
        }
        applySignals(zoneSignals ?: emptySet())
    }

}
