/*
 * Reads a shared automation record from JSON, works out which of its fields the user still has to
 * fill in, and writes the user's selections back into a copy of the automation to produce a
 * runnable rule. parseAutomation builds Details from the "otomasyon", "doldurulacak" and "kart"
 * objects. collectSteps merges the stored fields with steps this device cannot use as they are,
 * plus a region field when one is needed. isFieldFilled and missingFields check Selections against
 * those fields. buildAutomation runs missingFields first, then edits the region, phones and step
 * values in a copy, and hands the result to AutomationParser.
 */
package app.automation

import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

object AutomationUtil {

    // MARK: - Okuyucu yardımcıları

    /** Paylaşım kodu biçimi. */
    val idPattern = "[0-9a-hjkmnp-tv-z]{10}".toRegex()

    /** Araç komut kategorileri. */
    val commandCategories = listOf(
        "kilitAcma", "aracCalistirma", "aracDurdurma", "bagaj", "camlar",
        "tavanPerde", "koltukHafiza", "multimedyaYenidenBaslatma"
    )

    /** Araç komutunun ait olduğu kategori. */
    val commandCategoryMap = mapOf(
        "kilidiAc" to "kilitAcma",
        "aracCalistir" to "aracCalistirma",
        "aracDurdur" to "aracDurdurma",
        "bagajAc" to "bagaj",
        "bagajKapat" to "bagaj",
        "camSolOn" to "camlar",
        "camSagOn" to "camlar",
        "camSolArka" to "camlar",
        "camSagArka" to "camlar",
        "camlariKapat" to "camlar",
        "camlariHavalandir" to "camlar",
        "camlariDurdur" to "camlar",
        "tavan" to "tavanPerde",
        "perde" to "tavanPerde",
        "koltukHafiza" to "koltukHafiza",
        "yenidenBaslat" to "multimedyaYenidenBaslatma"
    )

    private val yaptirimKeys = listOf("adres", "basliklar", "govde", "imza")

    // MARK: - Toplama

    /** Doldurulacak alanları topla.
     *
     * @param destekleniyor araç komutunun cihazda desteklenip desteklenmediği */
    fun collectSteps(
        k: Details,
        existingIds: Set<String>,
        destekleniyor: (String) -> Boolean
    ): List<DisplayItem> {
        val otomasyon = k.automation
        val adimlar = otomasyon.optJSONArray("adimlar") ?: JSONArray()
        // If two stored fields share a label, associateBy keeps the last one; only the keys are
        // used here.
        val varolanAlanlar = k.fields.associateBy { it.label }

        val eksikAdimlar = (0 until adimlar.length()).mapNotNull { idx ->
            val adim = adimlar.optJSONObject(idx) ?: return@mapNotNull null
            // Step labels are 1-based ("adim:1" is index 0), so sira matches the labels used by
            // isFieldFilled and buildAutomation.
            val sira = idx + 1
            val tur = adim.optString("tur")
            val deger = adim.optString("deger")
            // A step that already has a stored field is skipped, so it is never listed twice.
            if (varolanAlanlar.containsKey("adim:$sira")) return@mapNotNull null

            when {
                // Only the part before the first ':' names the command, so "camSolOn:50" yields
                // "camSolOn". isFieldFilled never counts a CommandStep as filled, so it can only
                // be cleared by skipping its label.
                tur == "arac" && !destekleniyor(deger) -> CommandStep(sira, deger.substringBefore(':'))
                // If the device text parses to an id missing from existingIds, that target is
                // asked for. Otherwise the step is asked for with "ac", unless the value matches
                // actionPattern.
                tur == "otomasyonDurumu" -> {
                    val eslesme = RequestParser.deviceText(deger)
                    if (eslesme != null && eslesme.first !in existingIds) {
                        TargetStep(sira, eslesme.second)
                    } else if (!RequestParser.actionPattern.matches(deger)) {
                        TargetStep(sira, "ac")
                    } else null
                }
                // An unparsable HTTP request asks only for its "adres" part.
                tur == "http" && RequestParser.httpRequest(deger) == null ->
                    HttpStep(sira, listOf("adres"))
                tur == "sesCal" && !AutomationRule.isValidSound(deger) ->
                    StepItem(sira)
                else -> null
            }
        }

        // Bölge nesnesi yoksa ya da geçerli bir bölge değilse kullanıcıdan istenir.
        val bolgeDoldur = otomasyon.has("bolge") &&
                !varolanAlanlar.containsKey("bolge") &&
                otomasyon.optJSONObject("bolge")?.let { bolgeObjesi ->
                    !runCatching {
                        // The get* calls throw on a missing or wrongly typed key, and runCatching
                        // turns that into "needs input". The same holds when "bolge" is present
                        // but is not an object (?: true). Without a "bolge" key, no region is
                        // asked for.
                        Region(
                            bolgeObjesi.getString("ad"), bolgeObjesi.getDouble("enlem"),
                            bolgeObjesi.getDouble("boylam"), bolgeObjesi.getInt("yaricap")
                        ).isValid()
                    }.getOrDefault(false)
                } ?: true

        // The sort below is stable, so fields with equal keys keep this concatenation order. Any
        // label without a number after "adim:" gets key 0, so with steps 5 and 3 the result is
        // [other fields…, adim:3, adim:5].
        val sirali = k.fields.filter { it !is HttpStep && it !is StepItem } +
                listOfNotNull(if (bolgeDoldur) RegionItem.INSTANCE else null)
        val bot = k.fields.filter { it is HttpStep || it is StepItem }
        // Adım alanları sıralarına göre; diğer alanlar önde kalır.
        return (sirali + bot + eksikAdimlar)
            .sortedWith(compareBy<DisplayItem> { it.label.substringAfter("adim:", "").toIntOrNull() ?: 0 })
    }

