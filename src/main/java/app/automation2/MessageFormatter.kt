/*
 * Turns automation engine data into localized readable text: rule conflicts, signal values,
 * blocker codes, outcome codes, trigger reasons and per-run JSON results. Every text passes
 * through formatMessage, which looks up a template for a language, retries a second lookup, and
 * fills "{name}" placeholders. buildStepResult is the widest entry point: it reads one run object,
 * calls describeOutcome, describeBlock and formatReason, and packs the texts into a TestResultRow.
 * formatValue is shared by the block, outcome and reason paths, so signal numbers and states read
 * the same everywhere. The object holds no mutable state, and some methods read the language from
 * AppLanguages.current while others take it as a parameter.
 */
package app.automation2

import app.automation.AutomationRule
import app.automation.Cancelled
import app.automation.Command
import app.automation.ConflictEntry
import app.automation.FlowConflict
import app.automation.Flow
import app.automation.HttpFailure
import app.automation.IfValue
import app.automation.LockAction
import app.automation.Pending
import app.automation.StepParser
import app.automation.StepValue
import app.automation.Unknown
import app.automation.WaitStep
import app.automation.SignalCatalog as AutomationSignalCatalog
import app.automation.StepFailure
import app.climate.theme.RuleNameLookup
import app.commands.collectCommandNames
import app.commands.parseVoiceCommand
import app.i18n.AppLanguages
import app.i18n.Translations2
import org.json.JSONObject

object MessageFormatter {
    /**
     * formatReason removes whatever this pattern matches from a reason and passes the match to
     * formatNumber, which reads its first capture group as a duration.
     */
    val emptyPair = Regex("")

    /** kaynak adı çevirisi olan anahtarlar. */
    val featureKeys = setOf(
        "klima", "", "bagaj", "surusModu", "medya",
        "", "nobet", "kayitMod", "", "",
        "hava", "", "rejenSeviye", "frenHissi", "direksiyonHissi",
        "bataryaKoru", "klimaSicaklik", "klimaYolcuSicaklik", "klimaFan",
    )

    /** [saved] ile aynı komutu farklı değerle kullanan diğer etkin kuralları okunur metin olarak döner. */
    fun findConflicts(saved: AutomationRule, list: List<AutomationRule>): List<String> {
        // The language is read before the early returns but is used only in the final map.
        val lang = AppLanguages.current.code
        // A disabled or shadow-mode rule never reports conflicts, whatever the other rules
        // contain.
        if (!saved.enabled || saved.shadowMode) return emptyList()
        val ownNames = collectCommandNames(saved)
        // With no command names there is nothing to compare, so the heavier step parsing below is
        // skipped.
        if (ownNames.isEmpty()) return emptyList()
        // Steps that parseVoiceCommand cannot read are dropped, and each remaining result is
        // destructured below as a (key, action) pair.
        val ownCommands = saved.steps.mapNotNull { parseVoiceCommand(it) }
        // Cheap filter first: a different code, enabled, not in shadow mode, and at least one
        // shared command name, so only these rules get their steps parsed.
        return list.filter { otherRule ->
            otherRule.code != saved.code && otherRule.enabled && !otherRule.shadowMode &&
                collectCommandNames(otherRule).any { it in ownNames }
        }.mapNotNull { otherRule ->
            val otherCommands = otherRule.steps.mapNotNull { parseVoiceCommand(it) }
            // A conflict needs the same key with a different action, and the first such key among
            // saved's commands wins, so each other rule yields at most one entry. For example,
            // (klima, a) against (klima, b) gives key klima, while (klima, a) against (klima, a)
            // gives nothing.
            ownCommands
                .firstOrNull { (key, action) ->
                    otherCommands.any { (k, a) -> k == key && a != action }
                }
                ?.first
                ?.let { key -> ConflictEntry(otherRule.code, otherRule.name, key) }
        }.map { entry ->
            val kaynakAdi = if (entry.key in featureKeys) {
                formatMessage(lang, "v9.oto.kaynak.${entry.key}")
            } else if (entry.key == "otomasyon" || entry.key.startsWith("otomasyon:")) {
                formatMessage(lang, "v9.oto.kaynak.otomasyon")
            } else {
                // Keys with no translation are shown raw.
                entry.key
            }
            formatMessage(lang, "v9.oto.cakisma", "" to entry.name, "kaynak" to kaynakAdi)
        }
    }

