/*
 * Stand-in for the cloud (torvetro.bulutSunucu), part of StandInServer: the routes the app's code calls,
 * answering the fields it reads in the {"success":…,"model":…} envelope. Accounts, keys, linked cars,
 * approvals, trip merges, consent, handovers and transfer state are held in "durum.json" of its folder;
 * what is posted (samples, records, diagnostics, clips, compatibility reports, signals) is kept as files
 * there. A request with an unknown key gets 401 (the app then drops its key).
 *
 * What the owner's phone (or support) side would hand the cloud is read from the "telefon" folder:
 *   komutlar/<aracKod>/<komutKod>.json   a queued command {"tur","deger"[, "olusturmaMs","sonGecerlilikMs"]}; without its
 *                                        times: from the file's time, valid 60 s (the longest window the car takes)
 *   klip-gorev/<aracKod>.json            a clip transfer request (the "istek" the car prepares)
 *   klip-istenen/<aracKod>               codes of clips asked to be uploaded, one a line
 *   devir-kodlari/<kod>                  a handover code, holding the car code it hands over
 *   devir-red/<aracKod>                  present: the owner refused the pending handover requests
 *   tani-istek/<aracKod or hesap>.json   a diagnostics request handed to the car with the next events
 * and what it hands back is written there: komut-sonuclari/<komutKod>.json, klip-aktarim/<isKod>/.
 *
 * Guesses of this stand-in (the server is not in the tree): "Bulut/Giris" and "Bulut/HesapOlustur" answer
 * {"anahtar","hesap","hesapAdi"}, a wrong e-mail or password 403 with its message (a 401's message is lost to a
 * streamed POST on the JVM's HttpURLConnection, which the tests run on); a car is known by the licence document it sends ("lisansBelge"); the
 * policy version is "politika-surumu.txt" of the folder (else "1"); a handover request completes 48 hours
 * after it was made unless the owner refused it; stations and weather are "istasyonlar.json" (an array)
 * and "hava.json" of the folder.
 */
package server

