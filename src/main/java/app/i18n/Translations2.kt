package app.i18n

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Dillerin çeviri tabloları. Temel dili olan bir dil, temelinin tablosunu alıp
 * kendi JSON kaynağıyla ([dilYukle]) geçersiz kılar; temeli olmayan bir dilin
 * tablosu [providers] içindeki kaynaklardan birleştirilir.
 */
object Translations2 {

    /**
     * Per-language tables. Entries are only ever added, never replaced, so a table (even an empty
     * one) stays fixed once built.
     */
    val cache = ConcurrentHashMap<String, Map<String, Any>>()

    /** Dilin tablosundaki değer; anahtar yoksa null. */
    fun lookup(dil: String, anahtar: String): Any? = getBundle(dil)[anahtar]

    /** Temel dili olmayan dillerin çevirilerini sağlayan kaynaklar. */
    val providers: List<TranslationSource> = listOf(
        AdasTranslations,
        DriveSettingsTexts,
        ClusterStrings3,
        ClusterCardTexts,
        CarLinkAlertStrings,
        CameraStatusMessages,
        SentryStrings,
        AutomationEngine,
        SafePlaceStrings,
        DetectionAreaStrings,
        LocalizedStrings3,
        SetupStrings,
        LinkAccountStrings,
        LocalizedStrings9,
        TranslationTable2,
        CameraSettings,
        AcPrefs,
        PermissionSetupStrings,
        ParkMonitorMessages,
        ScreenAlertStrings,
        LocalizedStrings14,
        LocalizedStrings,
        HistoryTexts,
        CameraTestStrings,
        BackgroundStrings,
        RecordingNotices,
        TranslationTable3,
        DashcamStrings2,
        LocalizedStrings2,
        NetworkStrings,
        LocalizedStrings8,
        VehicleStatusTranslations,
        PowerLabels,
        LightStatusStrings,
        GpsHeightStrings,
        ScoreHelpTexts,
        TranslationTable,
        ChannelCloser,
        LocaleStrings3,
        TranslationTables,
        LocaleStrings2,
        LockMap,
        UpdateNoticeStrings,
        UpdateStrings,
        LocaleStrings4,
        LocaleStrings,
        LocalizedStrings13,
        InfoStripStrings,
        DashcamStrings,
        LocaleTranslations,
        UnitStrings,
        LockStrings,
        LiveViewStrings,
        AppearanceStrings,
        NearbyStationStrings,
        LocalizedStrings7,
        EdgeInsets,
        CarTranslations,
        Translations,
        LocaleTranslations2,
        AppStrings,
        LocalizedStrings6,
        PerfStrings,
        SupportStrings,
        FeatureTranslations,
        LocalizedStrings12,
        KeyWatchTexts,
        AppState,
        AccountState,
        ApiException,
        AbrpStrings,
        MediaStrings,
        LocalizedStrings10,
        AnimatedValue,
        SearchLocalization,
        ClimateStrings,
        CategoryHelper,
        AutomationStrings,
        TripStrings,
        CachedArtwork,
        DelayEmitter,
        MusicSourceStrings,
        LocalizedMessages,
        ClusterLayouts,
        ClusterStrings,
        ClusterMapStrings,
        PanoramaStrings,
        RotationStrings,
        RecentAppsLabels,
        TripLabels,
        SplitScreenStrings,
        SpeedLabels,
        CarModelStrings,
        LocalizedStrings16,
        CameraLabels,
        ClusterStrings2,
        EnergyStringTable,
        LayoutStrings,
        ReleaseNotesStrings,
        UiStrings,
        RepairStrings,
        WidgetButtonStrings,
        LocalizedStrings15,
        LocalizedStrings5,
        EngineSoundStrings,
        AmbientLightStrings,
        SplitScreenStrings2,
        RemoteControlStrings,
        DrivingSceneStrings,
        SegmentKey,
        ScreenLockStrings,
        CarTransferStrings,
        DesignTranslations,
        DialPhotoStrings,
        GearboxMode,
        RecordingMessages,
        DataControlTexts,
        WallpaperLabels,
        LocalizedStrings4,
        AppStrings2,
        ChargingPriceStrings,
    )

    /** `dil/<dil>.json` kaynağını okur: iç içe nesneler anahtar→metin tablosu,
     *  diğer değerler metin olur. Okunamazsa boş tablo döner. */
    fun dilYukle(dil: String): Map<String, Any> =
        runCatching {
            // A missing class loader or resource throws here and is caught below, giving an empty
            // table.
            val metin = Translations2::class.java.classLoader!!
                .getResourceAsStream("dil/$dil.json")!!
                .use { String(it.readBytes(), Charsets.UTF_8) }
            // Any parse failure, including one in a single entry, discards the whole file rather
            // than keeping the entries read so far.
            val json = JSONObject(metin)
            buildMap<String, Any> {
                for (anahtar in json.keys()) {
                    val deger = json.get(anahtar)
                    if (deger is JSONObject) {
                        put(anahtar, deger.keys().asSequence().associateWith { deger.getString(it) })
                    } else {
                        // Numbers, booleans and arrays keep their JSON text, and a JSON null
                        // becomes the text "null".
                        put(anahtar, deger.toString())
                    }
                }
            }
        }.getOrDefault(emptyMap())

    /**
     * Lock-free read first. A child copies its parent's table and overlays its own JSON, e.g.
     * parent {a=1,b=2} plus file {b=3} gives {a=1,b=3}. The parent is built by a nested call on
     * the same reentrant lock.
     */
    fun getBundle(dil: String): Map<String, Any> =
        cache[dil] ?: synchronized(cache) {
            // Check again under the lock so a table another thread built first is returned.
            cache[dil] ?: (AppLanguages.allLanguages.firstOrNull { it.code == dil }?.parent
                ?.let { HashMap<String, Any>(getBundle(it)).apply { putAll(dilYukle(dil)) } }
                ?: HashMap<String, Any>(16384).apply {
                    // List order matters: for a duplicate key, the later provider's value wins.
                    for (kaynak in providers) {
                        // Providers with no entry for this language are skipped, so an unknown
                        // code yields an empty table.
                        kaynak.translations[dil]?.let { putAll(it) }
                    }
                })
                .let { cache.putIfAbsent(dil, it) ?: it }
        }
}