    /** Paylaşılan otomasyon kaydını okur; otomasyon gövdesi derin kopyalanır. */
    fun parseAutomation(j: JSONObject): Details {
        // deepCopy drops null entries from the copy. getJSONObject throws if "otomasyon" is
        // missing.
        val otomasyon = j.getJSONObject("otomasyon")
            .deepCopy() as JSONObject
        val tumAdimlar = j.optJSONArray("doldurulacak") ?: JSONArray()
        // The kind of each entry is chosen by "yer", and unknown kinds are dropped. getJSONObject
        // throws if an element is not an object.
        val doldurulacaklar = (0 until tumAdimlar.length()).mapNotNullTo(ArrayList<DisplayItem>()) { idx ->
            val alanJson = tumAdimlar.getJSONObject(idx)
            when (alanJson.optString("yer")) {
                "telefonlar" -> PhoneItem(alanJson.optInt("adet", 1))
                "bolge" -> RegionItem.INSTANCE
                "adim" -> {
                    // An HTTP field with no non-empty "parcalar" falls back to ["adres"], matching
                    // collectSteps.
                    when (alanJson.optString("alan")) {
                        "ses" -> StepItem(alanJson.getInt("sira"))
                        "http" -> HttpStep(alanJson.getInt("sira"), readStringList(alanJson.optJSONArray("parcalar")).ifEmpty { listOf("adres") })
                        else -> null
                    }
                }
                else -> null
            }
        }

        return Details(
            parseCard(j.getJSONObject("kart")),
            otomasyon,
            doldurulacaklar
        )
    }

    // MARK: - Bölge koşulu denetimi

    /** Hiçbir adımın koşul ağacında "bolgede" koşulu yoksa true. */
    fun hasNoRegionCondition(k: JSONObject): Boolean {
        // Having no steps array means no condition can use a region.
        val adimlar = k.optJSONArray("adimlar") ?: return true
        for (i in 0 until adimlar.length()) {
            val adim = adimlar.optJSONObject(i) ?: continue
            // Both condition keys are searched, so a region test in either one blocks removing the
            // region.
            if (conditionUsesRegion(adim.optJSONObject("kosul")) ||
                conditionUsesRegion(adim.optJSONObject("kosulAgaci"))
            ) return false
        }
        return true
    }

    /**
     * Recurses through nested "o" arrays and accepts either key. For example,
     * {"o":[{"a":"x"},{"o":[{"alan":"bolgede"}]}]} is true at depth two. Elements that are not
     * objects count as false.
     */
    fun conditionUsesRegion(o: JSONObject?): Boolean {
        o ?: return false
        if (o.optString("alan") == "bolgede" || o.optString("a") == "bolgede") return true
        val dizi = o.optJSONArray("o") ?: return false
        for (i in 0 until dizi.length()) {
            if (conditionUsesRegion(dizi.optJSONObject(i))) return true
        }
        return false
    }

