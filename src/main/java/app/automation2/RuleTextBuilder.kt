/*
 * Turns automation rules, their triggers, conditions and steps into plain-language text in a
 * chosen language. Every text goes through translate, which looks a key up in the given language,
 * falls back to "tr" and then to the key itself, and fills `{name}` placeholders. describeRule
 * builds the full sentence from three parts: triggerTexts for the head, conditionText and
 * formatSetting for the conditions, and stepText for the steps, with eger/degilse/son steps nested
 * into parenthesised groups. The `...Default` functions and elapsedText use the current app
 * language. The object keeps no mutable state.
 */
package app.automation2

import app.automation.AutomationRule
import app.automation.RequestParser
import app.automation.Step
import app.automation.SignalCatalog as TriggerParser
import app.i18n.AppLanguages
import app.i18n.Translations2
import app.recording.ModifierExtensions
import org.json.JSONObject

/**
 * Otomasyon kurallarini duz dilde metne cevirir.
 */
internal object RuleTextBuilder {

    /** Yon tetikleri -> "yon:sinyal" mesaji. */
    private val triggerTexts: Map<String, String> = mapOf(
        "hizYukari" to "yukari:hiz",
        "hizAsagi" to "asagi:hiz",
        "egimYukari" to "yukari:egim",
        "egimAsagi" to "asagi:egim",
        "frenYukari" to "yukari:fren",
        "frenAsagi" to "asagi:fren",
    )
    /**
     * Matches `{{code}}` with 1 to 32 letters or digits. Group 1 is passed to signalTextByCode, so
     * "{{hiz}} yuksek" becomes the signal's label followed by " yuksek".
     */
    private val placeholderPattern = Regex("\\{\\{([a-zA-Z0-9]{1,32})\\}\\}")

    /**
     * Works recursively. A Leaf is rendered by formatSetting, and a Group joins its children with
     * the translated ve/veya word. Children are always called with parens=true, so a nested group
     * with several parts is wrapped, while the top call's parens value decides the outermost
     * group; a ve group of A and a veya group (B, C) gives "A and (B or C)".
     */
    internal fun conditionText(condition: Condition, dil: String, parens: Boolean): String {
        return when (condition) {
            is Leaf -> formatSetting(condition.condition, dil)
            is Group -> {
                val separator = if (condition.mantik == "veya") translate(dil, "oto5.oz.veya") else translate(dil, "oto5.oz.ve")
                // Bos daldan kalan bos metni at (tek dalda/hic dalda baglac olmaz).
                val parts = condition.items.map { conditionText(it, dil, true) }
                    .filter { it.isNotEmpty() }
                val joined = parts.joinToString(" $separator ")
                // A group left with one non-empty part is never wrapped, even when nested, so
                // single-child groups add no redundant parentheses.
                if (parens && parts.size > 1) "($joined)" else joined
            }
        }
    }

    /** Iki zaman arasindaki farki okunur kisaltma olarak uretir. */
    internal fun elapsedText(now: Long, ts: Long): String {
        val code = AppLanguages.current.code
        // A timestamp later than now is clamped to 0 and shows as "az". Integer division
        // truncates, so 90 s gives dk with n=1 and 7199 s gives sa with n=1.
        val seconds = ((now - ts).coerceAtLeast(0L) / 1_000L)
        return when {
            seconds < 60L -> translate(code, "oto5.zaman.az")
            seconds < 3_600L -> translate(code, "oto5.zaman.dk", "n" to seconds / 60L)
            seconds < 86_400L -> translate(code, "oto5.zaman.sa", "n" to seconds / 3_600L)
            // From 86,400 to 172,799 s the fixed "dun" text is used without a count. From 172,800
            // s whole days are counted, so 200,000 s gives n=2.
            seconds < 172_800L -> translate(code, "oto5.zaman.dun")
            else -> translate(code, "oto5.zaman.gun", "n" to seconds / 86_400L)
        }
    }