import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class CloudRoutes(private val dir: File, private val phone: File, private val releases: Releases) {
    private val stateFile = File(dir, "durum.json")
    private val state: JSONObject = stateFile.takeIf { it.isFile }?.let { runCatching { JSONObject(it.readText()) }.getOrNull() } ?: JSONObject()
    private val random = SecureRandom()

    @Synchronized
    fun handle(c: Call): Reply = try {
        route(c)
    } finally {
        dir.mkdirs()
        val tmp = File(dir, "durum.json.tmp")
        tmp.writeText(state.toString(1))
        tmp.renameTo(stateFile)
    }

    /** The account of a session key; 401 when the key is unknown. */
    @Synchronized
    fun accountOf(token: String): String =
        table("anahtarlar").optString(token).takeIf { token.isNotEmpty() && it.isNotEmpty() }
            ?: throw Refusal(401, "oturumYok", "Oturum geçersiz")

    private fun route(c: Call): Reply = when (c.path) {
        "Bulut/HesapOlustur" -> createAccount(c.json())
        "Bulut/Giris" -> login(c.json())
        "Bulut/EpostaKoduGonder" -> sendEmailCode(c)
        "Bulut/EpostaKoduDogrula" -> verifyEmailCode(c)
        "Bulut/Hesap" -> account(c)
        "Bulut/Politika" -> Reply.model(JSONObject().put("surum", policyVersion()))
        "Bulut/Cikis" -> { accountOf(c.token); table("anahtarlar").remove(c.token); Reply.model(JSONObject()) }
        "Bulut/AracBagla" -> linkCar(c)
        "Bulut/Araclar" -> cars(c)
        "Bulut/Onay" -> approval(c)
        "Bulut/Ornekler" -> samples(c)
        "Bulut/Kayitlar" -> records(c)
        "Bulut/GecmisSil" -> deleteHistory(c)
        "Bulut/Istasyonlar" -> stations(c)
        "Bulut/Hava" -> weather(c)
        "Bulut/YolculukBirlestir", "Bulut/YolculukAyir", "Bulut/YolculukBirlesimleri" -> merges(c)
        "Bulut/GuvenliKullanim" -> consent(c)
        "Bulut/GuvenliKullanimOnay" -> acceptConsent(c)
        "Bulut/Komut" -> command(c)
        "Bulut/KomutSonuc" -> commandResult(c)
        "Bulut/DevirIste" -> handoverRequest(c)
        "Bulut/DevirDurumu" -> handoverStatus(c)
        "Bulut/DevirKoduKullan" -> handoverCode(c)
        "Bulut/Tani", "Bulut/TaniPaket", "Bulut/TaniOzet" -> diagnostics(c)
        "Bulut/KlipGorev" -> clipTask(c)
        "Bulut/KlipHazir" -> clipReady(c)
        "Bulut/KlipParca" -> clipTaskChunk(c)
        "Klip/Bildir" -> clipNotice(c)
        "Klip/Parca", "Klip/Kapak", "Klip/Veri" -> clipUpload(c)
        "Klip/KanitMuhru" -> proofSeal(c)
        "Uyumluluk/Yukle" -> compatibility(c)
        "Bulut/Sinyal" -> signal(c)
        "Guncelleme/Son" -> Reply.model(releases.latest(c.q("test") == "true", withHash = true)
            ?: throw Refusal(404, "surumYok", "Yayın yok"))
        "Guncelleme/SurumNotlari" -> Reply.model(releases.notes(c.q("adet").toIntOrNull() ?: 5,
            c.query["surum"], c.query["oncesi"]))
        else -> throw Refusal(404, "yolYok", "Bilinmeyen yol")
    }

    // ── helpers ───────────────────────────────────────────────────────────

    private fun table(name: String): JSONObject = state.optJSONObject(name) ?: JSONObject().also { state.put(name, it) }

    private fun hex(bytes: Int): String = ByteArray(bytes).also(random::nextBytes).hex()

    private fun now() = System.currentTimeMillis()

    private fun refuse(code: Int, errorCode: String, message: String, model: Any? = null): Nothing =
        throw Refusal(code, errorCode, message, model)

    private fun policyVersion(): String =
        File(dir, "politika-surumu.txt").takeIf { it.isFile }?.readText()?.trim()?.ifEmpty { null } ?: "1"

    /** The car [code] of account [account]; 404 when it is not linked to it. */
    private fun ownCar(account: String, code: String): JSONObject =
        table("araclar").optJSONObject(code)?.takeIf { it.optString("sahip") == account }
            ?: refuse(404, "aracYok", "Araç bu hesaba bağlı değil")

    private fun carDir(code: String) = File(dir, "araclar/" + safeName(code))

    /** The code of the car that sends licence document [identity], or null. */
    private fun carByIdentity(identity: String): String? {
        val cars = table("araclar")
        return cars.keys().asSequence().firstOrNull { cars.getJSONObject(it).optString("kimlik") == identity }
    }

    private fun addRecords(account: String, n: Int) {
        val a = table("hesaplar").getJSONObject(account)
        a.put("kayitSayisi", maxOf(0L, a.optLong("kayitSayisi") + n))
    }

    private fun JSONObject.without(vararg names: String): JSONObject =
        JSONObject(toString()).also { copy -> names.forEach { copy.remove(it) } }

    // ── account ───────────────────────────────────────────────────────────

    private fun session(account: String): Reply {
        val key = hex(24)
        table("anahtarlar").put(key, account)
        val a = table("hesaplar").getJSONObject(account)
        return Reply.model(JSONObject().put("anahtar", key).put("hesap", account).put("hesapAdi", a.optString("eposta")))
    }

    private fun createAccount(b: JSONObject): Reply {
        val email = b.optString("eposta").trim().lowercase()
        val password = b.optString("parola")
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) refuse(400, "epostaGecersiz", "E-posta geçersiz")
        if (password.length < 6) refuse(400, "parolaKisa", "Parola en az 6 karakter olmalı")
        val accounts = table("hesaplar")
        if (accounts.keys().asSequence().any { accounts.getJSONObject(it).optString("eposta") == email }) {
            refuse(409, "hesapVar", "Bu e-postayla bir hesap var")
        }
        val id = "h" + hex(6)
        val salt = hex(8)
        accounts.put(id, JSONObject().put("eposta", email).put("tuz", salt)
            .put("parola", sha256Hex((salt + password).toByteArray())).put("epostaDogrulandi", false).put("kayitSayisi", 0))
        return session(id)
    }

    private fun login(b: JSONObject): Reply {
        val email = b.optString("eposta").trim().lowercase()
        val accounts = table("hesaplar")
        val id = accounts.keys().asSequence().firstOrNull { accounts.getJSONObject(it).optString("eposta") == email }
        val a = id?.let { accounts.getJSONObject(it) }
        if (a == null || a.optString("parola") != sha256Hex((a.optString("tuz") + b.optString("parola")).toByteArray())) {
            refuse(403, "girisReddedildi", "E-posta ya da parola yanlış")
        }
        return session(id)
    }

    /** Makes a six-digit code and "mails" it: the message is kept in "eposta/giden.jsonl". */
    private fun sendEmailCode(c: Call): Reply {
        val account = accountOf(c.token)
        val email = c.json().optString("eposta").trim().lowercase()
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) refuse(400, "epostaGecersiz", "E-posta geçersiz")
        val code = (100_000 + random.nextInt(900_000)).toString()
        table("hesaplar").getJSONObject(account).put("bekleyenEposta", email).put("epostaKodu", code)
        appendLine(File(dir, "eposta/giden.jsonl"), JSONObject().put("eposta", email).put("kod", code).put("zamanMs", now()))
        return Reply.model(JSONObject())
    }

    private fun verifyEmailCode(c: Call): Reply {
        val a = table("hesaplar").getJSONObject(accountOf(c.token))
        val code = c.json().optString("kod").trim()
        if (code.isEmpty() || code != a.optString("epostaKodu")) refuse(400, "kodGecersiz", "Kod geçersiz")
        a.put("eposta", a.optString("bekleyenEposta")).put("epostaDogrulandi", true)
        a.remove("bekleyenEposta")
        a.remove("epostaKodu")
        return Reply.model(JSONObject())
    }

    private fun account(c: Call): Reply {
        val id = accountOf(c.token)
        val a = table("hesaplar").getJSONObject(id)
        return Reply.model(JSONObject().put("hesap", id).put("eposta", a.optString("eposta"))
            .put("kayitSayisi", a.optLong("kayitSayisi")).put("epostaGerekli", !a.optBoolean("epostaDogrulandi")))
    }

    // ── car link and sharing approval ─────────────────────────────────────

    private fun linkCar(c: Call): Reply {
        val account = accountOf(c.token)
        val b = c.json()
        val identity = b.optString("lisansBelge")
        val cars = table("araclar")
        val existing = carByIdentity(identity)
        if (existing != null && cars.getJSONObject(existing).optString("sahip") != account) {
            refuse(409, "baskaHesap", "Araç başka bir hesaba bağlı")
        }
        val code = existing ?: generateSequence { "TV" + (100_000 + random.nextInt(900_000)) }.first { !cars.has(it) }
        val car = cars.optJSONObject(code) ?: JSONObject()
        cars.put(code, car.put("kimlik", identity).put("sahip", account).put("bilgi", b.without("lisansBelge")))
        return Reply.model(JSONObject().put("aracKod", code))
    }

    private fun cars(c: Call): Reply {
        val account = accountOf(c.token)
        val cars = table("araclar")
        val list = JSONArray()
        for (code in cars.keys()) {
            val car = cars.getJSONObject(code)
            if (car.optString("sahip") != account) continue
            list.put(JSONObject().put("aracKod", code).put("model", car.optJSONObject("bilgi")?.optString("model").orEmpty())
                .put("onayKod", car.optString("onayKod")).put("onaySurum", car.optString("onaySurum")))
        }
        return Reply.model(list)
    }

    private fun approval(c: Call): Reply {
        val account = accountOf(c.token)
        val b = c.json()
        val car = ownCar(account, b.optString("aracKod"))
        if (b.optBoolean("kabulMi")) {
            if (b.optString("surum") != policyVersion()) refuse(409, "politikaEski", "Politika sürümü güncel değil")
            car.put("onayKod", hex(8)).put("onaySurum", b.optString("surum")).put("konum", b.optBoolean("konumOnayMi"))
        } else {
            car.remove("onayKod")
            car.remove("onaySurum")
            car.put("konum", false).put("geriAlmaNedeni", b.optString("neden"))
        }
        return Reply.model(JSONObject().put("onayKod", car.optString("onayKod")).put("onaySurum", car.optString("onaySurum")))
    }

    // ── posted data ───────────────────────────────────────────────────────

    private fun samples(c: Call): Reply {
        val account = accountOf(c.token)
        val b = c.json()
        val code = b.optString("aracKod")
        if (ownCar(account, code).optString("onayKod").isEmpty()) refuse(403, "onayYok", "Veri paylaşım onayı yok")
        val list = b.optJSONArray("ornekler") ?: refuse(400, "ornekYok", "Örnek yok")
        for (i in 0 until list.length()) appendLine(File(carDir(code), "ornekler.jsonl"), list.getJSONObject(i))
        addRecords(account, list.length())
        return Reply.model(JSONObject().put("alinan", list.length()))
    }

    private fun records(c: Call): Reply {
        val account = accountOf(c.token)
        val b = c.json()
        val code = b.optString("aracKod")
        ownCar(account, code)
        val kind = safeName(b.optString("tur"))
        val list = b.optJSONArray("kayitlar") ?: refuse(400, "kayitYok", "Kayıt yok")
        for (i in 0 until list.length()) appendLine(File(carDir(code), "kayitlar-$kind.jsonl"), list.getJSONObject(i))
        addRecords(account, list.length())
        return Reply.model(JSONObject().put("alinan", list.length()))
    }

    private fun deleteHistory(c: Call): Reply {
        val account = accountOf(c.token)
        val code = c.q("aracKod")
        ownCar(account, code)
        var deleted = 0
        for (f in carDir(code).listFiles() ?: emptyArray()) {
            if (f.name == "ornekler.jsonl" || (f.name.startsWith("kayitlar-") && f.name.endsWith(".jsonl"))) {
                deleted += f.readLines().count { it.isNotBlank() }
                f.delete()
            }
        }
        addRecords(account, -deleted)
        return Reply.model(JSONObject().put("silinen", deleted))
    }

    // ── stations, weather, trip merges, consent ───────────────────────────

    private fun stations(c: Call): Reply {
        ownCar(accountOf(c.token), c.q("aracKod"))
        val file = File(dir, "istasyonlar.json")
        val list = file.takeIf { it.isFile }?.let { JSONArray(it.readText()) }
        return Reply.model(JSONObject().put("durum", if (list != null) "tamam" else "veriYok")
            .put("alinmaMs", now()).put("istasyonlar", list ?: JSONArray()))
    }

    private fun weather(c: Call): Reply {
        ownCar(accountOf(c.token), c.q("aracKod"))
        val model = File(dir, "hava.json").takeIf { it.isFile }?.let { JSONObject(it.readText()) }
            ?: refuse(404, "havaYok", "Hava bilgisi yok")
        if (!model.has("durum")) model.put("durum", "tamam")
        return Reply.model(model)
    }

    /** A car's trip merges: merging absorbs every overlapping merge (ends included), splitting drops one. */
    private fun merges(c: Call): Reply {
        val account = accountOf(c.token)
        val b = if (c.method == "POST") c.json() else JSONObject()
        val code = b.optString("aracKod").ifEmpty { c.q("aracKod") }
        ownCar(account, code)
        val all = table("birlesimler")
        val list = (all.optJSONArray(code) ?: JSONArray()).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val kept = when (c.path) {
            "Bulut/YolculukBirlestir" -> {
                var first = b.optLong("ilkBaslangicMs")
                var last = b.optLong("sonBaslangicMs")
                if (last < first) refuse(400, "aralikGecersiz", "Aralık geçersiz")
                if (last - first > 7L * 86_400_000L) refuse(400, "cokUzun", "Aralık yedi günden uzun")
                val absorbed = HashSet<JSONObject>()
                do {
                    var changed = false
                    for (m in list) {
                        if (m in absorbed || m.getLong("sonBaslangicMs") < first || m.getLong("ilkBaslangicMs") > last) continue
                        absorbed += m
                        first = minOf(first, m.getLong("ilkBaslangicMs"))
                        last = maxOf(last, m.getLong("sonBaslangicMs"))
                        changed = true
                    }
                } while (changed)
                list.filter { it !in absorbed } +
                    JSONObject().put("ilkBaslangicMs", first).put("sonBaslangicMs", last).put("olusturmaMs", now())
            }
            "Bulut/YolculukAyir" -> list.filter { it.getLong("ilkBaslangicMs") != b.optLong("ilkBaslangicMs") }
            else -> list
        }
        val sorted = JSONArray(kept.sortedBy { it.getLong("ilkBaslangicMs") })
        all.put(code, sorted)
        return Reply.model(sorted)
    }

    private fun consent(c: Call): Reply {
        val held = table("guvenliKullanim").optJSONObject(accountOf(c.token))
        return Reply.model(held?.let { JSONObject(it.toString()).put("kabulGerekli", false) } ?: JSONObject().put("kabulGerekli", true))
    }

    private fun acceptConsent(c: Call): Reply {
        val account = accountOf(c.token)
        val b = c.json()
        if (!b.optBoolean("kabulMi")) refuse(400, "kabulYok", "Kabul edilmedi")
        if (b.optString("surum").isEmpty() || !b.optString("metinOzet").matches(Regex("[0-9a-f]{64}"))) {
            refuse(400, "alanEksik", "Sürüm ya da metin özeti eksik")
        }
        val record = JSONObject().put("surum", b.getString("surum")).put("metinOzet", b.getString("metinOzet"))
            .put("dil", b.optString("dil")).put("kabulMs", now())
        table("guvenliKullanim").put(account, record)
        return Reply.model(JSONObject(record.toString()).put("kabulGerekli", false))
    }

    // ── remote commands ───────────────────────────────────────────────────

    /** Hands a queued command to its car once; an expired one is handed as "suresiDoldu". */
    private fun command(c: Call): Reply {
        val code = c.q("aracKod")
        ownCar(accountOf(c.token), code)
        if (c.query["komutKod"] == null) return Reply.model(queuedCommands(code))
        val id = safeName(c.q("komutKod"))
        val file = File(phone, "komutlar/${safeName(code)}/$id.json")
        if (!file.isFile) refuse(404, "komutYok", "Komut yok")
        val handed = table("komutlar")
        if (handed.has(id)) refuse(409, "teslimEdildi", "Komut daha önce teslim edildi")
        val cmd = JSONObject(file.readText())
        if (!cmd.has("olusturmaMs")) cmd.put("olusturmaMs", file.lastModified())
        if (!cmd.has("sonGecerlilikMs")) cmd.put("sonGecerlilikMs", cmd.getLong("olusturmaMs") + 60_000L)
        file.writeText(cmd.toString())
        val t = now()
        val status = if (t > cmd.getLong("sonGecerlilikMs")) "suresiDoldu" else "alindi"
        handed.put(id, JSONObject().put("aracKod", code).put("teslimMs", t).put("durum", status))
        return Reply.model(JSONObject().put("komutKod", id).put("tur", cmd.optString("tur"))
            .put("deger", cmd.opt("deger") ?: JSONObject.NULL).put("durum", status)
            .put("olusturmaMs", cmd.getLong("olusturmaMs")).put("sonGecerlilikMs", cmd.getLong("sonGecerlilikMs"))
            .put("sunucuZamanMs", t))
    }

    /**
     * The car's queued commands not handed out or answered yet, each as the car later confirms it
     * (the car's command listener asks this without a command code); the times are stamped as [command] does.
     */
    private fun queuedCommands(code: String): JSONArray {
        val handed = table("komutlar")
        val list = JSONArray()
        val files = File(phone, "komutlar/${safeName(code)}").listFiles { f -> f.name.endsWith(".json") }.orEmpty()
        for (file in files.sortedBy { it.lastModified() }) {
            val id = file.name.removeSuffix(".json")
            if (handed.has(id)) continue
            val cmd = JSONObject(file.readText())
            if (!cmd.has("olusturmaMs")) cmd.put("olusturmaMs", file.lastModified())
            if (!cmd.has("sonGecerlilikMs")) cmd.put("sonGecerlilikMs", cmd.getLong("olusturmaMs") + 60_000L)
            file.writeText(cmd.toString())
            list.put(JSONObject().put("komutKod", id).put("tur", cmd.optString("tur")).put("deger", cmd.opt("deger") ?: JSONObject.NULL)
                .put("olusturmaMs", cmd.getLong("olusturmaMs")).put("sonGecerlilikMs", cmd.getLong("sonGecerlilikMs")))
        }
        return list
    }

    private fun commandResult(c: Call): Reply {
        val b = c.json()
        val code = b.optString("aracKod")
        ownCar(accountOf(c.token), code)
        val id = safeName(b.optString("komutKod"))
        // A command refused on the car before it was fetched (no licence, phone control off) is reported too.
        val handed = table("komutlar").optJSONObject(id)?.takeIf { it.optString("aracKod") == code }
            ?: JSONObject().put("aracKod", code).takeIf { File(phone, "komutlar/${safeName(code)}/$id.json").isFile }
                ?.also { table("komutlar").put(id, it) }
            ?: refuse(404, "komutYok", "Bu aracın böyle bir komutu yok")
        if (handed.has("sonuc")) refuse(409, "sonucVar", "Sonuç zaten alındı")
        val result = JSONObject().put("durum", b.optString("durum")).put("mesaj", b.optString("mesaj")).put("zamanMs", now())
        handed.put("sonuc", result)
        File(phone, "komut-sonuclari").mkdirs()
        File(phone, "komut-sonuclari/$id.json").writeText(result.put("komutKod", id).toString())
        return Reply.model(JSONObject())
    }

    // ── handover of a car to a new account ────────────────────────────────

    private fun handoverCar(c: Call, account: String): String {
        val code = carByIdentity(c.json().optString("lisansBelge")) ?: refuse(404, "aracYok", "Araç bulunamadı")
        if (table("araclar").getJSONObject(code).optString("sahip") == account) refuse(409, "kendiAraci", "Araç zaten bu hesapta")
        return code
    }

    private fun transfer(code: String, account: String) {
        val car = table("araclar").getJSONObject(code)
        car.put("sahip", account)
        car.remove("onayKod")
        car.remove("onaySurum")
    }

    private fun handoverRequest(c: Call): Reply {
        val account = accountOf(c.token)
        val code = handoverCar(c, account)
        val requests = table("devir")
        val held = requests.optJSONObject("$account|$code")
        if (held?.optString("durum") == "bekliyor") refuse(409, "talepVar", "Bekleyen bir talep var", held)
        val request = JSONObject().put("aracKod", code).put("durum", "bekliyor").put("sonMs", now() + 48 * 3_600_000L)
        requests.put("$account|$code", request)
        return Reply.model(request)
    }

    private fun handoverStatus(c: Call): Reply {
        val account = accountOf(c.token)
        val code = carByIdentity(c.json().optString("lisansBelge")) ?: refuse(404, "talepYok", "Talep yok")
        val request = table("devir").optJSONObject("$account|$code") ?: refuse(404, "talepYok", "Talep yok")
        if (request.optString("durum") == "bekliyor") {
            if (File(phone, "devir-red/${safeName(code)}").exists()) {
                request.put("durum", "reddedildi")
            } else if (now() >= request.optLong("sonMs")) {
                transfer(code, account)
                request.put("durum", "tamam")
            }
        }
        return Reply.model(request)
    }

    private fun handoverCode(c: Call): Reply {
        val account = accountOf(c.token)
        val b = c.json()
        val file = File(phone, "devir-kodlari/" + safeName(b.optString("kod")))
        val code = file.takeIf { it.isFile }?.readText()?.trim()
        val car = code?.let { table("araclar").optJSONObject(it) }
        if (car == null || car.optString("kimlik") != b.optString("lisansBelge")) refuse(404, "kodGecersiz", "Kod geçersiz")
        file.delete()
        transfer(code!!, account)
        return Reply.model(JSONObject().put("aracKod", code))
    }

    // ── diagnostics, compatibility reports, transfer signals ──────────────

    private fun diagnostics(c: Call): Reply {
        val account = accountOf(c.token)
        val b = c.json().without("lisansBelge")
        val owner = safeName(b.optString("aracKod").ifEmpty { account })
        val folder = File(dir, "tani/$owner")
        return when (c.path) {
            "Bulut/Tani" -> {
                val events = b.optJSONArray("olaylar") ?: refuse(400, "olayYok", "Olay yok")
                for (i in 0 until events.length()) appendLine(File(folder, "olaylar.jsonl"), events.getJSONObject(i))
                val model = JSONObject().put("alinan", events.length()).put("atlanan", 0)
                val request = File(phone, "tani-istek/$owner.json")
                if (request.isFile) {
                    model.put("istek", JSONObject(request.readText()))
                    request.delete()
                }
                Reply.model(model)
            }
            "Bulut/TaniPaket" -> {
                val part = b.optInt("parca", -1).takeIf { it >= 0 } ?: refuse(400, "parcaYok", "Parça yok")
                val data = runCatching { Base64.getDecoder().decode(b.optString("veri")) }
                    .getOrElse { refuse(400, "veriGecersiz", "Veri base64 değil") }
                val packet = File(folder, "paketler/" + safeName(b.optString("kod")))
                packet.mkdirs()
                File(packet, "$part.gz").writeBytes(data)
                Reply.model(JSONObject().put("alinan", part))
            }
            else -> {
                appendLine(File(folder, "ozetler.jsonl"), b)
                Reply.model(JSONObject())
            }
        }
    }

    /** A compatibility report; a car may send one a minute. */
    private fun compatibility(c: Call): Reply {
        val b = c.json()
        val code = b.optString("aracKod")
        val car = ownCar(accountOf(c.token), code)
        val t = now()
        if (t - car.optLong("sonUyumlulukMs") < 60_000L) refuse(429, "cokSik", "Çok sık gönderim")
        car.put("sonUyumlulukMs", t)
        File(dir, "uyumluluk").mkdirs()
        File(dir, "uyumluluk/${safeName(code)}-$t.json").writeText(b.optString("rapor"))
        return Reply.model(JSONObject())
    }

    private fun signal(c: Call): Reply {
        val account = accountOf(c.token)
        val b = c.json()
        val file = File(dir, "sinyal/" + safeName(b.optString("oturum")) + ".jsonl")
        appendLine(file, JSONObject(b.toString()).put("hesap", account).put("zamanMs", now()))
        return Reply.model(JSONObject().put("sira", file.readLines().count { it.isNotBlank() }))
    }

    // ── clip transfer requested by the phone ("Bulut/Klip…") ──────────────

    private fun clipTask(c: Call): Reply {
        val b = c.json()
        val code = b.optString("aracKod")
        ownCar(accountOf(c.token), code)
        val tasks = table("klipGorev")
        var task = tasks.optJSONObject(code)
        if (task == null) {
            val file = File(phone, "klip-gorev/${safeName(code)}.json")
            if (!file.isFile) return Reply.model(null)
            task = JSONObject().put("isKod", hex(16)).put("istek", JSONObject(file.readText())).put("alinan", 0L)
            file.delete()
            tasks.put(code, task)
        }
        val model = JSONObject().put("isKod", task.getString("isKod")).put("istek", task.getJSONObject("istek"))
        val ready = task.optJSONObject("hazir")
        if (ready == null) return Reply.model(model.put("hazirlanacak", true))
        return Reply.model(model.put("hazirlanacak", false).put("parcaGerekli", true)
            .put("klip", ready.getJSONObject("klip")).put("offset", task.getLong("alinan")))
    }

    private fun currentTask(c: Call, b: JSONObject): Pair<String, JSONObject> {
        val code = b.optString("aracKod")
        ownCar(accountOf(c.token), code)
        val task = table("klipGorev").optJSONObject(code) ?: refuse(404, "gorevYok", "Görev yok")
        if (task.getString("isKod") != b.optString("isKod")) refuse(409, "gorevFarkli", "Başka bir görev sürüyor")
        return code to task
    }

    /** Ends the task of car [code]: its outcome (and the clip, when whole) go to "telefon/klip-aktarim/<isKod>". */
    private fun finishTask(code: String, task: JSONObject, status: String, reason: String?) {
        table("klipGorev").remove(code)
        val out = File(phone, "klip-aktarim/" + task.getString("isKod"))
        out.mkdirs()
        val part = File(dir, "klip-aktarim/${task.getString("isKod")}.part")
        if (status == "tamam" && part.isFile) part.renameTo(File(out, "klip")) else part.delete()
        File(out, "durum.json").writeText(JSONObject().put("durum", status).put("neden", reason ?: JSONObject.NULL)
            .put("istek", task.get("istek")).put("bilgi", task.opt("hazir") ?: JSONObject.NULL).put("zamanMs", now()).toString())
    }

    private fun clipReady(c: Call): Reply {
        val b = c.json()
        val (code, task) = currentTask(c, b)
        if (b.has("neden")) {
            finishTask(code, task, "basarisiz", b.optString("neden"))
            return Reply.model(JSONObject())
        }
        val info = b.without("aracKod", "aracParmakIzi", "isKod")
        task.put("hazir", info)
        val clip = info.optJSONObject("klip")
        if (clip == null || clip.optLong("boyut") <= 0L || !clip.has("sha256")) finishTask(code, task, "tamam", null)
        return Reply.model(JSONObject())
    }

    private fun clipTaskChunk(c: Call): Reply {
        val b = c.json()
        val (code, task) = currentTask(c, b)
        val clip = task.optJSONObject("hazir")?.optJSONObject("klip") ?: refuse(409, "hazirDegil", "Klip hazır değil")
        val data = runCatching { Base64.getDecoder().decode(b.optString("veri")) }.getOrElse { refuse(400, "veriGecersiz", "Veri base64 değil") }
        if (sha256Hex(data) != b.optString("sha256")) refuse(400, "parcaOzeti", "Parça özeti tutmuyor")
        val held = task.getLong("alinan")
        if (b.optLong("offset", -1L) != held) refuse(409, "konum", "Beklenen konum başka", JSONObject().put("offset", held))
        val size = clip.getLong("boyut")
        if (held + data.size > size) refuse(400, "boyut", "Parça klibi aşıyor")
        val part = File(dir, "klip-aktarim/${task.getString("isKod")}.part")
        part.parentFile.mkdirs()
        part.appendBytes(data)
        task.put("alinan", held + data.size)
        if (held + data.size == size) {
            if (sha256Hex(part) == clip.getString("sha256")) finishTask(code, task, "tamam", null)
            else finishTask(code, task, "basarisiz", "ozet")
        }
        return Reply.model(JSONObject().put("offset", held + data.size))
    }

    // ── clip backup uploads ("Klip/…") ────────────────────────────────────

    private fun carClips(code: String): JSONObject =
        table("klipler").optJSONObject(code) ?: JSONObject().also { table("klipler").put(code, it) }

    private fun clipNotice(c: Call): Reply {
        val b = c.json()
        val code = b.optString("aracKod")
        ownCar(accountOf(c.token), code)
        val clips = carClips(code)
        val notices = b.optJSONArray("klipler") ?: refuse(400, "klipYok", "Klip listesi yok")
        val metas = (0 until notices.length()).map { notices.optJSONObject(it) ?: refuse(400, "klipGecersiz", "Klip bilgisi geçersiz") }
        if (metas.any { m -> !m.optString("kod").matches(Regex("[A-Za-z0-9_-]{1,64}")) || m.optString("sha256").length != 64 || m.optLong("boyut") <= 0L }) {
            refuse(400, "klipGecersiz", "Klip bilgisi geçersiz")
        }
        val repeated = JSONArray()
        for (m in metas) {
            val held = clips.optJSONObject(m.getString("kod"))
            if (held?.optBoolean("tamam") == true) repeated.put(m.getString("kod"))
            else clips.put(m.getString("kod"), (held ?: JSONObject().put("alinan", 0L)).put("meta", m))
        }
        val wanted = File(phone, "klip-istenen/${safeName(code)}").takeIf { it.isFile }?.readLines()
            ?.map { it.trim() }?.filter { it.isNotEmpty() && clips.optJSONObject(it)?.optBoolean("tamam") != true }.orEmpty()
        return Reply.model(JSONObject().put("istenen", JSONArray(wanted)).put("bilinen", JSONArray(clips.keys().asSequence().toList()))
            .put("kapali", File(phone, "klip-kapali/${safeName(code)}").exists()).put("yinelenen", repeated))
    }

    private fun clipUpload(c: Call): Reply {
        val code = c.q("aracKod")
        ownCar(accountOf(c.token), code)
        val kod = safeName(c.q("kod"))
        val clip = carClips(code).optJSONObject(kod) ?: refuse(404, "klipYok", "Klip bildirilmedi")
        val folder = File(dir, "klipler/" + safeName(code)).apply { mkdirs() }
        if (c.path == "Klip/Kapak" || c.path == "Klip/Veri") {
            File(folder, kod + if (c.path == "Klip/Kapak") ".kapak" else ".veri").writeBytes(c.body)
            return Reply.model(JSONObject())
        }
        val meta = clip.getJSONObject("meta")
        val size = meta.getLong("boyut")
        if (c.q("toplam").toLongOrNull() != size) refuse(422, "boyut", "Toplam boyut bildirilenden farklı")
        val held = clip.optLong("alinan")
        if (clip.optBoolean("tamam") || c.q("offset").toLongOrNull() != held) {
            refuse(409, "konum", "Beklenen konum başka", JSONObject().put("offset", if (clip.optBoolean("tamam")) size else held))
        }
        if (held + c.body.size > size) refuse(400, "boyut", "Parça klibi aşıyor")
        val file = File(folder, "$kod.klip")
        if (held == 0L) file.delete()
        file.appendBytes(c.body)
        val received = held + c.body.size
        var whole = false
        if (received == size) {
            whole = sha256Hex(file) == meta.getString("sha256")
            // A whole file whose digest does not match starts again from the first byte.
            if (!whole) file.delete()
        }
        clip.put("alinan", if (received == size && !whole) 0L else received).put("tamam", whole)
        return Reply.model(JSONObject().put("offset", received).put("ozetTamam", whole))
    }

    /** Seals a clip's proof: text, its HMAC-SHA256 signature under the cloud's own key, and the code made of both. */
    private fun proofSeal(c: Call): Reply {
        val b = c.json()
        val code = b.optString("aracKod")
        ownCar(accountOf(c.token), code)
        val kod = b.optString("kod")
        val nonce = b.optString("nonce")
        val digest = b.optJSONObject("ozet")?.optString("sha256").orEmpty()
        if (listOf(kod, nonce, digest).any { it.isEmpty() || ';' in it }) refuse(400, "alanEksik", "Kod, nonce ya da özet eksik")
        val key = state.optString("muhurAnahtari").ifEmpty { hex(32).also { state.put("muhurAnahtari", it) } }
        val text = "kod=$kod;arac=$code;sha256=$digest;zamanMs=${now()};nonce=$nonce"
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val payload = b64.encodeToString(text.toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
        val signature = b64.encodeToString(mac.doFinal(payload.toByteArray()))
        val seal = JSONObject().put("metin", text).put("imza", signature).put("dogrulamaKodu", "$payload.$signature")
        appendLine(File(dir, "kanitlar.jsonl"), JSONObject(seal.toString()).put("aracKod", code))
        return Reply.json(200, JSONObject(seal.toString()).put("success", true).put("model", seal))
    }
}
