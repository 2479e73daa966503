/*
 * AutomationRule is an immutable record of one automation: its triggers, time and day schedule,
 * conditions (either a flat list or a condition tree), ordered steps, region, per-trigger
 * thresholds, transfer notes and phones. isValid runs its checks in a fixed order and returns
 * false at the first one that fails. collectConditionKeys and collectStepKeys gather the signal
 * field keys that isValid, isLocationBased, isPhoneBased and classify all inspect. classify ranks
 * the rule from 8 down to 1 and stops at the first level that matches. The companion holds the key
 * sets and patterns those methods test against, plus static helpers that let Java callers build a
 * changed copy through a bitmask.
 */
package app.automation

import app.recording.ModifierExtensions
import app.automation2.Group
import app.automation2.Leaf
import app.automation2.TreeOps
import app.automation2.Condition as ConditionGroup
import app.torvetro.arac.byd.KilitKlimaKurali
import app.torvetro.arac.byd.SurusDestekKomutlari
import app.torvetro.arac.byd.V5Komutlari
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID
import kotlin.math.floor

/**
 * Defaults give a new rule a random UUID code, the manual trigger "elle", minutes 450 and days
 * 127. isValid accepts minutes from 0 to 1439, days from 1 to 127 (so seven bits, and the default
 * sets all of them) and repeatSeconds from 1 to 86400.
 */
