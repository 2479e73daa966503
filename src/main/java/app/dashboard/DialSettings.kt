package app.dashboard

/**
 * Dashboard dial settings: design, data source, visible gauges, projection and camera.
 * [topluluk] and [uygulama] are optional trailing parts of the serialized form.
 */
data class DialSettings(
    @JvmField
    val design: StringCallback,
    @JvmField
    val source: DisplayMode2,
    @JvmField
    val gauges: Set<DashboardItem>,
    val projection: ProjectionSettings,
    @JvmField
    val camera: CameraDialSettings,
    val community: String?,
    val application: String?,
) {

    /** Default settings for the given design. */
    constructor(design: StringCallback = StringCallback.UFUK) : this(
        design = design,
        source = DisplayMode2.TASARIM,
        gauges = defaultGauges,
        projection = ProjectionSettings(inDesignMode = true),
        camera = CameraDialSettings(),
        community = null,
        application = null,
    )

    /** [source] as Java reads it (DashboardScreens). */
    @JvmField
    val mode: DisplayMode2 = source

    /** The community dial's id (the launch guard keys its records by it); null for the built-in designs. */
    val id: String? get() = community

    /** SizeReportCoroutine's name for [projection]. */
    val profile: ProjectionSettings get() = projection

    /** Returns a copy with [gauge] shown or hidden. */
    fun withGauge(gauge: DashboardItem, enabled: Boolean): DialSettings =
        copy(gauges = if (enabled) gauges + gauge else gauges - gauge)

    /**
     * Serializes the settings as `design|source|gauges|projection|camera`, followed by
     * `|topluluk` or, when [includeApplication] and [uygulama] is set, `|topluluk|uygulama`.
     */
    fun serialize(includeApplication: Boolean): String {
        // Walking the enum entries writes gauges in declaration order, so the output does not
        // depend on set order.
        val gaugeText = DashboardItem.entries.filter { it in gauges }
            .joinToString(",") { it.key }
        // Eleven comma-separated fields; the layout key gets a "tasarim:" prefix in design mode.
        val projectionText = with(projection) {
            listOf(
                (if (inDesignMode) "tasarim:" else "") + layout.key,
                KadranController.formatFloat(left),
                KadranController.formatFloat(top),
                KadranController.formatFloat(right),
                KadranController.formatFloat(bottom),
                KadranController.formatFloat(near),
                KadranController.formatFloat(shiftX),
                KadranController.formatFloat(shiftY),
                if (fill) "1" else "0",
                if (autoFit) "1" else "0",
                position.key,
            ).joinToString(",")
        }
        val cameraText = with(camera) {
            // Rules are joined with "+" because "," already separates the camera fields.
            val ruleKeys = DisplayRule.entries.filter { it in rules }.joinToString("+") { it.key }
            // The camera part has six fields, or seven when slowKmh differs from 40.
            val parts = listOf(
                layout.key,
                ruleKeys,
                KadranController.formatCompact(nearDistance),
                KadranController.formatCompact(horizon),
                KadranController.formatCompact(correction),
                if (mirror) "1" else "0",
            )
            // The speed is only written when it differs from 40.
            (parts + listOfNotNull(slowKmh.takeIf { it != 40 }?.toString())).joinToString(",")
        }
        // When uygulama is written, a missing topluluk becomes an empty field, so uygulama stays
        // in the seventh position.
        val tail = if (includeApplication && application != null) {
            "|${community ?: ""}|$application"
        } else if (community != null) {
            "|$community"
        } else {
            ""
        }
        return "${design.key}|${source.key}|$gaugeText|$projectionText|$cameraText$tail"
    }

    companion object {
        /**
         * [copy] as compiled callers call it: each bit of [mask] set keeps the field of [settings] in that place
         * (bit 0 design ... bit 6 application), a clear bit takes the argument.
         */
        @JvmStatic
        fun copy(
            settings: DialSettings, design: StringCallback?, source: DisplayMode2?, gauges: Set<DashboardItem>?,
            projection: ProjectionSettings?, camera: CameraDialSettings?, community: String?, application: String?,
            mask: Int,
        ): DialSettings = settings.copy(
            design = if (mask and 1 != 0) settings.design else design!!,
            source = if (mask and 2 != 0) settings.source else source!!,
            gauges = if (mask and 4 != 0) settings.gauges else gauges!!,
            projection = if (mask and 8 != 0) settings.projection else projection!!,
            camera = if (mask and 16 != 0) settings.camera else camera!!,
            community = if (mask and 32 != 0) settings.community else community,
            application = if (mask and 64 != 0) settings.application else application,
        )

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