    /** Alan atlanmışsa ya da geçerli bir değerle doldurulmuşsa true. */
    fun isFieldFilled(alan: DisplayItem, s: Selections, existingIds: Set<String>): Boolean {
        // A skipped label counts as filled whatever its value.
        if (alan.label in s.kaldirilan) return true
        return when (alan) {
            // Step values are looked up in degerler by step number. A target is filled only when
            // its parsed id is already in existingIds.
            RegionItem.INSTANCE -> s.bolge?.isValid() == true
            is PhoneItem -> s.telefonlar.isNotEmpty() && s.telefonlar.all { it.isValid() }
            is HttpStep -> s.degerler[alan.index]?.let { RequestParser.httpRequest(it) } != null
            is StepItem -> s.degerler[alan.step]?.let { AutomationRule.isValidSound(it) } == true
            is TargetStep -> s.degerler[alan.order]?.let { RequestParser.deviceText(it) }
                ?.let { it.first in existingIds } == true
            is CommandStep -> false
            else -> false
        }
    }

    /** Boş olmayan metinleri okur; dizi yoksa boş liste. */
    fun readStringList(dizi: JSONArray?): List<String> =
        if (dizi == null) emptyList()
        else (0 until dizi.length()).mapNotNull { i -> dizi.optString(i).takeIf { it.isNotEmpty() } }

    /** Henüz doldurulmamış alanlar. */
    fun missingFields(alanlar: List<DisplayItem>, s: Selections, existingIds: Set<String>): ArrayList<DisplayItem> =
        alanlar.filterTo(ArrayList()) { !isFieldFilled(it, s, existingIds) }

    /** Kart bilgisini okur; bağlantı yalnızca http(s) ise tutulur. */
    fun parseCard(j: JSONObject): Card {
        // The copy drops null values before the fields are read. "kod" is required, and getString
        // throws without it.
        val kart = j.deepCopy() as JSONObject
        return Card(
            kart.getString("kod"),
            kart.optString("ad"),
            kart.optString("kategori", "diger"),
            kart.optInt("oy"),
            kart.optInt("kurulum"),
            readStringList(kart.optJSONArray("riskler")),
            readStringList(kart.optJSONArray("komutlar")),
            kart.optInt("surum", 1),
            kart.optInt("adimSayisi"),
            kart.optInt("doldurulacakSayisi"),
            kart.optString("paylasimGun"),
            kart.optBoolean("benimMi"),
            kart.optBoolean("oyVerdimMi"),
            kart.optString("baglanti")
                .takeIf { it.startsWith("https://") || it.startsWith("http://") } ?: ""
        )
    }

    /** Metinden ya da paylaşım bağlantısından kodu çıkarır; biçime uymuyorsa null. */
    fun extractCode(metin: String): String? {
        // First try: drop the query and trailing slashes, then take the last path segment. For
        // example, "…/s/ABCDEFGHJK/?x=1" gives "abcdefghjk".
        val yolKodu = metin.trim().substringBefore('?').trimEnd('/')
            .substringAfterLast('/')
            .lowercase(Locale.ROOT)
        if (idPattern.matches(yolKodu)) return yolKodu
        // Second try handles a code passed as a query value. For example,
        // "…/paylas?kod=abcdefghjk" fails the first try ("paylas") but gives "abcdefghjk" after
        // the last '='.
        val kod = metin.trim().trimEnd('/')
            .substringAfterLast('/')
            .substringAfterLast('=')
            .substringBefore('?')
            .lowercase(Locale.ROOT)
        return if (idPattern.matches(kod)) kod else null
    }

