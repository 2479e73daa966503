package app.dashboard

/**
 * Dashboard dial settings: design, data source, visible gauges, projection and camera.
 * [topluluk] and [uygulama] are optional trailing parts of the serialized form.
 */
data class KadranAyari(
    val tasarim: DisplayMode,
    val kaynak: DialSource,
    val gostergeler: Set<DashboardItem>,
    val projeksiyon: ProjectionSettings,
    val kamera: CameraDialSettings,
    val topluluk: String?,
    val uygulama: String?,
) {

    /** Default settings for the given design. */
    constructor(tasarim: DisplayMode = DisplayMode.UFUK) : this(
        tasarim = tasarim,
        kaynak = DialSource.TASARIM,
        gostergeler = defaultGauges,
        projeksiyon = ProjectionSettings(inDesignMode = true),
        kamera = CameraDialSettings(),
        topluluk = null,
        uygulama = null,
    )

    /** Returns a copy with [gauge] shown or hidden. */
    fun withGauge(gauge: DashboardItem, enabled: Boolean): KadranAyari =
        copy(gostergeler = if (enabled) gostergeler + gauge else gostergeler - gauge)

    /**
     * Serializes the settings as `design|source|gauges|projection|camera`, followed by
     * `|topluluk` or, when [includeApplication] and [uygulama] is set, `|topluluk|uygulama`.
     */
    fun serialize(includeApplication: Boolean): String {
        // Walking the enum entries writes gauges in declaration order, so the output does not
        // depend on set order.
        val gauges = DashboardItem.entries.filter { it in gostergeler }
            .joinToString(",") { it.key }
        // Eleven comma-separated fields; the layout key gets a "tasarim:" prefix in design mode.
        val projection = with(projeksiyon) {
            listOf(
                (if (inDesignMode) "tasarim:" else "") + layout.key,
                formatFloat(left),
                formatFloat(top),
                formatFloat(right),
                formatFloat(bottom),
                formatFloat(near),
                formatFloat(far),
                formatFloat(tilt),
                if (fill) "1" else "0",
                if (autoFit) "1" else "0",
                position.key,
            ).joinToString(",")
        }
        val camera = with(kamera) {
            // Rules are joined with "+" because "," already separates the camera fields.
            val ruleKeys = DisplayRule.entries.filter { it in rules }.joinToString("+") { it.key }
            // The camera part has six fields, or seven when slowKmh differs from 40.
            val parts = listOf(
                layout.key,
                ruleKeys,
                formatCameraFloat(nearDistance),
                formatCameraFloat(horizon),
                formatCameraFloat(height),
                if (mirror) "1" else "0",
            )
            // The speed is only written when it differs from 40.
            (parts + listOfNotNull(slowKmh.takeIf { it != 40 }?.toString())).joinToString(",")
        }
        // When uygulama is written, a missing topluluk becomes an empty field, so uygulama stays
        // in the seventh position.
        val tail = if (includeApplication && uygulama != null) {
            "|${topluluk ?: ""}|$uygulama"
        } else if (topluluk != null) {
            "|$topluluk"
        } else {
            ""
        }
        return "${tasarim.key}|${kaynak.key}|$gauges|$projection|$camera$tail"
    }

    companion object {
        /** Gauges shown by default. */
        val defaultGauges = setOf(
            DashboardItem.HIZ,
            DashboardItem.VITES,
            DashboardItem.BATARYA,
            DashboardItem.MENZIL,
            DashboardItem.GUC,
            DashboardItem.NAV,
        )
    }
}
