/*
 * Validates an automation draft one wizard step at a time and returns a list of error keys with
 * their arguments. Each step reads only its own part of the draft: triggers, the condition tree,
 * action steps, settings, or the name and save options. The draft itself is never changed.
 * findInvalidStep runs validate over the steps in enum order. truncateDescription builds the rule
 * that will be saved from the draft.
 */
package app.automation2

import kotlin.jvm.internal.Ref.IntRef
import app.recording.ModifierExtensions
import app.automation.AutomationRule
import rules.ConditionGroupHelper
import app.automation.RequestSender
import app.input.localize

/**
 * Otomasyon taslağının her sihirbaz adımı için doğrulama kuralları.
 *
 * Hata başına bir yazı anahtarı ve argümanları döner. Burası yalnız
 * doğrular — taslağı değiştirmez.
 */
object StepValidator {

    /** Konum tetikleri — bunlardan biri seçiliyse konum ve bölge de
     *  doğrulanır. */
    val locationActions = setOf("konumaGir", "konumdanCik")

    /**
     * Builds a fresh error list on every call, so an empty result means only that this one step
     * passed.
     */
    fun validate(adim: SihirbazAdimi, t: OtomasyonTaslagi): ArrayList<WizardError> {
        val e = ArrayList<WizardError>()
        // Shared empty argument list, used for errors whose message needs no parameters.
        val h = emptyList<Pair<String, Any?>>()
        when (adim) {
            SihirbazAdimi.NE_ZAMAN -> {
                val a = t.otomasyon
                if (a.triggers.isEmpty()) e += WizardError("oto5.hata.tetikYok", h)
                if (a.triggers.any { it in locationActions }) {
                    val r = a.region
                    val hata = if (r == null) WizardError("oto5.hata.konumYok", h)
                    else if (!r.isValid()) WizardError("oto5.hata.bolgeGecersiz", h) else null
                    if (hata != null) e += hata
                }
                val tuslar = a.triggers.filter { KeyLabels.isKeyTrigger(it) }
                // Key triggers are checked by their name after the "tus:" prefix is stripped. One
                // unknown key adds a single error, however many keys are bad.
                if (tuslar.any { !KeyLabels.isKnownKey(it.removePrefix("tus:")) })
                    e += WizardError("oto5.hata.tusAdi", h)

                // Tuş tetikleri dışındaki tetikler birlikte geçerli olmalı.
                val tplus = a.triggers.filter { !KeyLabels.isKeyTrigger(it) }
                // Checks a copy of the rule that keeps only the non-key triggers. The non-empty
                // guard stops an empty trigger set from adding this error on top of tetikYok.
                if (a.triggers.isNotEmpty() && !TriggerRules.isValidState(a.copy(triggers = tplus.toSet())))
                    e += WizardError("oto5.hata.tetikEsik", h)
            }

            SihirbazAdimi.KOSUL -> {
                val agac = t.agac
                val gruplar = ArrayList<TreeError>()
                // Yaprak sayısı ve derinlik üst sınırları.
                if (TreeOps.countLeaves(agac) > 16)
                    gruplar += TreeError(TreeErrorType.COK_YAPRAK)
                if (TreeOps.depth(agac) > 3)
                    gruplar += TreeError(TreeErrorType.COK_DERIN)
                // Starts a new counter and appends any further structural errors to the same
                // gruplar list as the two limit checks.
                TreeOps.validate(IntRef(), gruplar, agac, emptyList(), true)

                for (g in gruplar) {
                    e += when (g.type) {
                        TreeErrorType.GRUP_BOS ->
                            WizardError("oto5.hata.grupBos", h)
                        TreeErrorType.KOSUL_GECERSIZ ->
                            WizardError("oto5.hata.kosulGecersiz", listOf("n" to g.leafOrder))
                        TreeErrorType.COK_DERIN ->
                            WizardError("oto5.hata.agacCokDerin", h)
                        TreeErrorType.COK_KOSUL, TreeErrorType.COK_YAPRAK ->
                            WizardError("oto5.hata.cokKosul", listOf("n" to 16))
                        TreeErrorType.MANTIK ->
                            WizardError("oto5.hata.mantik", h)
                    }
                }
                // Yaprak sınırı aşıldıysa "cokKosul" bir kez bulunmalı.
                if (TreeOps.countLeaves(agac) > 16 && e.none { it.key == "oto5.hata.cokKosul" }) {
                    e += WizardError("oto5.hata.cokKosul", listOf("n" to 16))
                }
                // Başka hata yoksa desteklenmeyen iç içe yapı uyarısı.
                if (e.isEmpty() && TreeOps.buildStyledResult(t.otomasyon, agac) is UnsupportedState) {
                    e += WizardError("oto5.hata.icIceYok", listOf("n" to 16))
                }
                // Konum koşulu varsa bölge de doğrulanır.
                if (t.otomasyon.locationCondition) {
                    val r = t.otomasyon.region
                    val hata = if (r == null) WizardError("oto5.hata.konumYok", h)
                    else if (!r.isValid()) WizardError("oto5.hata.bolgeGecersiz", h) else null
                    if (hata != null) e += hata
                }
            }

            SihirbazAdimi.NE_YAPSIN -> {
                val adimlar = t.otomasyon.steps
                if (adimlar.isEmpty()) e += WizardError("oto5.hata.adimYok", h)
                if (adimlar.size > 20) e += WizardError("oto5.hata.adimSayisi", listOf("n" to 20))

                // Adım numaraları: degilse/son numara taşımaz.
                var sayac = 0
                // Gives a 1-based number to every step except degilse and son. For example, [eger,
                // bekle, degilse, son, bildirim] numbers to [1, 2, null, null, 3], so messages
                // match the numbering the user sees.
                val nums = adimlar.map { s ->
                    if (s.type == "degilse" || s.type == "son") null else ++sayac
                }
                var n = 0
                for ((i, s) in adimlar.withIndex()) {
                    n++
                    val no = nums[i] ?: n
                    val type = s.type
                    val gecerli = when {
                        type == "degilse" || type == "son" -> true
                        // Koşul adımı: değer boş; ya yalnız tam bir düz koşul
                        // ya da geçerli bir ağaç taşır.
                        type == "eger" -> {
                            val kk = s.condition
                            val kt = s.tree
                            // A condition step needs an empty value and exactly one of two things:
                            // a valid flat condition with no tree, or a valid tree with no flat
                            // condition.
                            s.value.isEmpty()
                                && if (kk != null) kt == null && kk.isValid()
                                else kt != null && kt.isValid()
                        }
                        type == "kosulBekle" && s.value == "dal" -> {
                            val kk = s.condition
                            val kt = s.tree
                            // A conditional wait with the "dal" value also needs a duration from 1
                            // to 7200 seconds, plus the same one-of-two rule as eger.
                            s.durationSec in 1..7200
                                && if (kk != null) kt == null && kk.isValid()
                                else kt != null && kt.isValid()
                        }
                        // Diğer adımlar tek adımlı bir deneme kuralıyla sınanır.
                        else -> AutomationRule(
                            code = "yoklama",
                            name = "x",
                            triggers = setOf("elle"),
                            steps = listOf(s),
                        ).isValid()
                    }
                    if (!gecerli) {
                        val no2 = no
                        e += when (type) {
                            "ekranMesaji", "telefonBildirim", "bildirim" ->
                                WizardError("oto5.hata.adimMetin", listOf("n" to no2, "en" to if (type == "ekranMesaji") 140 else 160))
                            "http" ->
                                WizardError("oto5.hata.adimHttp", listOf("n" to no2))
                            else ->
                                WizardError("oto5.hata.adimGecersiz", listOf("n" to no2, "ad" to localize("v9.oto.$type")))
                        }
                    }
                }
                // Blok çerçevesi geçerli olmalı.
                if (!ModifierExtensions.hasValidFlow(adimlar)) e += WizardError("oto5.hata.blok", h)
                // Toplam bekleme üst sınırı.
                if ((ModifierExtensions.totalDurationSeconds(adimlar) + 9) / 10 > 7200)
                    e += WizardError("oto5.hata.beklemeCok", h)
            }

            SihirbazAdimi.AYARLAR -> {
                val o = t.otomasyon
                // The repeat interval must be 1 to 86400 inclusive.
                if (o.repeatSeconds !in 1..86400) e += WizardError("oto5.hata.tekrar", h)
                // The days value is checked only when a saat trigger is present, and it must be in
                // 1..127.
                if ("saat" in o.triggers && o.days !in 1..127)
                    e += WizardError("oto5.hata.gun", h)
                // HTTP adımlarının gizli anahtarı boş değilse biçimi geçerli olmalı.
                val imzaHatali = o.steps.any { s ->
                    if (s.type != "http") return@any false
                    // If the value is not valid JSON, or has no "i" field, the result is an empty
                    // string, which is treated as no key.
                    val gizli = runCatching { org.json.JSONObject(s.value).optString("i") }.getOrDefault("")
                    gizli.isNotEmpty() && !RequestSender.KEY_PATTERN.matches(gizli)
                }
                if (imzaHatali) {
                    e += WizardError("oto5.hata.httpImza", h)
                }
            }

            SihirbazAdimi.OZET -> {
                // Checks the untrimmed name. Names that are blank or longer than 60 characters
                // fail.
                if (t.otomasyon.name.isBlank() || t.otomasyon.name.length > 60)
                    e += WizardError("oto5.hata.ad", h)

                // "Kaydedince etkin" açıksa telefon ve konum onayı gerekir.
                if (t.kaydedinceEtkin && t.otomasyon.isPhoneOnly())
                    e += WizardError("bto.telefonGerekli", h)
                if (t.kaydedinceEtkin && ConditionGroupHelper.needsLocationConsent(t.otomasyon))
                    e += WizardError("oto.konum.onayYok", h)
            }
        }
        return e
    }

    /** İlk geçersiz adım (yoksa null). */
    fun findInvalidStep(p: OtomasyonTaslagi): SihirbazAdimi? =
        SihirbazAdimi.entries.firstOrNull { validate(it, p).isNotEmpty() }

    /** Adı kırpıp 60 karakterle sınırlar ve "Kaydedince etkin"
     *  seçimini kurala yazar. */
    fun truncateDescription(p: OtomasyonTaslagi): AutomationRule {
        val o = p.otomasyon
        // Trims first, then cuts to 60 characters. An over-long name is shortened here, not
        // rejected.
        val ad = o.name.trim().take(60)
        return o.copy(name = ad, enabled = p.kaydedinceEtkin)
    }
}