    /** Seçimleri otomasyona işler ve sonucu doğrulayarak çalıştırılabilir kurala çevirir. */
    fun buildAutomation(
        k: Details,
        alanlar: List<DisplayItem>,
        s: Selections,
        kod: String,
        existingIds: Set<String>
    ): AutomationResult {
        // Checked first, so nothing is built while any field is unfilled and not skipped.
        if (missingFields(alanlar, s, existingIds).isNotEmpty()) return AutomationResult(null, "eksik")
        // Reparsing gives an independent copy, so edits below leave k.automation untouched.
        val otomasyon = JSONObject(k.automation.toString())
        val atlanan = s.kaldirilan
        val elleKaldi: Boolean
        if ("bolge" in atlanan && RegionItem.INSTANCE in alanlar) {
            // A region can be skipped only when no step condition refers to it.
            if (!hasNoRegionCondition(otomasyon)) return AutomationResult(null, "bolgeKaldirilamaz")
            otomasyon.remove("bolge")
            otomasyon.put("konumKosulu", false)
            val tetikler = otomasyon.optJSONArray("tetikler") ?: JSONArray()
            val kalan = (0 until tetikler.length()).map { tetikler.getString(it) }
                .filter { it != "konumaGir" && it != "konumdanCik" }
            // Location triggers are removed. For example, ["konumaGir"] becomes ["elle"] with
            // manualOnly true, while ["konumaGir","saat"] becomes ["saat"].
            elleKaldi = kalan.isEmpty()
            otomasyon.put("tetikler", JSONArray(if (kalan.isEmpty()) listOf("elle") else kalan))
        } else {
            if (RegionItem.INSTANCE in alanlar) {
                val bolge = s.bolge ?: return AutomationResult(null, "eksik")
                otomasyon.put(
                    "bolge",
                    JSONObject().put("ad", bolge.name).put("enlem", bolge.latitude).put("boylam", bolge.longitude)
                        .put("yaricap", bolge.radius)
                )
            }
            elleKaldi = false
        }

        // Stored phones are always cleared. They come back only from the selections, and only when
        // not skipped and non-empty.
        otomasyon.remove("telefonlar")
        if ("telefonlar" !in atlanan) {
            val telefonlar = s.telefonlar
            if (telefonlar.isNotEmpty()) {
                val dizi = JSONArray()
                for (telefon in telefonlar) {
                    dizi.put(JSONObject().put("adres", telefon.address).put("ad", telefon.name))
                }
                otomasyon.put("telefonlar", dizi)
            }
        }

        val adimlar = otomasyon.optJSONArray("adimlar") ?: JSONArray()
        // Every "adim:" label must end in a number, because toInt throws otherwise.
        val adimAlanlari = alanlar.filter { it.label.startsWith("adim:") }
            .associateBy { it.label.substringAfter(':').toInt() }
        val yeniAdimlar = JSONArray()
        for (i in 0 until adimlar.length()) {
            val sira = i + 1
            val adim = adimlar.getJSONObject(i)
            if (adimAlanlari.containsKey(sira)) {
                // A skipped step is left out of the new array, so later steps move up one
                // position.
                if ("adim:$sira" in atlanan) continue
                val deger = s.degerler[sira] ?: return AutomationResult(null, "eksik")
                adim.put("deger", deger)
            }
            yeniAdimlar.put(adim)
        }
        // Fails when skipping removed every step.
        if (yeniAdimlar.length() == 0) return AutomationResult(null, "adimKalmadi")

        otomasyon.put("adimlar", yeniAdimlar)
        otomasyon.put("kod", kod)
        // The built rule starts disabled with "golge" off, and "aktarimNotlari" is stripped.
        otomasyon.put("etkin", false)
        otomasyon.put("golge", false)
        otomasyon.remove("aktarimNotlari")

        val kural = runCatching {
            // single() throws unless exactly one rule comes back, and runCatching maps that and
            // any parse error to "gecersiz".
            AutomationParser.parse(JSONArray().put(otomasyon).toString()).single()
        }.getOrNull() ?: return AutomationResult(null, "gecersiz")
        return AutomationResult(kural, manualOnly = elleKaldi)
    }
}

// MARK: - JSON yardımcılar

/** Null değerleri atarak derin kopya. */
fun Any.deepCopy(): Any = when (this) {
    is JSONObject -> JSONObject().also { kopya ->
        for (key in keys()) {
            val deger = opt(key)
            // Keys holding null are left out, so they are absent from the copy rather than set to
            // NULL.
            if (deger == null || deger == JSONObject.NULL) continue
            kopya.put(key, deger.deepCopy())
        }
    }
    is JSONArray -> JSONArray().also { kopya ->
        for (i in 0 until length()) {
            val deger = opt(i)
            // Null elements are dropped, so later elements shift to lower indices in the copy.
            if (deger == null || deger == JSONObject.NULL) continue
            kopya.put(deger.deepCopy())
        }
    }
    else -> this
}