    /**
     * Tek kosulun serbest dil ciktisi: "<sinyal> <islec> <deger> <birim>".
     */
    internal fun formatSetting(setting: app.automation.Condition, dil: String): String {
        val field = SignalCatalog.signalTextByCode(setting.field, dil)
        // The command's symbol is used when it is non-empty, otherwise its translated text. An
        // unknown operation code also falls back to commandText.
        val operator = SignalCatalog.commands.find { it.code == setting.operation }
            ?.let { if (it.symbol.isNotEmpty()) it.symbol else SignalCatalog.commandText(setting.operation, dil) }
            ?: SignalCatalog.commandText(setting.operation, dil)
        // The value format depends on the signal. An unknown signal gives a plain number. A
        // non-countable signal truncates the value to Int and shows its state text. A countable
        // signal shows the number plus the unit when there is one.
        val signal = SignalCatalog.findSignal(setting.field)
        val deger = if (signal == null) {
            SignalCatalog.formatNumber(setting.value)
        } else if (!signal.countable) {
            SignalCatalog.stateText(signal, setting.value.toInt(), dil)
        } else {
            SignalCatalog.formatNumber(setting.value) + if (signal.unit.isEmpty()) "" else " ${signal.unit}"
        }
        return "$field $operator $deger"
    }

    fun formatSettingDefault(setting: app.automation.Condition): String =
        formatSetting(setting, AppLanguages.current.code)

    /**
     * Sablon cevirisi: metindeki `{anahtar}` parcalari verilen degerlerle degistirilir.
     * Dilde bulunamazsa "tr", o da yoksa anahtarin kendisi doner.
     */
    private fun translate(lang: String, key: String, vararg params: Pair<String, Any?>): String {
        // If neither language has the key, or the entry is not a String, the key itself is
        // returned and params are not applied. Each param replaces every `{name}` occurrence, and
        // null values become empty text.
        val translated = (Translations2.lookup(lang, key) ?: Translations2.lookup("tr", key)) as? String
            ?: return key
        return params.fold(translated) { text, (name, value) ->
            text.replace("{$name}", value?.toString() ?: "")
        }
    }

    /** Metindeki {{sembol}} yer tutucularini isler; 28 karakteri asan metni kisaltir. */
    private fun shortenText(text: String, lang: String): String =
        placeholderPattern.replace(text) { matchResult ->
            SignalCatalog.signalTextByCode(matchResult.groupValues[1], lang)
        }.let { shortText -> if (shortText.length > 28) shortText.take(27).trimEnd() + "…" else shortText }

    /** Saniyeyi tam bolunen en buyuk birimle (gun/sa/dk/sn) yazar. */
    internal fun formatDuration(seconds: Int, lang: String): String = when {
        // Uses the largest unit that divides exactly: 7200 gives sa with n=2, but 90 gives sn with
        // n=90, not 1.5 minutes. Zero and negative values fall through to seconds because of the
        // `seconds > 0` checks.
        seconds > 0 && seconds % 86400 == 0 -> translate(lang, "oto5.birim.gun", "n" to seconds / 86400)
        seconds > 0 && seconds % 3600 == 0 -> translate(lang, "oto5.birim.sa", "n" to seconds / 3600)
        seconds > 0 && seconds % 60 == 0 -> translate(lang, "oto5.birim.dk", "n" to seconds / 60)
        else -> translate(lang, "oto5.birim.sn", "n" to seconds)
    }

