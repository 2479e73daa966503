/*
 * Keeps each clip in its own folder under root, named by 32 lowercase hex characters, with one
 * fixed file name per kind of data. State and manifest JSON is written to a sibling temp file and
 * then moved over the target. The shared lock serializes the read-modify-write of durum.json in
 * saveState and setRetained. The manifest (uretilen.json) holds three maps that collectParts fills
 * from each clip's parcalar.json, and the caller then persists them with writeManifest.
 */
package app.recording

import app.lazy.parseClipItem
import app.transfer.EkranTestDurumu
import app.transfer.SwitchLambda
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.SecureRandom

/**
 * Construction throws IllegalStateException if root is not a directory and cannot be created.
 */
class ClipStore(val root: File) {
    val random = SecureRandom()

    init {
        if (!root.isDirectory && !root.mkdirs()) {
            error("Check failed.")
        }
    }

    /**
     * A missing file gives 0 instead of an exception, but a bad code or kind still throws inside
     * klipDosyasi.
     */
    fun dosyaBoyutu(kod: String, tur: String): Long {
        val dosya = klipDosyasi(kod, tur)
        return if (dosya.isFile) dosya.length() else 0L
    }

    /** [klipDosyasi] under the name the Java callers use. */
    fun resolve(kod: String, tur: String): File = klipDosyasi(kod, tur)

    /**
     * klasorFor validates kod first, and an unknown tur throws IllegalStateException. For example,
     * ("<32 hex>", "klip") gives root/<32 hex>/klip.mp4.
     */
    fun klipDosyasi(kod: String, tur: String): File {
        val klasor = klasorFor(kod)
        val ad = when (tur) {
            "kapakK" -> "kapak-k2.jpg"
            "klip" -> "klip.mp4"
            "meta" -> "meta.json"
            "veri" -> "veri.json"
            "durum" -> "durum.json"
            "kapak" -> "kapak.jpg"
            "parcalar" -> "parcalar.json"
            else -> error("klipDosyasi")
        }
        return File(klasor, ad)
    }

    /**
     * A folder is skipped if its name does not match kodPattern, if durum.json is missing or
     * unparseable, if parseClipItem returns null, or if the parsed code differs from the folder
     * name.
     */
    fun yukleTum(): ArrayList<ClipItem> =
        (root.listFiles() ?: emptyArray()).asSequence()
            .filter {
                it.isDirectory && kodPattern.matches(it.name)
            }
            .mapNotNull { klasor ->
                runCatching {
                    parseClipItem(JSONObject(
                        File(klasor, "durum.json").readText()
                    ))
                }.getOrNull()
                    ?.takeIf { it.code == klasor.name }
            }
            .toCollection(ArrayList())

    /**
     * The current "korunan" value on disk is copied into retained, so saveState never overrides
     * what setRetained stored. A missing or unreadable file counts as false.
     */
    fun saveState(item: ClipItem) {
        synchronized(lock) {
            val korunan =
                runCatching {
                    JSONObject(
                        klipDosyasi(item.code, "durum").readText()
                    ).optBoolean("korunan", false)
                }.getOrElse { false }
            writeAtomic(
                klipDosyasi(
                    item.code,
                    "durum",
                ),
                item.copy(retained = korunan).toJson().toString().toByteArray(Charsets.UTF_8),
            )
        }
    }

    /**
     * A missing or malformed manifest gives an empty EkranTestDurumu rather than an error.
     */
    fun readManifest(): EkranTestDurumu {
        val obj = runCatching {
            JSONObject(File(root, MANIFEST_NAME).readText())
        }.getOrNull()
        val durum = EkranTestDurumu()
        if (obj != null) {
            val kullanilan = obj.optJSONObject("kullanilan")
            if (kullanilan != null) {
                val anahtarlar = kullanilan.keys()
                while (anahtarlar.hasNext()) {
                    val anahtar = anahtarlar.next()
                    durum.kullanilan[anahtar] =
                        kullanilan.optString(anahtar, "")
                }
            }
            val hatalar = obj.optJSONObject("hatalar")
            if (hatalar != null) {
                val anahtarlar = hatalar.keys()
                while (anahtarlar.hasNext()) {
                    val anahtar = anahtarlar.next()
                    val dizi = hatalar.optJSONArray(anahtar)
                    // Only arrays of exactly two elements are read back, as (int, long), which
                    // matches the shape written by writeManifest.
                    if (dizi != null && dizi.length() == 2) {
                        durum.hatalar[anahtar] = Pair(
                            dizi.optInt(0),
                            dizi.optLong(1),
                        )
                    }
                }
            }
            val kayip = obj.optJSONObject("kayip")
            if (kayip != null) {
                val anahtarlar = kayip.keys()
                while (anahtarlar.hasNext()) {
                    val anahtar = anahtarlar.next()
                    // Values of zero or less are dropped; non-numeric entries read as 0 and are
                    // dropped too.
                    kayip.optLong(anahtar, 0L)
                        .takeIf { it > 0L }
                        ?.let { durum.kayip[anahtar] = it }
                }
            }
        }
        return durum
    }