    /** sinyal değerini (sayı ya da durum kodu) okunur metne çevirir; sayı değilse olduğu gibi döner. */
    fun formatValue(code: String, value: String, lang: String): String {
        val signal = SignalCatalog.findSignal(code)
        // A non-numeric value, such as a state name, is returned unchanged. "12.5" continues to
        // the branches below.
        val numValue = value.toDoubleOrNull() ?: return value
        return if (signal == null) {
            // A signal missing from the catalog gets plain number formatting with no unit.
            value.toDoubleOrNull()?.let { SignalCatalog.formatNumber(it) } ?: value
        } else if (signal.countable) {
            // For countable signals, the unit follows after a space only when it is non-empty.
            SignalCatalog.formatNumber(numValue) + if (signal.unit.isEmpty()) "" else " ${signal.unit}"
        } else {
            // Other signals map the value to a state text, truncated toward zero: "2.0" and "2.9"
            // both select state 2.
            SignalCatalog.stateText(signal, numValue.toInt(), lang)
        }
    }

    /** engel kodunu parçalarına ayırıp okunur metne çevirir; tanınmayan biçimde boş döner. */
    fun describeBlock(engel: String, lang: String): String {
        // The first part selects the kind, and each kind accepts only an exact part count. Any
        // other count yields an empty string.
        val parts = engel.split(*charArrayOf())
        return when (parts[0]) {
            "kosul" -> when (parts.size) {
                5 -> {
                    val signalCode = parts[1]
                    val signalName = SignalCatalog.signalTextByCode(signalCode, lang)
                    val opKey = parts[2]
                    // kayıtlı operatörün sembolü varsa o, yoksa çevrilmiş metni
                    val op = SignalCatalog.commands.firstOrNull { it.code == opKey }
                        ?.symbol?.takeIf { it.isNotEmpty() }
                        ?: SignalCatalog.commandText(opKey, lang)
                    // Target and current are formatted against the same signal, so they use
                    // matching units or state texts.
                    val hedef = formatValue(signalCode, parts[3], lang)
                    val simdi = formatValue(signalCode, parts[4], lang)
                    formatMessage(lang, "v9.oto.engel.kosul", "" to signalName, "islem" to op, "hedef" to hedef, "simdi" to simdi)
                }
                // A bare "kosul" with no details gets a generic text.
                1 -> formatMessage(lang, "v9.oto.engel.kosulGenel")
                else -> ""
            }
            "veri" -> if (parts.size == 2) {
                formatMessage(lang, "v9.oto.engel.veri", "" to SignalCatalog.signalTextByCode(parts[1], lang))
            } else {
                ""
            }
            "mesgul", "", "bekleme", "konum", "yenidenBasladi", "zatenCalisiyor" ->
                if (parts.size == 1) formatMessage(lang, "" + parts[0]) else ""
            else -> ""
        }
    }

    /**
     * Counts runs of rule doping that ended in shadow mode within the last week, and picks a
     * separate message when there are none.
     */
    fun buildShadowSummary(nowMs: Long, doping: String, runs: List<JSONObject>): String {
        val lang = AppLanguages.current.code
        // 7 × 86,400,000 ms = 604,800,000 ms. The range is inclusive, so a run exactly one week
        // old counts, and a finish time in the future gives a negative difference and is excluded.
        val weekMs = 7L * 86_400_000L
        // son bir hafta içinde gölge modda biten çalıştırmalar
        val gecen = runs.count { run ->
            run.optString("") == doping &&
                run.optString("sonuc") == "golge" &&
                nowMs - run.optLong("bitisMs") in 0L..weekMs
        }
        // The week length is passed as 7. Only the non-zero message also receives the count.
        return if (gecen == 0) formatMessage(lang, "", "" to 7) else formatMessage(lang, "v9.oto.golgeOzet", "" to 7, "" to gecen)
    }