    /** Tetik kodunu yerel metne cevirir (saat gunleri/saati, konum adi ve esik degerleriyle). */
    private fun triggerText(rule: AutomationRule, trigger: String, dil: String): String {
        // The order of branches matters. Direction triggers come first, then key triggers, time,
        // and enter/leave location, then anything parseTrigger accepts. Everything else uses the
        // generic key "v9.oto.<trigger>".
        val text = when {
            // Yon tetigi: esik degeri mesajin kendi anahtariyla verilir.
            triggerTexts[trigger] != null -> {
                val message = triggerTexts[trigger]!!
                // The threshold is looked up by trigger name but handed over keyed by the message
                // string, and message keys get the "oto4." prefix.
                TriggerRules.formatMessage(
                    message,
                    rule.thresholds[trigger]?.let { mapOf(message to it) } ?: emptyMap(),
                    dil,
                ) { key -> translate(dil, "oto4.$key") }
            }
            // The sentence template is read directly with a "tr" fallback and `{tus}` is replaced
            // by the button label. If neither language has a string, the raw trigger code is
            // returned.
            KeyLabels.isKeyTrigger(trigger) ->
                ((Translations2.lookup(dil, "oto5.tus.cumle") ?: Translations2.lookup("tr", "oto5.tus.cumle")) as? String)
                    ?.replace("{tus}", KeyLabels.buttonLabel(trigger, dil))
                    ?: trigger
            trigger == "saat" -> {
                val days = rule.days
                // days is a bitmask where bit 0 is Monday through bit 6 Sunday, because of
                // DayOfWeek.of(it + 1). For example, days=5 lists Monday and Wednesday. When all
                // seven bits are set, and also when none are, dayText is empty and the every-day
                // template is used.
                val dayText = if ((days and 0x7f) == 127) "" else {
                    // Day names use the locale of the language matching dil, or the current
                    // language's locale if none matches.
                    val locale = AppLanguages.allLanguages.find { it.code == dil }?.locale
                        ?: AppLanguages.current.locale
                    (0..6).filter { (days and (1 shl it)) != 0 }
                        .joinToString(", ") { java.time.DayOfWeek.of(it + 1).getDisplayName(java.time.format.TextStyle.FULL, locale) }
                }
                // minutes counts from midnight, so 545 gives "09:05".
                val timeText = "%02d:%02d".format(rule.minutes / 60, rule.minutes % 60)
                if (dayText.isEmpty()) translate(dil, "oto5.oz.saatHerGun", "saat" to timeText)
                else translate(dil, "oto5.oz.saatGunler", "gunler" to dayText, "saat" to timeText)
            }
            trigger == "konumaGir" ->
                translate(dil, "oto5.oz.konumaGir", "yer" to (rule.region?.name ?: "?"))
            trigger == "konumdanCik" ->
                translate(dil, "oto5.oz.konumdanCik", "yer" to (rule.region?.name ?: "?"))
            // Here all of the rule's thresholds are passed and message keys are translated without
            // a prefix, unlike the direction branch.
            TriggerParser.parseTrigger(trigger) != null ->
                TriggerRules.formatMessage(trigger, rule.thresholds, dil) { key -> translate(dil, key) }
            else -> translate(dil, "v9.oto.$trigger")
        }
        return text
    }

    fun triggerTextDefault(rule: AutomationRule, trigger: String): String =
        triggerText(rule, trigger, AppLanguages.current.code)

    /** Kuralin (veya birden cok) tetikleyicisini yerel metne cevirir. */
    internal fun triggerTexts(rule: AutomationRule, dil: String): List<String> =
        rule.triggers.map { triggerText(rule, it, dil) }

    /** İlk dallanma dışı (eger/degilse/son olmayan) adımı en çok 60 karakterlik metne çevirir; yoksa boş döner. */
    internal fun firstStepText(rule: AutomationRule, ctx: LocalizedTitles): String =
        rule.steps.firstOrNull { it.type !in listOf("eger", "degilse", "son") }
            ?.let { stepText(it, ctx).take(60).trim() } ?: ""