    /**
     * Writes "surum" 1 and the three maps, with each hatalar pair stored as a two-element array.
     * Unlike the durum.json writers, this runs without the lock.
     */
    fun writeManifest(durum: EkranTestDurumu) {
        val dosya = File(root, MANIFEST_NAME)
        val obj = JSONObject().put("surum", 1)
        val kullanilan = JSONObject()
        durum.kullanilan.forEach { (anahtar, kod) ->
            kullanilan.put(anahtar, kod)
        }
        obj.put("kullanilan", kullanilan)
        val hatalar = JSONObject()
        durum.hatalar.forEach { (anahtar, kayit) ->
            hatalar.put(
                anahtar,
                JSONArray(listOf(kayit.first, kayit.second)),
            )
        }
        obj.put("hatalar", hatalar)
        val kayip = JSONObject()
        durum.kayip.forEach { (anahtar, sira) ->
            kayip.put(anahtar, sira)
        }
        obj.put("kayip", kayip)
        writeAtomic(dosya, obj.toString().toByteArray(Charsets.UTF_8))
    }

    /**
     * The first clip to list a part claims it, in listFiles order, and later clips never overwrite
     * an existing mapping. The method returns true only if an entry was added, so callers know to
     * call writeManifest.
     */
    fun collectParts(durum: EkranTestDurumu): Boolean {
        var degisti = false
        yukleTum()
            .forEach { klip ->
                // Okunamayan parça listesi boş sayılır
                val parcalar = runCatching {
                    val dizi = JSONArray(
                        klipDosyasi(klip.code, "parcalar").readText()
                    )
                    (0 until dizi.length()).map { dizi.getString(it) }
                }.getOrElse { emptyList() }
                for (parca in parcalar) {
                    if (durum.kullanilan[parca] == null) {
                        durum.kullanilan[parca] = klip.code
                        degisti = true
                    }
                }
            }
        return degisti
    }

    /**
     * Returns false when durum.json is missing or unreadable, or when parseClipItem rejects it.
     * Otherwise it rewrites the file with the new retained value.
     */
    fun setRetained(kod: String, korunan: Boolean): Boolean {
        synchronized(lock) {
            val obj = runCatching {
                JSONObject(klipDosyasi(kod, "durum").readText())
            }.getOrNull()
            if (obj != null) {
                val klip = parseClipItem(obj) ?: return false
                writeAtomic(
                    klipDosyasi(kod, "durum"),
                    klip.copy(retained = korunan).toJson().toString().toByteArray(Charsets.UTF_8),
                )
                return true
            }
        }
        return false
    }

    fun readYuk(kod: String): JSONObject? =
        runCatching {
            JSONObject(klipDosyasi(kod, "meta").readText())
        }.getOrNull()

    /**
     * Reads exactly uzunluk bytes starting at baslangic. readFully throws EOFException if the file
     * ends first, and a negative uzunluk throws while the array is being allocated.
     */
    fun oku(baslangic: Long, klipKodu: String, klipTuru: String, uzunluk: Int): ByteArray {
        val veri = ByteArray(uzunluk)
        RandomAccessFile(klipDosyasi(klipKodu, klipTuru), "r").use { dosya ->
            dosya.seek(baslangic)
            dosya.readFully(veri)
        }
        return veri
    }

    /**
     * The result of deleteRecursively is ignored. The listener is read once into a local so that a
     * concurrent reset cannot null it between the check and the call, and any exception it throws
     * is swallowed.
     */
    fun delete(kod: String) {
        klasorFor(kod).deleteRecursively()
        val dinleyici = deleteListener
        if (dinleyici != null) {
            runCatching { dinleyici.invoke(kod) }
        }
    }

    /**
     * Because kodPattern allows only hex characters, kod cannot contain separators or "..", so the
     * result is always a direct child of root.
     */
    fun klasorFor(kod: String): File {
        require(kod.matches(kodPattern)) { "klipKodu" }
        return File(root, kod)
    }

    companion object {
        private const val MANIFEST_NAME = "uretilen.json"

        @JvmField
        val kodPattern: Regex = Regex("[0-9a-f]{32}")

        @JvmField
        val lock = Any()

        @Volatile
        @JvmField
        var deleteListener: SwitchLambda? = null

        /**
         * The temp file sits in the same folder as "<name>.tmp", and the target is replaced only
         * after the full content has been written. A leftover temp file is overwritten on the next
         * write.
         */
        fun writeAtomic(dosya: File, veri: ByteArray) {
            val klasor = dosya.parentFile
            klasor?.mkdirs()
            val gecici = File(klasor, "${dosya.name}.tmp")
            gecici.writeBytes(veri)
            Files.move(
                gecici.toPath(),
                dosya.toPath(),
                StandardCopyOption.REPLACE_EXISTING,
            )
        }

        // Durum dosyası olmayan ve 10 dakikadan eski klasörleri siler
        fun countStale(depo: ClipStore, simdi: Long): Int {
            // Only folders whose deleteRecursively returns true are counted, and the && chain
            // deletes only after every earlier check passes. For example, an age of exactly 600000
            // ms qualifies.
            var silinen = 0
            (depo.root.listFiles() ?: emptyArray())
                .forEach { dosya ->
                    if (dosya.isDirectory &&
                        dosya.name.matches(kodPattern) &&
                        !File(
                            dosya,
                            "durum.json",
                        )
                            .exists() &&
                        simdi - dosya.lastModified() >=
                        600000L &&
                        dosya.deleteRecursively()
                    ) {
                        silinen++
                    }
                }
            return silinen
        }
    }
}
