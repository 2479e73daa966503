package app.climate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Birleştirilmiş küçük yardımcılar: metin birleştirme, dil tablosu girdileri, ölçekli şekil ve aralık. */
object ComposeUtil {
    @JvmStatic
    fun appendAndBuild(value: Any?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c

    /** Bir dilin tablosunu (dil, tablo) çifti olarak listeye ekler. */
    @JvmStatic
    fun addEntry(key: Any?, value: Any?, list: MutableList<Any?>) {
        list.add(Pair(key, value))
    }

    @JvmStatic
    fun addPair(key: Any?, value: Any?, list: MutableList<Any?>) {
        list.add(Pair(key, value))
    }

    /** Tek çoğul biçimli metin girdisi: [key] -> {[quantity]: [text]}. */
    @JvmStatic
    fun pluralEntry(quantity: String, text: String, key: String): Pair<String, Map<String, String>> =
        Pair(key, mapOf(quantity to text))

    /** Tasarım pikseli [px], [scale] ile bölünerek dp olur. */
    @JvmStatic
    fun spacedBy(px: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((px / scale).dp)

    @JvmStatic
    fun roundedShape(scale: Float, px: Int): RoundedCornerShape = RoundedCornerShape((px / scale).dp)
}
