/*
 * Holds the main screen's layout settings and turns them into JSON and back. These are the card
 * places for each drive mode, the top bar choices, the partition layouts and the road-scene
 * options. The class is immutable, so every change returns a new instance through copy. toJson
 * leaves out many optional values when they equal the no-arg constructor's values, and fromJson
 * refills any missing entry from a fresh default instance. Several members are plain aliases that
 * return the same state under other names. loadMissingKeys fills a result map key by key on the IO
 * dispatcher.
 */
package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Ana ekran düzeni: sürüş modu başına konteyner konumları, üst çubuk seçimleri,
 * bölme dizilimleri ve yolda sahnesinin ayarları.
 */
data class Layout2(
    val layouts: Map<DriveMode, List<Place>>,
    @JvmField
    val auto: Boolean,
    val top: Set<TopBarItem>,
    @JvmField
    val gateIcons: Boolean,
    @JvmField
    val tires: Boolean,
    val topLeft: Set<TopBarItem>,
    val topView: ChartEntry,
    val scene: MovementKind,
    /** Bölme dizilimi: yalnız varsayılandan sapanlar tutulur. */
    val sections: Map<DriveMode, PartitionLayoutState>,
    @JvmField
    val roadWait: Boolean,
    @JvmField
    val roadEdge: Boolean,
    @JvmField
    val roadCorner: Boolean,
    @JvmField
    val roadSurround: Boolean,
    @JvmField
    val roadFlow: Boolean,
    val pose: VehicleStopState,
    val roadView: RoadView,
    val roadBody: RoadBody,
    @JvmField
    val background: CarRepository,
    @JvmField
    val wallVehicle: Boolean,
) {
    /**
     * These values are the baseline that toJson compares against when it leaves fields out, and
     * that fromJson falls back to. An empty sections map means every mode reads the default
     * partition layout through getSection.
     */
    constructor() : this(
        defaults,
        true,
        TopBarItem.entries.filter { it.shownByDefault }.toSet(),
        true,
        true,
        emptySet(),
        ChartEntry.TORVETRO,
        MovementKind.DURAGAN,
        emptyMap(),
        false,
        true,
        true,
        true,
        true,
        VehicleStopState(),
        RoadView.YAKIN,
        RoadBody.GERCEKCI,
        CarRepository.STUDYO,
        true,
    )

    /** Bir modun bölme dizilimi — kayıt yoksa varsayılan. */
    fun getSection(driveMode: DriveMode): PartitionLayoutState = sections[driveMode] ?: PartitionLayoutState()

    /** SpeedometerScreen's names: the layout of a drive state, and whether layouts follow the drive state (auto). */
    fun layoutFor(driveMode: DriveMode): PartitionLayoutState = getSection(driveMode)
    /**
     * Holds no state of its own: it always mirrors auto.
     */
    val perDriveState: Boolean get() = auto

    /** Varsayılana dönen bölme kaydı silinir, yalnız sapanlar tutulur. */
    fun withSection(driveMode: DriveMode, d: PartitionLayoutState): Layout2 {
        // Pruning default entries keeps sections empty when no mode deviates, so toJson then
        // writes no "bolme" object at all. For example, withSection(PARK, d) where d reports
        // isDefault() removes the PARK key.
        val temiz = if (d.isDefault()) sections - driveMode else sections + (driveMode to d)
        return copy(sections = temiz)
    }

    fun hasTires(): Boolean = tires

    /**
     * Replaces the whole list for that mode and leaves the other modes untouched. Nothing checks
     * whether the places overlap.
     */
    fun withItems(driveMode: DriveMode, liste: List<Place>): Layout2 =
        copy(layouts = layouts + (driveMode to liste))

    /** Varsayılan değerdeki isteğe bağlı alanlar yazılmaz. */
    fun toJson(): JSONObject {
        // Every object starts with the version marker 1.
        val o = JSONObject().put("surum", 1)
        // Every mode is written, including ones missing from layouts. Those become an empty array,
        // which fromJson reads back as an empty list rather than the defaults.
        for (driveMode in DriveMode.entries) {
            val liste = JSONArray()
            // Each card is a positional array: key, column, row, width, height, flat, unlabeled,
            // then packageName only when it is non-null. fromJson reads index 7 only when the
            // array is longer than 7.
            for (konum in getItems(driveMode)) liste.put(
                JSONArray().put(konum.type.key).put(konum.column).put(konum.row).put(konum.width).put(konum.height)
                    .put(konum.flat).put(konum.unlabeled).apply { konum.packageName?.let { put(it) } })
            o.put(driveMode.name.lowercase(), liste)
        }
        // These six values are always written, whatever their value.
        o.put("oto", auto)
        o.put("ust", JSONArray().apply { top.forEach { put(it.key) } })
        o.put("kapi", gateIcons)
        o.put("lastik", tires)
        o.put("ustSol", JSONArray().apply { topLeft.forEach { put(it.key) } })
        o.put("ustGorunum", topView.key)
        o.put("sahne", scene.key)
        // Road flags are written only when they differ from the constructor defaults. roadWait
        // defaults to false, so it is written only as true; the other four default to true, so
        // they are written only as false.
        if (roadWait) o.put("yoldaBekle", true)
        if (!roadEdge) o.put("yoldaKenar", false)
        if (!roadCorner) o.put("yoldaKor", false)
        if (!roadSurround) o.put("yoldaCevre", false)
        if (!roadFlow) o.put("yoldaAkis", false)
        if (roadView != RoadView.YAKIN) o.put("yoldaBakis", roadView.key)
        if (roadBody != RoadBody.GERCEKCI) o.put("yoldaGovde", roadBody.key)
        if (background != CarRepository.STUDYO) o.put("arkaPlan", background.key)
        if (!wallVehicle) o.put("duvarArac", false) // varsayılan açık — yalnız kapalıyken yaz
        // The pose object is written only when it differs from VehicleStopState(). Inside it, each
        // field is written only when it differs from 0 or 1, matching the fallbacks fromJson uses.
        if (pose != VehicleStopState()) {
            o.put("durus", JSONObject().apply {
                if (pose.angle != 0) put("aci", pose.angle)
                if (pose.scale != 1f) put("olcek", pose.scale)
                if (pose.roadScale != 1f) put("yoldaOlcek", pose.roadScale)
            })
        }
        // Because withSection prunes defaults, this object normally holds only modes whose
        // partition layout deviates.
        if (sections.isNotEmpty()) o.put(
            "bolme", JSONObject().apply {
                for ((driveMode, d) in sections) put(
                    driveMode.name.lowercase(), JSONObject()
                        .put("b", d.shape.key)
                        .put("i", JSONArray().apply { d.sections.forEach { put(JSONArray().put(it.content.key).apply { it.packageName?.let { put(it) } }) } })
                        // bölücü oranları üç ondalığa yuvarlanır
                        .put("a", JSONArray().apply { d.dividers.forEach { put(Math.round(it.toFloat() * 1000) / 1000.0) } })
                        .put("k", d.collapsed)
                        .apply { if (d.stacked) put("u", true) },
                )
            },
        )
        return o
    }

    /** ActionCommandJob's names: the automatic flag and a mode's section, read or replaced. */
    val otomatik: Boolean get() = auto

    /**
     * Same result as getSection; returns the default layout when the mode has no entry.
     */
    fun sekil(driveMode: DriveMode): PartitionLayoutState = getSection(driveMode)

    /**
     * A null layout returns this unchanged. Any other value goes through withSection, so a default
     * layout removes that mode's entry.
     */
    fun sekil(driveMode: DriveMode, d: PartitionLayoutState?): Layout2 = if (d == null) this else withSection(driveMode, d)

    /** SwitchLambda's name for the scene. */
    val sahne: MovementKind get() = scene

    /** Only the scene changed (SwitchLambda). */
    fun copy(sahne: MovementKind): Layout2 = copy(scene = sahne)

    /** Only the background changed (UriImporter). */
    fun copy(colorGroup: CarRepository): Layout2 = copy(background = colorGroup)

    /** Puts a mode's default card list back (LicenseCheckLambda). */
    fun withDefaults(driveMode: DriveMode, liste: List<Place>): Layout2 = withItems(driveMode, liste)

    /** Bir modun düzeni — kayıt yoksa boş liste. */
    fun getItems(driveMode: DriveMode): List<Place> = layouts[driveMode] ?: emptyList()

    /** [getItems] under DispatchTask's name. */
    fun itemsFor(driveMode: DriveMode): List<Place> = getItems(driveMode)

    override fun toString(): String =
        "Duzen(duzenler=$layouts, baglamOto=$auto, ust=$top, kapiSimgeleri=$gateIcons, lastikler=$tires, " +
            "ustSol=$topLeft, ustGorunum=$topView, sahne=$scene, bolmeler=$sections, yoldaBekle=$roadWait, " +
            "yoldaKenar=$roadEdge, yoldaKorNokta=$roadCorner, yoldaCevre=$roadSurround, yoldaAkis=$roadFlow, " +
            "durus=$pose, yoldaBakis=$roadView, yoldaGovde=$roadBody, arkaPlan=$background, duvarArac=$wallVehicle)"

    companion object {
        /**
         * Returns the same defaults map object, not a copy.
         */
        val defaultsByMode: Map<DriveMode, List<Place>> get() = defaults

        /** The data-class copy as Java callers (FlagUpdater) name it: a set bit i of [mask] keeps field i of [c]. */
        @JvmStatic
        fun copy(
            c: Layout2, layouts: Map<DriveMode, List<Place>>?, auto: Boolean, top: Set<TopBarItem>?, gateIcons: Boolean,
            tires: Boolean, topLeft: Set<TopBarItem>?, topView: ChartEntry?, scene: MovementKind?,
            sections: Map<DriveMode, PartitionLayoutState>?, roadWait: Boolean, roadEdge: Boolean, roadCorner: Boolean,
            roadSurround: Boolean, roadFlow: Boolean, pose: VehicleStopState?, roadView: RoadView?, roadBody: RoadBody?,
            background: CarRepository?, wallVehicle: Boolean, mask: Int,
        ): Layout2 {
            // Bit i of mask keeps field i from c. For example, mask 5 (binary 101) keeps c.layouts
            // and c.top and takes every other field from the arguments. When a bit is clear, the
            // matching nullable argument must be non-null, since !! throws otherwise.
            fun keep(i: Int) = mask and (1 shl i) != 0
            return Layout2(
                if (keep(0)) c.layouts else layouts!!, if (keep(1)) c.auto else auto, if (keep(2)) c.top else top!!,
                if (keep(3)) c.gateIcons else gateIcons, if (keep(4)) c.tires else tires,
                if (keep(5)) c.topLeft else topLeft!!, if (keep(6)) c.topView else topView!!,
                if (keep(7)) c.scene else scene!!, if (keep(8)) c.sections else sections!!,
                if (keep(9)) c.roadWait else roadWait, if (keep(10)) c.roadEdge else roadEdge,
                if (keep(11)) c.roadCorner else roadCorner, if (keep(12)) c.roadSurround else roadSurround,
                if (keep(13)) c.roadFlow else roadFlow, if (keep(14)) c.pose else pose!!,
                if (keep(15)) c.roadView else roadView!!, if (keep(16)) c.roadBody else roadBody!!,
                if (keep(17)) c.background else background!!, if (keep(18)) c.wallVehicle else wallVehicle,
            )
        }

        /**
         * Reads what toJson writes; a missing or unknown entry takes the no-arg constructor's value, an unknown card
         * kind or top bar key is dropped.
         */
        fun fromJson(o: JSONObject): Layout2 {
            // Provides every fallback value below.
            val d = Layout2()
            // A mode with no array falls back to d's list for that mode, which is the default card
            // list. A present array keeps only readable entries, and missing numbers read as 0
            // through optInt.
            val layouts = DriveMode.entries.associateWith { driveMode ->
                val liste = o.optJSONArray(driveMode.name.lowercase()) ?: return@associateWith d.getItems(driveMode)
                (0 until liste.length()).mapNotNull { i ->
                    val a = liste.optJSONArray(i) ?: return@mapNotNull null
                    // An entry whose first element matches no AutomationMode key is dropped, not
                    // replaced.
                    val tur = AutomationMode.entries.firstOrNull { it.key == a.optString(0) } ?: return@mapNotNull null
                    Place(tur, a.optInt(1), a.optInt(2), a.optInt(3), a.optInt(4), a.optBoolean(5), a.optBoolean(6),
                        if (a.length() > 7) a.optString(7) else null)
                }
            }
            // A missing key gives the fallback set. A present array drops unknown keys, so an
            // empty or fully unknown array yields an empty set, not the fallback.
            fun topSet(key: String, fallback: Set<TopBarItem>): Set<TopBarItem> {
                val arr = o.optJSONArray(key) ?: return fallback
                return (0 until arr.length()).mapNotNull { i -> TopBarItem.entries.firstOrNull { it.key == arr.optString(i) } }.toSet()
            }
            // A missing "durus" object gives d.pose. Missing inner fields read as scale 1,
            // roadScale 1 and angle 0, the values toJson leaves out. The constructor's argument
            // order is scale, roadScale, angle.
            val durus = o.optJSONObject("durus")?.let {
                VehicleStopState(it.optDouble("olcek", 1.0).toFloat(), it.optDouble("yoldaOlcek", 1.0).toFloat(), it.optInt("aci", 0))
            } ?: d.pose
            val bolme = o.optJSONObject("bolme")
            // Modes absent from "bolme" are skipped. Read entries are not checked against the
            // default layout, so sections holds exactly what was written.
            val sections = if (bolme == null) emptyMap() else DriveMode.entries.mapNotNull { driveMode ->
                val b = bolme.optJSONObject(driveMode.name.lowercase()) ?: return@mapNotNull null
                // An unknown or missing shape key falls back to TAM.
                val shape = VehicleSize.entries.firstOrNull { it.key == b.optString("b") } ?: VehicleSize.TAM
                val i = b.optJSONArray("i")
                // With no "i" array there is one DEFAULT partition. With a present array, entries
                // of unknown kind are dropped, so the list can end up empty.
                val parts = if (i == null) listOf(Partition.DEFAULT) else (0 until i.length()).mapNotNull { n ->
                    val e = i.optJSONArray(n) ?: return@mapNotNull null
                    val kind = SignalResponse.byKey(e.optString(0)) ?: return@mapNotNull null
                    Partition(kind, if (e.length() > 1) e.optString(1) else null)
                }
                val a = b.optJSONArray("a")
                // A missing "a" array means no dividers; each value is read as a double and
                // narrowed to a float.
                val dividers = if (a == null) emptyList() else (0 until a.length()).map { a.optDouble(it).toFloat() }
                driveMode to PartitionLayoutState(shape, parts, dividers, b.optBoolean("k"), b.optBoolean("u"))
            }.toMap()
            return Layout2(
                layouts,
                o.optBoolean("oto", d.auto),
                topSet("ust", d.top),
                o.optBoolean("kapi", d.gateIcons),
                o.optBoolean("lastik", d.tires),
                topSet("ustSol", d.topLeft),
                ChartEntry.byKey(o.optString("ustGorunum")),
                MovementKind.entries.firstOrNull { it.key == o.optString("sahne") } ?: d.scene,
                sections,
                o.optBoolean("yoldaBekle", d.roadWait),
                o.optBoolean("yoldaKenar", d.roadEdge),
                o.optBoolean("yoldaKor", d.roadCorner),
                o.optBoolean("yoldaCevre", d.roadSurround),
                o.optBoolean("yoldaAkis", d.roadFlow),
                durus,
                RoadView.byKey(o.optString("yoldaBakis")),
                RoadBody.byKey(o.optString("yoldaGovde")),
                CarRepository.byKey(o.optString("arkaPlan")),
                o.optBoolean("duvarArac", d.wallVehicle),
            )
        }

        /**
         * Matches 1 to 64 characters drawn from ASCII letters, digits and hyphens.
         */
        val idYasal = Regex("[a-zA-Z0-9-]{1,64}")
        /**
         * Needs at least two dot-separated segments, each starting with a letter. For example,
         * "a.B1" matches and "Foo" does not.
         */
        val classPattern = Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+")
        /**
         * PARK and SURUS share the same places. In each mode the row-6 cards fill columns 1 to 12
         * without gaps: for SARJ, 1 + 4 = 5, 5 + 3 = 8, and 8 + 5 = 13 ends the last card.
         */
        val defaults = mapOf(
            DriveMode.PARK to listOf(
                Place(AutomationMode.MENZIL, 1, 1, 4, 2, flat = true),
                Place(AutomationMode.MUZIK, 1, 6, 3, 1),
                Place(AutomationMode.NEREYE, 4, 6, 3, 1),
                Place(AutomationMode.TELEFON, 7, 6, 3, 1),
                Place(AutomationMode.SIMDI, 10, 6, 3, 1),
            ),
            DriveMode.SURUS to listOf(
                Place(AutomationMode.MENZIL, 1, 1, 4, 2, flat = true),
                Place(AutomationMode.MUZIK, 1, 6, 3, 1),
                Place(AutomationMode.NEREYE, 4, 6, 3, 1),
                Place(AutomationMode.TELEFON, 7, 6, 3, 1),
                Place(AutomationMode.SIMDI, 10, 6, 3, 1),
            ),
            DriveMode.SARJ to listOf(
                Place(AutomationMode.MENZIL, 1, 1, 4, 2, flat = true),
                Place(AutomationMode.SARJ, 1, 6, 4, 1),
                Place(AutomationMode.MUZIK, 5, 6, 3, 1),
                Place(AutomationMode.SIMDI, 8, 6, 5, 1),
            ),
        )
    }
}

/** Sonuçlarda henüz olmayan anahtarları IO dağıtıcısında tek tek yükleyip ekler. */
suspend fun loadMissingKeys(keys: List<String>, results: MutableMap<String, String?>, appContext: Context) {
    // containsKey is true even for a key mapped to null, so a null result is never loaded again.
    // Duplicates in keys are not merged, so a repeated missing key is loaded once per occurrence.
    val miss = keys.filterNot(results::containsKey)
    miss.forEach { k ->
        results[k] = withContext(Dispatchers.IO) {
            appContext.voiceAppLabel(
                k,
                appContext
            )
        }
    }
}