    /** motorun hata kodunu okunur metne çevirir. */
    fun describeOutcome(o: String, lang: String, c: (String) -> String?): String = when (val a = StepParser.parseAction(o)) {
        is Flow -> when (val t = a.block.type) {
            "kosul", "veri", "konum" -> describeBlock(a.block.toKey(), lang)
            "platformYok" -> formatMessage(lang, "v9.oto.hata.platformYok")
            else -> formatMessage(lang, "" + t)
        }
        is IfValue -> a.field?.let {
            // An IfValue with a field names its signal, and one without falls back to the generic
            // text.
            formatMessage(lang, "", "" to SignalCatalog.signalTextByCode(it, lang))
        } ?: formatMessage(lang, "v9.oto.hn.egerVeriGenel")
        is WaitStep -> formatMessage(lang, "v9.oto.hn.bekleSureGenel", "" to a.a)
        is Command -> formatMessage(lang, "" + a.outcome, "" to (CommandLabels.fullLabel(a.commandType) ?: formatMessage(lang, "")))
        is LockAction -> a.blocker.let { b ->
            if (b.type == "veri") {
                // A "veri" blocker must carry a field, because a null field throws here.
                formatMessage(lang, "", "" to SignalCatalog.signalTextByCode(b.field!!, lang))
            } else {
                // Other blocker types reuse describeBlock through the block's key.
                formatMessage(lang, "", "" to describeBlock(b.toKey(), lang))
            }
        }
        is FlowConflict -> c(a.code)?.let { formatMessage(lang, "", "" to it) } ?: formatMessage(lang, "v9.oto.hn.cakismaGenel")
        is StepFailure -> formatMessage(lang, "v9.oto.hn.adimBasarisiz")
        is StepValue -> formatMessage(lang, "", "" to a.a)
        // Cancelled, Pending and Unknown are matched by equality, not by type.
        Cancelled -> formatMessage(lang, "")
        Pending -> formatMessage(lang, "")
        is HttpFailure -> {
            // "http:<kod>" biçiminde yalnızca geçerli durum kodları gösterilir
            if (o.startsWith("http:")) o.substringAfter(':').toIntOrNull()?.takeIf { it in 100..599 }?.let { formatMessage(lang, "", "" to it) } ?: ""
            else if (o in setOf("zamanAsimi", "", "adCozulemedi", "sertifika", "cleartext", "gecersiz")) formatMessage(lang, "v9.oto.httpHata.$o")
            else ""
        }
        // Unknown returns empty, as do HTTP codes outside 100..599 and unlisted HTTP words.
        // buildStepResult turns an empty summary into the generic unknown text for "hata" results
        // and into no note otherwise.
        Unknown -> ""
    }

    /**
     * A missing or non-String template returns the key itself, so an untranslated message shows
     * its raw key.
     */
    fun formatMessage(lang: String, key: String, vararg placeholders: Pair<String, Any?>): String {
        val found = Translations2.lookup(lang, key) ?: Translations2.lookup("", key)
        var template = found as? String ?: return key
        // Each pair replaces every "{name}" occurrence in order, and null becomes empty. With "{a}
        // x {a}" and "a" to 3 the result is "3 x 3". A value containing a later pair's placeholder
        // is replaced again by that pair.
        placeholders.forEach { (name, value) ->
            template = template.replace("{$name}", value?.toString() ?: "")
        }
        return template
    }

    /**
     * Splits a reason into trigger and value around the first '=', formats each by trigger type,
     * and appends the duration from the pattern match.
     */
    fun formatReason(
        reason: String,
        thresholds: Map<String, Double>,
        lang: String,
        c: (String) -> String?,
    ): String {
        var core = reason
        val rematch = emptyPair.find(reason, 0)
        if (rematch != null) {
            core = reason.removeRange(rematch.range)
        }

        // Everything before the first '=' is the trigger, or the whole core when there is no '='.
        // "abc=80" gives left "abc" and right "80", while "abc" gives right "".
        val left = core.substringBefore('=', core)
        val right = if (core.contains('=')) core.substringAfter('=', core) else ""

        // A trigger that parseTrigger cannot read is handed to c, with the duration suffix still
        // appended.
        val mt = AutomationSignalCatalog.parseTrigger(left) ?: return c(left) + formatNumber(rematch, lang)
        val signal = mt.signal
        // Keys starting with "sure:" are kept out of the threshold-aware formatters.
        val localThresholds = thresholds.filterKeys { !it.startsWith("sure:") }

        val base = when (mt.type) {
            "degisti" -> {
                // When c returns null, the raw code is shown instead.
                val core = TriggerRules.formatMessage(left, localThresholds, lang) { c(it) ?: it }
                // For a change trigger, the right side may hold several values. Each is formatted
                // against the signal, and together they are wrapped in parentheses.
                val delta = if (right.isEmpty()) "" else " (" + right.split(*charArrayOf()).joinToString("") { formatValue(signal.code, it, lang) } + ")"
                core + delta
            }
            "gecis" -> {
                TriggerRules.formatMessage(left, localThresholds, lang) { c(it) ?: it }
            }
            else -> {
                // Threshold-backed triggers take their text from TriggerRules, and other triggers
                // show the plain signal name.
                val name = if (left in localThresholds) {
                    TriggerRules.formatMessage(left, localThresholds, lang) { c(it) ?: it }
                } else {
                    SignalCatalog.signalTextByCode(signal.code, lang)
                }

                // A threshold trigger shows its value in parentheses, and other triggers show it
                // after a colon, as in "<name>: <value>".
                val valuePart = when {
                    right.isEmpty() -> ""
                    left in localThresholds -> {
                        val v = formatValue(signal.code, right, lang)
                        " ($v)"
                    }
                    else -> ": " + formatValue(signal.code, right, lang)
                }

                name + valuePart
            }
        }
        // The duration suffix is appended in every parsed branch and is empty when the pattern
        // found no match.
        return base + formatNumber(rematch, lang)
    }