    /** Tek adimi yerel metne cevirir. */
    internal fun stepText(step: Step, ctx: LocalizedTitles): String {
        // ctx supplies the language and the name lookups for flows (akisAdi) and apps
        // (uygulamaAdi).
        val dil = ctx.dil
        val tip = step.type
        val param = step.value
        // Each step type maps to its own template, and unknown types fall back to "v9.oto.<type>".
        // Condition steps prefer the tree over the single condition and show "?" when neither
        // exists. User texts and "dosya:" sound names go through shortenText, which resolves
        // `{{code}}` and cuts results over 28 characters to 27 plus "…".
        return when (tip) {
            "kosulBekle" ->
                translate(dil, "oto5.oz.kosulBekle", "k" to (step.tree?.let { conditionText(it, dil, false) }
                    ?: step.condition?.let { formatSetting(it, dil) } ?: "?"), "n" to step.durationSec)

            "eger" ->
                translate(dil, "oto5.oz.eger", "k" to (step.tree?.let { conditionText(it, dil, false) }
                    ?: step.condition?.let { formatSetting(it, dil) } ?: "?"))

            "sesCal" -> translate(dil, "oto7.oz.sesCal", "ad" to if (param.startsWith("dosya:", false)) shortenText(param.removePrefix("dosya:"), dil) else translate(dil, "oto7.ses.$param"))
            "medya" -> translate(dil, "oto5.oz.medya", "islem" to (TriggerRules.parseVolumeSetting(param)?.let { translate(dil, "oto5.oz.ses", "n" to it) } ?: translate(dil, "v9.oto.medya.$param")))
            "duzen" -> translate(dil, "oto5.oz.duzen", "d" to (TriggerRules.menuEntries.find { it.first == param }?.second?.let { translate(dil, it) } ?: param))
            "telefonBildirim" -> translate(dil, "oto5.oz.telefonBildirim", "metin" to shortenText(param, dil))
            "bildirim" -> translate(dil, "oto5.oz.bildirim", "metin" to shortenText(param, dil))
            "kayitMod" -> translate(dil, "oto5.oz.kayitMod", "mod" to (TriggerRules.recordModes.find { it.first == param }?.second?.let { translate(dil, it) } ?: param))
            "otomasyonDurumu" -> {
                // If the parameter cannot be parsed, the name defaults to empty and the state to
                // "ac". The state picks the key suffix, and an unresolved flow name shows the
                // "baskaAkis" text.
                val (ad, durum) = RequestParser.deviceText(param) ?: ("" to "ac")
                translate(dil, "oto5.oz.durum.$durum", "ad" to (ctx.akisAdi(ad) ?: translate(dil, "oto5.oz.baskaAkis")))
            }
            "http" -> translate(dil, "oto5.oz.http", "yontem" to (runCatching { JSONObject(param).optString("m", "") }.getOrDefault("")), "sunucu" to SettingsJson.extractHost(param).ifEmpty { "?" })
            "uygulama" -> translate(dil, "oto5.oz.uygulama", "ad" to ((ctx.uygulamaAdi(param)) ?: param.substringAfterLast('.', param)))
            "bekle" -> {
                // The parsed duration is divided by 10.0, so a value of 25 becomes 2.5 seconds. An
                // unparseable parameter is shown as it is.
                val saniye = ModifierExtensions.parseDuration(param)?.let { SignalCatalog.formatNumber(it / 10.0) } ?: param
                translate(dil, "oto5.oz.bekle", "n" to saniye)
            }
            "ekranMesaji" -> translate(dil, "oto5.oz.ekranMesaji", "metin" to shortenText(param, dil))
            "ekranMesajiKapat" -> translate(dil, "v9.oto.ekranMesajiKapat")
            "nobet" -> translate(dil, if (param == "kapat") "oto5.oz.nobetKapat" else "oto5.oz.nobetAc")
            "klipIsaretle" -> translate(dil, "v9.oto.klipIsaretle")
            "sessiz" -> translate(dil, "v9.oto.sessiz")
            "kayitKapat" -> translate(dil, "v9.oto.kayitKapat")
            "arac" -> CommandLabels.fullLabel(param)
                ?: translate(dil, "v9.oto.arac")
            "degilse" -> translate(dil, "oto5.oz.degilse")
            else -> translate(dil, "v9.oto.$tip")
        }
    }