data class AutomationRule(
    @JvmField
    val code: String = UUID.randomUUID().toString(),
    @JvmField
    val name: String = "",
    @JvmField
    val enabled: Boolean = false,
    @JvmField
    val triggers: Set<String> = setOf("elle"),
    @JvmField
    val minutes: Int = 7 * 60 + 30,
    @JvmField
    val days: Int = 127,
    val repeatSeconds: Int = 60,
    val conditions: List<Condition> = emptyList(),
    val steps: List<Step> = emptyList(),
    val region: Region? = null,
    val locationCondition: Boolean = false,
    @JvmField
    val thresholds: Map<String, Double> = emptyMap(),
    val shadowMode: Boolean = false,
    val conditionLogic: String = "",
    val conditionTree: ConditionGroup? = null,
    val transferNotes: List<TransferNote> = emptyList(),
    val phones: List<PhoneInfo> = emptyList()
) {

    /** [repeatSeconds] under the rule summary row's name (ScreenRenderer3: "od.ay.sik"). */
    val refreshInterval: Int get() = repeatSeconds

    /** [code] under the name the rule list's detail callbacks read (StateUpdater). */
    val id: String get() = code

    /** Kosul listesinin ve kosul agacinin alan anahtarlari. */
    fun collectConditionKeys(): List<String> {
        // A Leaf contributes its single condition, and a Group is flattened through
        // TreeOps.collectLeaves. Flat-list fields come first, and duplicates are kept.
        val tree = conditionTree
        val treeKeys: List<String> = if (tree != null) {
            when (tree) {
                is Leaf -> listOf(tree.condition)
                is Group -> tree.items.flatMap { TreeOps.collectLeaves(it) }
            }.map { it.field }
        } else emptyList()
        return conditions.map { it.field } + treeKeys
    }

    /** Adimlarin kosul ve kosul agaci alan anahtarlari. */
    fun collectStepKeys(): List<String> {
        // For each step in order, the field of its single condition (if any) is added, followed by
        // every leaf field of its tree. Duplicates are kept.
        val s = mutableListOf<String>()
        for (st in steps) {
            val t = st.tree
            val f: List<String> =
                if (t == null) emptyList() else when (t) {
                    is Leaf -> listOf(t.condition)
                    is Group -> t.items.flatMap { TreeOps.collectLeaves(it) }
                }.map { it.field }
            s += listOfNotNull(st.condition?.field)
            s += f
        }
        return s
    }

    /**
     * No check throws. The region is checked before the code, name and triggers, so an invalid
     * region fails early.
     */
    fun isValid(): Boolean {
        val rg = region
        if (rg != null && !rg.isValid()) return false
        // Konuma bagli bir kural bolge olmadan gecersizdir.
        if (rg == null && (locationCondition || triggers.any { it in setOf("konumaGir", "konumdanCik") }))
            return false
        if (!idPattern.matches(code)) return false
        // Names must be non-blank and at most 60 characters long.
        if (name.isBlank() || name.length > 60) return false
        if (conditionLogic !in setOf("", "veya")) return false
        // A rule must have between one and six triggers.
        if (triggers.size < 1 || triggers.size >= 7) return false
        if (!triggers.all {
            it in startupTriggers || it in exemptKeys || SignalCatalog.parseTrigger(it) != null ||
                KeyEventTracker.isKeyTrigger(it) }) return false
        // esikli holds the triggers that must carry a threshold. zamanli holds the extra threshold
        // entries keyed "sure:<trigger>" or "birak:<trigger>".
        val esikli = triggers.filter { t ->
            exemptKeys.contains(t) ||
                SignalCatalog.isDirectionalRef(t) }
        val zamanli = thresholds.keys.filter { it.startsWith("sure:") || it.startsWith("birak:") }
        // Her esik ya esikli bir tetige ya da "sure:"/"birak:" anahtarina ait olmali.
        if (thresholds.size != zamanli.size + esikli.size) return false
        // A missing, infinite or NaN value fails. When the key parses as a trigger, the value must
        // lie within that signal's start..scale.
        if (esikli.any { key ->
                val deger = thresholds[key]
                if (deger == null || deger.isInfinite() || deger.isNaN()) true
                else {
                    val event = SignalCatalog.parseTrigger(key)?.signal
                    val aralik = when {
                        event != null -> event.start..event.scale
                        key.startsWith("") -> 1.0..300.0
                        key.startsWith("egim") -> -45.0..45.0
                        else -> 1.0..100.0
                    }
                    deger !in aralik
                }
            }) return false
        if (!zamanli.all { key ->
                val anahtar = key.substringAfter(':', key)
                // Because all is inline, this return exits isValid itself, so an unparseable
                // suffix rejects the whole rule.
                val event = SignalCatalog.parseTrigger(anahtar) ?: return false
                val d = thresholds.getValue(key)
                if (anahtar !in triggers || d.isInfinite() || d.isNaN()) false
                else if (key.startsWith("sure:"))
                    // A "sure:" duration must be whole seconds from 1 to 3600. For example, 90.0
                    // passes but 90.5 fails the floor check.
                    event.type in setOf("", "asagi", "gecis") && d == floor(d) && d in 1.0..
                        3600.0
                else {
                    // "birak:" degeri sinyal araliginda ve tetik esiginin dogru tarafinda olmali.
                    val baslangic = thresholds[anahtar]
                    // For an "asagi" trigger with threshold 20, a release of 25 passes and 15
                    // fails. For the other accepted type, the comparison is reversed.
                    event.type in setOf("", "asagi") &&
                        d <= event.signal.scale && event.signal.start <= d &&
                        baslangic != null && (if (event.type == "") d <= baslangic else d >= baslangic)
                }
            }) return false
        if (minutes < 0 || minutes >= 1440) return false
        if (days < 1 || days >= 128) return false
        if (repeatSeconds < 1 || repeatSeconds >= 86401) return false
        // There can be at most 8 flat conditions, and each must pass its own isValid.
        if (conditions.size > 8) return false
        if (conditions.any { !it.isValid() }) return false
        val tree = conditionTree
        // A tree cannot be combined with flat conditions or with a non-default conditionLogic.
        if (tree != null && (conditions.isNotEmpty() || conditionLogic != "" || !tree.isValid())) return false
        // Boolean sinyaller tetik ya da kosul anahtari olarak kullanilamaz.
        if (triggers.any { isBooleanKey(SignalCatalog.parseTrigger(it)?.signal?.code) })
            return false
        if (collectConditionKeys().any { isBooleanKey(it) })
            return false
        if (collectStepKeys().any { isBooleanKey(it) })
            return false
        // Transfer notes are limited to 12 and phones to 3, and every phone address must be
        // distinct.
        if (transferNotes.size > 12) return false
        if (transferNotes.any { !it.isValid() }) return false
        if (phones.size > 3) return false
        if (phones.any { !it.isValid() }) return false
        if (phones.map { it.address }.toSet().size != phones.size) return false
        // A rule needs between 1 and 20 steps.
        if (steps.size < 1 || steps.size >= 21) return false
        // Kosul agaci yalnizca "eger" ve "kosulBekle" adimlarinda olabilir.
        if (
            !steps.all { s ->
                (s.tree == null || s.type == "eger" || s.type == "kosulBekle") &&
                    stepValid(s)}) return false
        // The summed step durations may not exceed 72000 seconds (20 hours). The flow check runs
        // only after every step has passed stepValid.
        if (ModifierExtensions.totalDurationSeconds(steps) > 72000) return false
        if (!ModifierExtensions.hasValidFlow(steps)) return false
        return true
    }

    /**
     * Step types without a branch return false. For "eger" and "kosulBekle", exactly one of tree
     * or condition must be set, with the tree taking precedence. "kosulBekle" also needs
     * durationSec from 1 to 7200.
     */
    private fun stepValid(s: Step): Boolean = when (s.type) {
        "bekle" -> ModifierExtensions.parseDuration(s.value) != null
        "sessiz" -> s.value.isEmpty()
        "uygulama" -> messagePattern.matches(s.value) && s.value.length <= 180
        "bildirim" -> genericText(s.value)
        "telefonBildirim" -> genericText(s.value)
        "degilse" -> s.value.isEmpty() && s.condition == null
        "kayitKapat" -> s.value.isEmpty()
        "" -> s.condition == null && isValidSound(s.value)
        "" -> s.value.isEmpty() && s.condition == null
        "" -> RequestParser.safeText(s.value)
        "eger" -> s.value.isEmpty() && if (s.tree != null) s.condition == null && s.tree.isValid() else s.condition != null && s.condition.isValid()
        "kosulBekle" ->
            (s.value.isEmpty() || s.value == "") &&
                s.durationSec in IntRange(1, 7_200) &&
                if (s.tree != null) s.condition == null && s.tree.isValid() else s.condition != null && s.condition.isValid()
        "medya" -> RequestParser.mediaCommandPattern.matches(s.value)
        "nobet" -> s.value == "" || s.value == "kapat"
        "duzen" -> s.condition == null && s.value in ExcludeRules.codes
        "klipIsaretle" -> s.value.isEmpty()
        "ekranMesajiKapat" -> s.value.isEmpty() && s.condition == null
        "otomasyonDurumu" -> RequestParser.actionPattern.matches(s.value)
        "kayitMod" -> s.value in listOf("kapali", "park", "surus", "surekli")
        "arac" -> s.condition == null && CommandParser.parse(s.value) != null
        "http" -> RequestParser.httpRequest(s.value) != null
        else -> false }

    /**
     * Text is accepted when it is non-blank, at most 160 characters, free of control characters,
     * and accepted by RequestParser.safeValue.
     */
    private fun genericText(value: String): Boolean =
        !value.isBlank() && value.length <= 160 && value.none(Char::isISOControl) && RequestParser.safeValue(value)

    /**
     * Only "arac" steps are checked, and KilitKlimaKurali.eylemMi decides whether the command
     * counts.
     */
    fun hasVehicleLockAction(): Boolean =
        steps.any { it.type == "arac" && KilitKlimaKurali.eylemMi(it.value) }

    /**
     * Unlike isValid, this check ignores region and looks only at the flag, the two location
     * triggers, and "bolgede" keys in conditions or steps.
     */
    fun isLocationBased(): Boolean =
        locationCondition || triggers.any { it == "konumaGir" || it == "konumdanCik" } ||
            collectConditionKeys().any { it == "bolgede" } ||
            collectStepKeys().any { it == "bolgede" }

    fun isPhoneBased(): Boolean =
        triggers.any { it.split(*charArrayOf()).getOrNull(1) in phoneStatusKeys } ||
            collectConditionKeys().any { it in phoneStatusKeys } ||
            collectStepKeys().any { it in phoneStatusKeys }

    /**
     * This is true when the rule depends on phone status keys but has no phones registered.
     */
    fun isPhoneOnly(): Boolean = isPhoneBased() && phones.isEmpty()

    /** Kuralin icerigine gore 1..8 arasi bir duzey dondurur; [t] icindeki sinyallere dokunan kurallar 8 alir. */
    fun classify(t: Set<String>): Int {
        // Level 8 applies when any trigger, condition key, step key or step content touches a
        // signal that Dimens.isExcluded reports for t.
        if (triggers.any { Dimens.isExcluded(t, SignalCatalog.parseTrigger(it)?.signal?.code) } ||
            collectConditionKeys().any { Dimens.isExcluded(t, it) } ||
            collectStepKeys().any { Dimens.isExcluded(t, it) } ||
            steps.any { st -> stepHit(st, t) }) return 8
        // Level 7 applies to a "bekle" step whose value contains '.' and still parses as a
        // duration.
        if (steps.any { it.type in blankKeys ||
                (it.type == "bekle" && it.value.contains('.') && ModifierExtensions.parseDuration(it.value) != null) }) return 7
        // substringBefore returns the whole value when there is no ':', so a bare command name is
        // also matched against TURLER.
        if (steps.any { it.type == "arac" && it.value.substringBefore(':', it.value) in SurusDestekKomutlari.TURLER }) return 6
        if (conditionTree != null) return 5
        if (triggers.any { it.startsWith("") }) return 5
        // Only HTTP bodies of up to 2500 characters are parsed, and a body that is not JSON counts
        // as no match.
        if (steps.any { it.type == "http" && it.value.length <= 2_500 && httpHas(it.value) }) return 5
        if (steps.any { it.type == "arac" && V5Komutlari.eylemMi(it.value) }) return 5
        // Level 4 is reachable only for rules that are not in shadow mode and use the default
        // condition logic.
        if (!shadowMode && conditionLogic == "") {
            if (triggers.any { it == "vitesP" || SignalCatalog.parseTrigger(it) != null || it.contains(':') } ||
                    conditions.any { it.isIgnoredField() } ||
                    steps.any { it.condition?.isIgnoredField() == true || it.type in actionKeys })
                return 4
        }
        if (triggers.any { it in exemptKeys }) return 3
        // This second level-3 path needs no thresholds and a repeat of at least 10 seconds, plus
        // either a tilt/brake key or an "arac" command whose parsed type is in
        // vehicleFeedbackKeys.
        if (thresholds.isEmpty() && repeatSeconds >= 10 &&
            (conditions.any { it.field in tiltBrakeKeys } ||
                steps.any { s -> s.condition?.field in tiltBrakeKeys
                    || (s.type == "arac" &&
                        CommandParser.parse(s.value)?.type in vehicleFeedbackKeys) })) return 3
        // Level 2 is for a region, the location flag, or any vehicle or phone-notification step.
        // Every other rule falls to 1.
        if (region != null || locationCondition || steps.any { it.type in listOf("arac", "telefonBildirim") }) return 2
        return 1
    }

    /**
     * Because && binds tighter than ||, the template-reference test on the last line applies to
     * every step type, not only "arac".
     */
    private fun stepHit(s: Step, t: Set<String>): Boolean =
        s.tree != null || s.type == "duzen" ||
            ModifierExtensions.opensBlock(s) && s.type == "kosulBekle" ||
            s.type == "arac" &&
                with(s.value.split(*charArrayOf())) {
                    // split always yields at least one element, so this[0] exists even for an
                    // empty value. A missing second word counts as 0, which does not exceed 8.
                    Dimens.vehicleSignals.contains(this[0]) ||
                        this[0] == "ortamRenk" && (getOrNull(1)?.toIntOrNull() ?: 0) > 8
                } ||
            // Adim degerinde gecen sinyal referanslari da sayilir.
            RequestParser.templatePattern.findAll(s.value).any { m -> Dimens.isExcluded(t, m.groupValues[1]) }

    /**
     * Malformed JSON is caught and reported as false rather than propagating.
     */
    private fun httpHas(value: String): Boolean = try {
        val o = JSONObject(value)
        o.has("") || o.has("")
    } catch (e: JSONException) {
        false
    }

    /**
     * Every field is printed under a Turkish label, with nested lists and objects rendered through
     * their own toString.
     */
    override fun toString(): String =
        "Otomasyon(kod=" + code + "" + name + ", etkin=" + enabled + ", tetikler=" + triggers + ", dakika=" +
            minutes + ", gunler=" + days + ", tekrarSn=" + repeatSeconds + ", kosullar=" + conditions +
            ", adimlar=" + steps + ", bolge=" + region + ", konumKosulu=" + locationCondition +
            ", esikler=" + thresholds + ", golge=" + shadowMode + ", kosulMantigi=" + conditionLogic +
            ", kosulAgaci=" + conditionTree + ", aktarimNotlari=" + transferNotes + ", telefonlar=" + phones + ")"

    /**
     * In copyWithMask, a clear bit takes the argument instead, and the !! on non-nullable fields
     * throws if that argument is null. Only region and conditionTree accept null. To change only
     * enabled, pass a mask of 131067 (all 17 bits except 4).
     */
    companion object {
        /**
         * The compiled copy-with-defaults call as Java callers make it (TimeShiftAction, ValueCollector):
         * the 17 fields in order; a set [mask] bit i keeps [r]'s value of the i-th field.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyWithMask(
            r: AutomationRule, code: String?, name: String?, enabled: Boolean, triggers: Set<String>?, minutes: Int,
            days: Int, repeatSeconds: Int, conditions: List<Condition>?, steps: List<Step>?, region: Region?,
            locationCondition: Boolean, thresholds: Map<String, Double>?, shadowMode: Boolean, conditionLogic: String?,
            conditionTree: ConditionGroup?, transferNotes: List<TransferNote>?, phones: List<PhoneInfo>?, mask: Int,
        ): AutomationRule = AutomationRule(
            if (mask and 1 != 0) r.code else code!!,
            if (mask and 2 != 0) r.name else name!!,
            if (mask and 4 != 0) r.enabled else enabled,
            if (mask and 8 != 0) r.triggers else triggers!!,
            if (mask and 16 != 0) r.minutes else minutes,
            if (mask and 32 != 0) r.days else days,
            if (mask and 64 != 0) r.repeatSeconds else repeatSeconds,
            if (mask and 128 != 0) r.conditions else conditions!!,
            if (mask and 256 != 0) r.steps else steps!!,
            if (mask and 512 != 0) r.region else region,
            if (mask and 1024 != 0) r.locationCondition else locationCondition,
            if (mask and 2048 != 0) r.thresholds else thresholds!!,
            if (mask and 4096 != 0) r.shadowMode else shadowMode,
            if (mask and 8192 != 0) r.conditionLogic else conditionLogic!!,
            if (mask and 16384 != 0) r.conditionTree else conditionTree,
            if (mask and 32768 != 0) r.transferNotes else transferNotes!!,
            if (mask and 65536 != 0) r.phones else phones!!,
        )

        /** [copyWithMask] under the plain name ResetFilterAction calls (`AutomationRule.copy(rule, ..., mask)`). */
        @JvmStatic
        fun copy(
            r: AutomationRule, code: String?, name: String?, enabled: Boolean, triggers: Set<String>?, minutes: Int,
            days: Int, repeatSeconds: Int, conditions: List<Condition>?, steps: List<Step>?, region: Region?,
            locationCondition: Boolean, thresholds: Map<String, Double>?, shadowMode: Boolean, conditionLogic: String?,
            conditionTree: ConditionGroup?, transferNotes: List<TransferNote>?, phones: List<PhoneInfo>?, mask: Int,
        ): AutomationRule = copyWithMask(
            r, code, name, enabled, triggers, minutes, days, repeatSeconds, conditions, steps, region,
            locationCondition, thresholds, shadowMode, conditionLogic, conditionTree, transferNotes, phones, mask,
        )

        /**
         * Triggers in this set pass isValid without having to parse as signals or key events.
         */
        @JvmField
        val startupTriggers = setOf(
            "elle",
            "acilis",
            "",
            "saat",
            "konumaGir",
            "konumdanCik",
            "vitesP"
        )

        /** A sound value: non-blank text of at most 180 characters without control characters. */
        @JvmStatic
        fun isValidSound(value: String): Boolean =
            value.isNotBlank() && value.length <= 180 && value.none(Char::isISOControl)

        /**
         * A null key, or a key SignalCatalog does not know, counts as non-boolean.
         */
        @JvmStatic
        fun isBooleanKey(k: String?): Boolean =
            k != null && SignalCatalog.findSignal(k)?.isBoolean == true

        /**
         * isValid uses this set both as accepted triggers and as triggers that need a threshold.
         * classify gives level 3 to rules using it.
         */
        @JvmField
        val exemptKeys = setOf("", "", "", "", "", "")

        @JvmField
        val sensorKeys = setOf("", "sicaklik", "", "egim", "fren")

        /**
         * classify gives step types in this set level 4 when its shadow-mode and logic conditions
         * hold.
         */
        @JvmField
        val actionKeys = setOf(
            "http", "otomasyonDurumu", "medya", "nobet", "klipIsaretle", "kayitMod",
            "", "ekranMesajiKapat"
        )

        /**
         * These condition fields feed classify's second level-3 path.
         */
        @JvmField
        val tiltBrakeKeys = setOf(
            "", "egim", "fren")

        /**
         * These are compared against CommandParser's parsed type of "arac" step values in
         * classify.
         */
        @JvmField
        val vehicleFeedbackKeys = setOf("rejenSeviye", "frenHissi",
            "direksiyonHissi", "", "bataryaKoru")

        @JvmField
        val stepKeywords = listOf("bekle", "sessiz", "uygulama", "bildirim",
            "kayitKapat", "eger", "degilse", "", "kosulBekle", "arac", "telefonBildirim", "")

        /** Every step type, in the order of the step picker. */
        @JvmField
        val ADIM_TURLERI = listOf(
            "arac", "bildirim", "telefonBildirim", "ekranMesaji", "ekranMesajiKapat", "bekle", "eger", "degilse", "son",
            "kosulBekle", "uygulama", "sesCal", "sessiz", "medya", "duzen", "http", "otomasyonDurumu", "nobet",
            "kayitMod", "kayitKapat", "klipIsaretle"
        )

        /**
         * Step types listed here put a rule at classify level 7.
         */
        @JvmField
        val blankKeys = setOf("")

        /**
         * isPhoneBased checks trigger, condition and step keys against this set.
         */
        @JvmField
        val phoneStatusKeys = setOf("telefonSinyal", "telefonBagli")

        @JvmField
        val valuePattern = Regex("")

        @JvmField
        val labelPattern = Regex("")

        @JvmField
        val idPattern = Regex("")

        @JvmField
        val messagePattern = Regex("")

        @JvmField
        val optionKeys = listOf("", "", "")

        @JvmField
        val codePattern = Regex("")

        @JvmField
        val textPattern = Regex("")
    }
}