    /**
     * Converts one run's JSON object into a TestResultRow of localized texts.
     */
    fun buildStepResult(
        obj: JSONObject,
        list: List<AutomationRule>,
        c: (String) -> String?,
    ): TestResultRow {
        val lang = AppLanguages.current.code
        val sonuc = obj.optString("sonuc")
        val doping = obj.optString("")
        // Thresholds come from the rule whose code matches the run, and are empty when no rule
        // matches.
        val targetRule = list.firstOrNull { it.code == doping }
        val esikler = targetRule?.thresholds ?: emptyMap()
        val hata = obj.optString("hata")
        // These outer values feed kilitBelirsiz and httpError. The inner block re-reads the same
        // fields under the same names.
        val engel = StepParser.parseAction(hata)
        val resultNote: String? = when {
            // Cancelled and shadow runs never carry an error note.
            sonuc == "iptal" || sonuc == "golge" -> null
            else -> {
                // The lookup is passed to describeOutcome as its resolver for flow conflicts.
                val nthGozlem = RuleNameLookup(list)
                val hata = obj.optString("hata")
                val sonuc = obj.optString("sonuc")
                // The step number is 1-based. hataAdim 0 with adim 3 gives 3, which reads
                // steps[2].
                val hataAdim = obj.optInt("hataAdim").takeIf { it > 0 } ?: obj.optInt("adim")
                val engel = StepParser.parseAction(hata)
                when {
                    // An unparseable error produces a note only for "hata" results.
                    engel == Unknown -> if (sonuc == "hata") formatMessage(lang, "v9.oto.hn.bilinmiyor") else null
                    else -> {
                        // bekleme adımında, adımın koşulu okunabiliyorsa onunla birlikte gösterilir
                        val ozet = (if (engel is WaitStep && targetRule != null) {
                            val adim = hataAdim
                            // An out-of-range step, or a text builder that throws, leaves null, so
                            // describeOutcome supplies the summary instead.
                            targetRule.steps.getOrNull(adim - 1)?.let { step ->
                                runCatching {
                                    // The condition tree is preferred, and the flat condition is
                                    // used only without one.
                                    step.tree?.let { RuleTextBuilder.conditionText(it, lang, false) }
                                        ?: step.condition?.let { RuleTextBuilder.formatSetting(it, lang) }
                                }.getOrNull()?.let { formatMessage(lang, "v9.oto.hn.bekleSure", "" to engel.a, "" to it) }
                            }
                        } else {
                            null
                        }) ?: describeOutcome(hata, lang, nthGozlem)
                        val _ho = obj.optString("hataMetni")
                        // hata metni yalnızca komut hatalarında eklenir
                        val kanitNeden = _ho.takeIf { it.isNotBlank() && engel is Command }
                        // Empty unless a command error carried a non-blank error text.
                        val ekli = kanitNeden?.let { "" + it }.orEmpty()
                        if (ozet.isEmpty()) {
                            if (sonuc == "hata") formatMessage(lang, "v9.oto.hn.bilinmiyor") else null
                        } else {
                            when {
                                // These kinds are shown without a step number.
                                engel is LockAction || engel is FlowConflict || engel == Cancelled || engel is StepValue -> ozet + ekli
                                hataAdim > 0 -> {
                                    // Rule-type flow blocks get their own step message.
                                    if (engel is Flow && engel.block.isRuleType) {
                                        formatMessage(lang, "v9.oto.hn.akisAdimda", "" to hataAdim, "" to ozet)
                                    } else if (engel is Command || engel is WaitStep || engel is IfValue) {
                                        formatMessage(lang, "", "" to hataAdim, "" to ozet) + ekli
                                    } else {
                                        // adımın kısaltılmış başlığı, okunabiliyorsa
                                        val baslik = targetRule?.steps?.getOrNull(hataAdim - 1)?.let { step ->
                                            runCatching { RuleTextBuilder.stepText(step, LocalizedTitles(dil = lang)) }.getOrNull()?.takeIf { it.isNotBlank() }
                                                ?.let { if (it.length > 48) it.take(47).trimEnd() + "" else it }
                                        }
                                        // Titles over 48 characters are cut to 47 and trimmed, and
                                        // a suffix is appended. A 60-character title keeps its
                                        // first 47.
                                        if (baslik != null) {
                                            formatMessage(lang, "", "" to hataAdim, "adim" to baslik, "" to ozet)
                                        } else {
                                            formatMessage(lang, "", "" to hataAdim, "" to ozet)
                                        }
                                    }
                                }
                                else -> ozet + ekli
                            }
                        }
                    }
                }
            }
        }
        // A skip caused by a lock or a flow conflict shows resultNote as its blocker instead of
        // the "engel" field.
        val kilitBelirsiz = sonuc == "atlandi" && (engel is LockAction || engel is FlowConflict)
        val text = when {
            sonuc == "atlandi" -> formatMessage(lang, "v9.oto.atlandi")
            sonuc == "golge" -> formatMessage(lang, "v9.oto.golgeSonuc")
            // Only these three result codes are translated, and any other code is shown as it is.
            sonuc in setOf("hata", "tamam", "iptal") -> formatMessage(lang, "" + sonuc)
            else -> sonuc
        }

        // Progress is shown only for finished results. adim 2 with toplam 5 gives "2/5".
        val adimSayisi = if (sonuc == "hata" || sonuc == "iptal" || sonuc == "tamam") {
            "${obj.optInt("adim")}/${obj.optInt("toplam")}"
        } else {
            null
        }
        // The reason is formatted only when the "neden" field is present and non-empty.
        val neden = obj.optString("neden").takeIf { it.isNotEmpty() }?.let { formatReason(it, esikler, lang, c) }
        val karar = when {
            kilitBelirsiz -> resultNote
            // Other skips and cancels describe the "engel" field. An empty description becomes
            // null, and the weather-source note is added when "sicaklikHava" is set.
            sonuc == "atlandi" || sonuc == "iptal" -> describeBlock(obj.optString("engel"), lang).ifEmpty { null }?.let { satir ->
                if (obj.optBoolean("sicaklikHava")) satir + "" + formatMessage(lang, "v9.oto.engel.havaKaynak") else satir
            }
            else -> null
        }
        // adım sonuçları: art arda aynı harfler tek öğede, tekrar sayısıyla
        val durum = obj.optString("adimSonuc")
        // "bbbdg" becomes three items: b with a count of 3, d, then g. Letters outside the list
        // are consumed but add no item.
        val seritOgeleri = ArrayList<String>()
        var baslangic = 0
        while (baslangic < durum.length) {
            var bitis = baslangic
            // bitis stops at the first character that differs from the run's start.
            while (bitis < durum.length && durum[bitis] == durum[baslangic]) bitis++
            val c0 = durum[baslangic]
            val yazi = when (c0) {
                'b' -> formatMessage(lang, "b")
                'd' -> formatMessage(lang, "d")
                'r' -> formatMessage(lang, "r")
                'g' -> formatMessage(lang, "g")
                'h' -> formatMessage(lang, "h")
                else -> null
            }
            if (yazi != null) {
                val adet = bitis - baslangic
                // The count is appended only for runs longer than one.
                seritOgeleri += if (adet > 1) {
                    yazi + "" + adet
                } else {
                    yazi
                }
            }
            // Jumping to the run's end means each run is handled exactly once.
            baslangic = bitis
        }
        // Skipped runs never get an error note, and httpError is set only for "tamam" runs whose
        // error parsed as HttpFailure.
        return TestResultRow(
            name = obj.optString(""),
            resultCode = sonuc,
            result = text,
            progress = adimSayisi,
            reason = neden,
            blocker = karar,
            badges = seritOgeleri,
            durationMs = obj.optLong("bitisMs"),
            error = if (sonuc == "atlandi") null else resultNote,
            httpError = sonuc == "tamam" && engel is HttpFailure,
        )
    }

    /** eşleşmenin ilk grubundaki süreyi metne çevirir; eşleşme yoksa boş döner. */
    fun formatNumber(e: MatchResult?, lang: String): String = e?.let {
        TriggerRules.formatDuration(it.groupValues[1].toDouble(), lang)
    }.orEmpty()
}