    /**
     * Otomasyonu yazıya döker: "<tetikler>[, <koşullar> ise] → <adımlar>".
     * `eger` ... `degilse` ... `son` adımları iç içe gruplar olarak parantez içinde yazılır.
     */
    internal fun describeRule(rule: AutomationRule, node: Group? = null, ctx: LocalizedTitles): String {
        val lang = ctx.dil
        val wen = translate(lang, "oto5.oz.ve")
        // With no triggers the "tetikYok" text is used. Several triggers are joined with the
        // translated "veya".
        val head = if (rule.triggers.isEmpty()) translate(lang, "oto5.oz.tetikYok")
        else triggerTexts(rule, lang).joinToString(" ${translate(lang, "oto5.oz.veya")} ")
        val parts = ArrayList<String>()
        // Conditions come from the explicit node first, then the rule's tree, then the flat list
        // wrapped in a group. Any conditionLogic other than "veya" becomes "ve".
        val condText = conditionText(node ?: rule.conditionTree ?: Group(if (rule.conditionLogic == "veya") "veya" else "ve", rule.conditions.map { Leaf(it) }), lang, false)
        if (condText.isNotEmpty()) parts.add(condText)
        // The location condition is added only when the flag is set and a region exists.
        if (rule.locationCondition) rule.region?.let { parts.add(translate(lang, "oto5.oz.konumKosulu", "yer" to it.name)) }
        val cond = parts.joinToString(" $wen ")
        val seq = rule.steps.let { if (it.isEmpty()) translate(lang, "oto5.oz.adimYok") else {
            val separator = ", ${translate(lang, "oto5.oz.sonra")} "
            // Son acik grubu kapatir; ust grubun (varsa else dalinin) ya da ana listenin sonuna ekler.
            fun flushGroup(groups: ArrayList<NamedItemList>, out: ArrayList<String>) {
                // Pops the innermost group and renders it as "<eger text> (<then>; <degilse>
                // <else>)". The else part appears only if a degilse branch was opened.
                val g = groups.removeAt(groups.lastIndex)
                val thenPart = g.items.joinToString(separator)
                val elsePart = g.filteredItems?.joinToString(separator)?.let { "; ${translate(lang, "oto5.oz.degilse")} $it" } ?: ""
                val whole = "$thenPart$elsePart"
                val parent = groups.lastOrNull()
                // The parent's active branch is its else list once filteredItems is non-null,
                // otherwise its then list. With no parent, the text goes to the top-level output.
                val target = parent?.filteredItems ?: parent?.items ?: out
                target.add("${g.name} ($whole)")
            }
            val out = ArrayList<String>()
            val groups = ArrayList<NamedItemList>()
            for (step in it) {
                // Kosul adimi sayilanlar da grup acar.
                val type = if (ModifierExtensions.opensBlock(step)) "eger" else step.type
                // Only the first degilse in a group opens the else branch, and a degilse or son
                // with no open group is ignored. For example, [eger X, A, degilse, B, son, C]
                // renders as "X (A; else B), then C".
                when (type) {
                    "eger" -> groups.add(NamedItemList(stepText(step, ctx)))
                    "degilse" -> groups.lastOrNull()?.let { if (it.filteredItems == null) { it.filteredItems = ArrayList() } }
                    "son" -> if (groups.isNotEmpty()) flushGroup(groups, out)
                    else -> (groups.lastOrNull()?.let { it.filteredItems ?: it.items } ?: out).add(stepText(step, ctx))
                }
            }
            // Groups with no son are closed at the end, innermost first, so the parentheses always
            // balance.
            while (groups.isNotEmpty()) flushGroup(groups, out)
            out.joinToString(separator)
        } }
        // The conditions are wrapped in the kosulIse template only when there are any, giving
        // "<head>[, <conditions>] → <steps>".
        val condWhen = if (cond.isEmpty()) null else translate(lang, "oto5.oz.kosulIse", "k" to cond)
        val prefix = if (condWhen != null) "$head, $condWhen" else head
        return "$prefix → $seq"
    }


}
