/*
 * Builds and caches one key-to-text table per language code. getBundle is the entry point and
 * lookup reads from it. A language listed in AppLanguages with a parent starts from a copy of the
 * parent's table and overlays the entries of its JSON resource via dilYukle. Any other code gets
 * the merge of every provider's table for that code. Each result is stored in cache, so later
 * calls for the same code return the same map without rebuilding it.
 */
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
     * Built tables keyed by language code. It is filled only through putIfAbsent in getBundle, so
     * each code keeps the first table stored for it.
     */
    val cache = ConcurrentHashMap<String, Map<String, Any>>()

    /** Dilin tablosundaki değer; anahtar yoksa null. */
    fun lookup(dil: String, anahtar: String): Any? = getBundle(dil)[anahtar]

    /** Temel dili olmayan dillerin çevirilerini sağlayan kaynaklar. */
    val providers: List<LocalizedTexts> = listOf(
        AdasTranslations.INSTANCE,
        DriveSettingsTexts.INSTANCE,
        ClusterStrings3.instance,
        ClusterCardTexts.INSTANCE,
        CarLinkAlertStrings.INSTANCE,
        CameraStatusMessages.INSTANCE,
        SentryStrings.INSTANCE,
        SafePlaceStrings.INSTANCE,
        DetectionAreaStrings.INSTANCE,
        LocalizedStrings3.INSTANCE,
        SetupStrings.INSTANCE,
        LinkAccountStrings.INSTANCE,
        LocalizedStrings9.instance,
        TranslationTable2,
        CameraSettings,
        PermissionSetupStrings.INSTANCE,
        ParkMonitorMessages.INSTANCE,
        ScreenAlertStrings.INSTANCE,
        LocalizedStrings14.INSTANCE,
        LocalizedStrings.INSTANCE,
        AppSummary.INSTANCE,
        CameraTestStrings.INSTANCE,
        BackgroundStrings.INSTANCE,
        RecordingNotices.INSTANCE,
        TranslationTable3.INSTANCE,
        DashcamStrings2.instance,
        LocalizedStrings2.INSTANCE,
        NetworkStrings.instance,
        LocalizedStrings8.INSTANCE,
        VehicleStatusTranslations.INSTANCE,
        PowerLabels.INSTANCE,
        LightStatusStrings.INSTANCE,
        GpsHeightStrings.INSTANCE,
        ScoreHelpTexts.INSTANCE,
        TranslationTable.INSTANCE,
        LocaleStrings3.INSTANCE,
        TranslationTables.INSTANCE,
        LocaleStrings2.INSTANCE,
        UpdateNoticeStrings.INSTANCE,
        UpdateStrings.instance,
        LocaleStrings4.INSTANCE,
        LocaleStrings.INSTANCE,
        LocalizedStrings13.instance,
        InfoStripStrings.INSTANCE,
        DashcamStrings.INSTANCE,
        UnitStrings.INSTANCE,
        LockStrings.INSTANCE,
        AppearanceStrings.INSTANCE,
        NearbyStationStrings.INSTANCE,
        LocalizedStrings7.INSTANCE,
        CarTranslations.INSTANCE,
        Translations.instance,
        AppStrings.INSTANCE,
        LocalizedStrings6.instance,
        PerfStrings.INSTANCE,
        SupportStrings.INSTANCE,
        FeatureTranslations.instance,
        LocalizedStrings12.INSTANCE,
        KeyWatchTexts.INSTANCE,
        AbrpStrings.INSTANCE,
        MediaStrings.INSTANCE,
        LocalizedStrings10.INSTANCE,
        SearchLocalization.INSTANCE,
        ClimateStrings.INSTANCE,
        AutomationStrings,
        BannerKind.INSTANCE,
        MusicSourceStrings.INSTANCE,
        LocalizedMessages.INSTANCE,
        ClusterLayouts.INSTANCE,
        ClusterMapStrings.INSTANCE,
        PanoramaStrings.INSTANCE,
        RotationStrings.INSTANCE,
        RecentAppsLabels.INSTANCE,
        TripLabels.INSTANCE,
        SplitScreenStrings.INSTANCE,
        SpeedLabels.INSTANCE,
        CarModelStrings.INSTANCE,
        CameraLabels.INSTANCE,
        ClusterStrings2.INSTANCE,
        EnergyStringTable.INSTANCE,
        LayoutStrings.INSTANCE,
        ReleaseNotesStrings.INSTANCE,
        UiStrings.instance,
        RepairStrings.INSTANCE,
        WidgetButtonStrings.INSTANCE,
        LocalizedStrings15.INSTANCE,
        LocalizedStrings5.INSTANCE,
        EngineSoundStrings.INSTANCE,
        AmbientLightStrings.INSTANCE,
        SplitScreenStrings2.INSTANCE,
        RemoteControlStrings.INSTANCE,
        DrivingSceneStrings.INSTANCE,
        ScreenLockStrings.INSTANCE,
        CarTransferStrings.INSTANCE,
        DesignTranslations.INSTANCE,
        DialPhotoStrings.INSTANCE,
        RecordingMessages.INSTANCE,
        DataControlTexts.INSTANCE,
        WallpaperLabels.INSTANCE,
        LocalizedStrings4.INSTANCE,
        AppStrings2.instance,
        ChargingPriceStrings.INSTANCE,
        // Tables the list named under lost names (no class of those names exists): their place in the list is unknown.
        ApiClient.INSTANCE,
        CameraMode2.INSTANCE,
        HeaderContent.instance,
        LocalizedLabels.INSTANCE,
        LocalizedStrings11.INSTANCE,
        RuleLabels.instance,
        SoundLabels.INSTANCE,
        TestVersionStrings.INSTANCE,
        TranslationCatalog,
        // Turkish texts of the keys no table above holds (other languages fall back to them).
        FallbackTexts,
    )

    /** `dil/<dil>.json` kaynağını okur: iç içe nesneler anahtar→metin tablosu,
     *  diğer değerler metin olur. Okunamazsa boş tablo döner. */
    fun dilYukle(dil: String): Map<String, Any> =
        runCatching {
            // Both !! throw if there is no class loader or no resource. runCatching turns that, or
            // any JSON parse error, into an empty table for the whole file, never a partial one.
            val metin = Translations2::class.java.classLoader!!
                .getResourceAsStream("dil/$dil.json")!!
                .use { String(it.readBytes(), Charsets.UTF_8) }
            val json = JSONObject(metin)
            buildMap<String, Any> {
                for (anahtar in json.keys()) {
                    val deger = json.get(anahtar)
                    if (deger is JSONObject) {
                        // A nested object becomes an inner map from each of its keys to its string
                        // value. For example, {"a":{"x":"1"},"b":2} gives a→{x→"1"} and b→"2".
                        put(anahtar, deger.keys().asSequence().associateWith { deger.getString(it) })
                    } else {
                        put(anahtar, deger.toString())
                    }
                }
            }
        }.getOrDefault(emptyMap())

    /**
     * Double-checked lookup. The unlocked cache read serves tables that are already built, and the
     * re-read inside synchronized stops two threads from building the same language at once. The
     * recursive call for a parent takes the same monitor again, which the JVM allows because
     * monitors are reentrant.
     */
    fun getBundle(dil: String): Map<String, Any> =
        cache[dil] ?: synchronized(cache) {
            // Example: a code "xx" whose entry has parent "tr" copies the "tr" table, which may
            // itself be built here first. putAll then adds dil/xx.json on top, so keys in that
            // file override the parent's values.
            cache[dil] ?: (AppLanguages.allLanguages.firstOrNull { it.code == dil }?.parent
                ?.let { HashMap<String, Any>(getBundle(it)).apply { putAll(dilYukle(dil)) } }
                ?: HashMap<String, Any>(16384).apply {
                    // Providers are merged in list order, so a key present in several tables ends
                    // with the value from the last one. A provider with no table for this code
                    // yields null and is skipped. An unknown code still gets a table, possibly
                    // empty, and it is cached.
                    for (kaynak in providers) {
                        (kaynak.translations[dil] as Map<String, Any>?)?.let { putAll(it) }
                    }
                })
                .let { cache.putIfAbsent(dil, it) ?: it }
        }
}
