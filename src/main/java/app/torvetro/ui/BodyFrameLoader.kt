/*
 * Reads a JSON description from an asset directory and builds an AngleLookup, decoding one WebP
 * image per type and angle. load parses the shared fields first and returns early in compact mode
 * without images. Otherwise it fills frame maps through loadBitmaps for the day or night variant,
 * plus one map per slope key. Any failure inside runCatching makes the whole result null, and only
 * a non-null lookup is stored in AngleLookup.cache under cacheKey.
 */
package app.torvetro.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import app.torvetro.arac.byd.CevreCozucu
import org.json.JSONObject
import java.util.Locale

/**
 * Gövde verisini yükler: ilgili varlık dizinindeki `govdeler.json`
 * okunur, açı başına görseller çözülür ve sonuç yalnızca hatasız
 * yüklemelerde önbelleğe girer. Herhangi bir hatada `null` döner.
 */
internal class BodyFrameLoader(
    private val context: Context,
    private val assetDir: String,
    private val compact: Boolean,
    private val daytime: Boolean,
    private val cacheKey: String
) {
    suspend fun load(): AngleLookup? {
        val yuklendi = runCatching {
            val json = JSONObject(
                context.assets.open("$assetDir/govdeler.json").bufferedReader().use { it.readText() }
            )
            val egimHatveleri = json.optJSONArray("egimler")
                ?.let { dizi -> IntArray(dizi.length()) { dizi.getInt(it) } }
                ?: intArrayOf()
            // optDouble yields NaN for a missing or non-numeric "z", which becomes null here.
            val geriyeDonus = json.optDouble("z").takeIf { !it.isNaN() }?.toFloat()
            if (compact) {
                // Compact mode skips all image decoding, yet this result still reaches the cache
                // step below.
                return@runCatching AngleLookup(
                    json.getDouble("geri").toFloat(),
                    intArrayOf(),
                    emptyMap(),
                    geriyeDonus,
                    egimHatveleri,
                    engebe = true
                )
            }
            // One string both selects the JSON sub-object and names the image folder, as in
            // $assetDir/gece/.
            val saat = if (daytime) "gunduz" else "gece"
            val govdeSiralama = json.getJSONArray("acilar").let { dizi ->
                AngleLists.arrange(List(dizi.length()) { dizi.getInt(it) }).toIntArray()
            }
            val dokuGovdeleri = json.getJSONObject("kareler").getJSONObject(saat)
                .loadBitmaps(context, assetDir, saat, daytime)
            val engebeDokusu = json.optJSONObject("egimKareleri")?.optJSONObject(saat)?.let { variant ->
                val harita = mutableMapOf<Int, Map<CevreCozucu.Tur, Map<Int, FloatLayoutData>>>()
                variant.keys().forEach { hatve ->
                    val parse = hatve.toInt()
                    // Keys must parse as integers or the whole load becomes null; key "3" gives
                    // the file suffix "-e03".
                    harita[parse] = variant.getJSONObject(hatve)
                        .loadBitmaps(context, assetDir, saat, daytime, String.format(Locale.ROOT, "-e%02d", parse))
                }
                harita
            } ?: mapOf()
            AngleLookup(json.getDouble("geri").toFloat(), govdeSiralama, dokuGovdeleri, geriyeDonus, egimHatveleri, engebeDokusu)
        }.getOrNull()
        if (yuklendi != null) {
            // Locked because the cache is shared; a later success with the same key replaces the
            // earlier entry.
            synchronized(AngleLookup.cache) { AngleLookup.cache.put(cacheKey, yuklendi) }
        }
        return yuklendi
    }

    /**
     * Needs a sub-object under each CevreCozucu.Tur entry's lowercase name, else the lookup throws
     * and load returns null.
     */
    private fun JSONObject.loadBitmaps(
        context: Context,
        assetDir: String,
        saat: String,
        daytime: Boolean,
        ek: String = ""
    ) = CevreCozucu.Tur.entries.associateWith { tur ->
        val angles = getJSONObject(tur.name.lowercase(Locale.ROOT))
        AngleLists.arrange(angles.keys().asSequence().map { it.toInt() }.toList()).associateWith { acisiz ->
            val konum = angles.getJSONArray("$acisiz")
            // The sign becomes a letter and the number keeps at least two digits: 5 gives "p05",
            // -15 gives "m15" and 0 gives "p00".
            val adi = "${tur.name.lowercase(Locale.ROOT)}${"%+03d".format(Locale.ROOT, acisiz)}"
                .replace("+", "p")
                .replace("-", "m")
            val bitmap = context.assets.open("$assetDir/$saat/$adi$ek.webp").use { input ->
                BitmapFactory.decodeStream(input)
            }
            val dimdik = if (daytime) bitmap else {
                // Koyu görsellerin ortalama parlaklığı 112'ye doğru, en çok 5 kat yükseltilir.
                val pikseller = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pikseller, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                var toplam = 0.0
                var sayi = 0
                pikseller.forEach { renk ->
                    if ((renk ushr 24) > 200) {
                        toplam += (renk shr 16 and 0xff) * 0.299 + (renk shr 8 and 0xff) * 0.587 + (renk and 0xff) * 0.114
                        sayi++
                    }
                }
                val ortalama = if (sayi == 0) 0f else (toplam / sayi).toFloat()
                // Only averages strictly between 0 and 80 are scaled: 40 gives 112/40 = 2.8, 16
                // gives 7, capped to 5, and no opaque pixels keeps 1.
                val trim = if (ortalama > 0f && ortalama < 80f) (112f / ortalama).coerceAtMost(5f) else 1f
                if (trim == 1f) bitmap else {
                    // Multiplies red, green and blue by trim and leaves alpha unchanged.
                    val karLevels = floatArrayOf(trim, 0f, 0f, 0f, 0f, 0f, trim, 0f, 0f, 0f, 0f, 0f, trim, 0f, 0f, 0f, 0f, 0f, 1f, 0f)
                    val parlak = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                    Canvas(parlak).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix(karLevels)) })
                    // The source is recycled after drawing, so only the brightened copy stays
                    // referenced.
                    bitmap.recycle()
                    parlak
                }
            }
            // Index 0 and 1 of the angle's array give the offset, index 2 the third float.
            FloatLayoutData(
                dimdik.asImageBitmap(),
                Offset(konum.getDouble(0).toFloat(), konum.getDouble(1).toFloat()),
                konum.getDouble(2).toFloat()
            )
        }
    }
}
