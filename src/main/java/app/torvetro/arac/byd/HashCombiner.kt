package app.torvetro.arac.byd

import androidx.compose.runtime.Composer
import java.io.PrintStream
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import kotlin.Function2
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.DashboardComponents

object HashCombiner {
    /** Stores a node's compound key hash and applies [setter] to it (ComposeHelpers.applyKeyHash). */
    @JvmStatic
    fun setCompositeHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(key, setter as Any?.(Int) -> Unit)
    }


    /** The x of the tick for [value] on a scale centred on [current] at [centerX], [scale] px per unit. */
    fun tickPosition(value: Float, current: Float, scale: Float, centerX: Float): Float = centerX + (value - current) * scale

    /** [mulAddScale] under the name the charging-cable dots use: (a * b + c) * d. */
    fun scaleBetween(a: Float, b: Float, c: Float, d: Float): Float = mulAddScale(a, b, c, d)

    fun mulAddScale(a: Float, b: Float, c: Float, d: Float): Float {
        return (a * b + c) * d
    }

    /**
     * Any code outside 1..5 throws NullPointerException instead of returning a name.
     */
    fun actionName(kod: Int): String = when (kod) {
        1 -> "GIZLE"
        2 -> "GOSTER"
        3 -> "HAZIRLA"
        4 -> "BIR"
        5 -> "IKI"
        else -> throw NullPointerException()
    }

    /**
     * Any code outside 1..4 throws NullPointerException.
     */
    fun statusName(kod: Int): String = when (kod) {
        1 -> "YOK"
        2 -> "CANLI"
        3 -> "BOZUK"
        4 -> "GERI_ALINDI"
        else -> throw NullPointerException()
    }

    /**
     * A zero d gives Infinity or NaN under float rules and does not throw.
     */
    fun subtractProductDivide(a: Float, b: Float, c: Float, d: Float): Float {
        return (c - a * b) / d
    }

    /**
     * Int arithmetic wraps silently on overflow. For example, h=1, p=31, v=2f gives (1 +
     * 2f.hashCode()) * 31 truncated to 32 bits.
     */
    @JvmStatic
    fun hashCombineFloat(v: Float, h: Int, p: Int): Int {
        return (h + v.hashCode()) * p
    }

    @JvmStatic
    fun hashCombineDouble(h: Int, v: Double, p: Int): Int {
        return (h + v.hashCode()) * p
    }

    /**
     * false.hashCode() is 1237, so h=1, p=31, v=false gives (1+1237)*31 = 38378.
     */
    /** The boolean hash step under the name data classes' hashCode calls it by (same as [HashMix.mixBoolean]). */
    @JvmStatic
    fun mixBoolean(acc: Int, multiplier: Int, value: Boolean): Int = HashMix.mixBoolean(acc, multiplier, value)

    @JvmStatic
    fun hashCombineBoolean(h: Int, p: Int, v: Boolean): Int {
        return (h + v.hashCode()) * p
    }

    /** Java callers' names: [hashCombineFloat] and [hashCombineBoolean] (TextStyle2), [concatInt] (DashboardOverlay). */
    @JvmStatic
    fun mixFloat(v: Float, h: Int, p: Int): Int = hashCombineFloat(v, h, p)

    @JvmStatic
    fun appendInt(a: Int, b: String): String = concatInt(a, b)

    fun <T> hashCombineList(l: List<T>, h: Int, p: Int): Int {
        return (h + l.hashCode()) * p
    }

    /**
     * The string goes first and the number second, so concatInt(5, "x") gives "x5".
     */
    fun concatInt(a: Int, b: String): String {
        return StringBuilder(b).append(a).toString()
    }

    /** [a] followed by [b]. */
    fun combine(a: String, b: String): String = a + b

    fun concatLong(a: Long, b: String): String {
        return StringBuilder(b).append(a).toString()
    }

    fun formatDouble(v: Double?, decimals: Int, special: String): String {
        // A null v throws NullPointerException here before formatting starts.
        return DashboardComponents.formatNumberWithUnit(v!!, decimals, special)
    }

    // Concatenate strings helpers
    @JvmStatic
    fun concatTwo(a: String, b: String): String {
        return StringBuilder(a).append(b).toString()
    }

    fun concatFour(a: String, b: String, c: String, d: String): String {
        return StringBuilder(a).append(b).append(c).append(d).toString()
    }

    fun concatFive(a: String, b: String, c: String, d: String, e: String): String {
        return "$a$b$c$d$e"
    }

    /**
     * This mutates the caller's builder and returns its whole contents, including anything already
     * in it.
     */
    fun appendFloatChar(sb: StringBuilder, a: Float, b: Char): String {
        sb.append(a)
        sb.append(b)
        return sb.toString()
    }

    @JvmStatic
    fun appendIntChar(sb: StringBuilder, a: Int, b: Char): String {
        sb.append(a)
        sb.append(b)
        return sb.toString()
    }

    @JvmStatic
    fun appendTwo(sb: StringBuilder, a: String, b: String): String {
        sb.append(a)
        sb.append(b)
        return sb.toString()
    }

    @JvmStatic
    fun appendThree(sb: StringBuilder, a: String, b: String, c: String): String {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        return sb.toString()
    }

    fun newBuilderIntStrings(a: Int, s1: String, s2: String): StringBuilder {
        return StringBuilder(s1).append(a).append(s2)
    }

    fun newBuilderStrings(s1: String, s2: String, s3: String): StringBuilder {
        return StringBuilder(s1).append(s2).append(s3)
    }

    fun runCatchingBlock(a: Int, b: Int, c: Int, d: Int, e: Int) {
        ComponentUtils.packIntToLong(a)
        ComponentUtils.packIntToLong(b)
        ComponentUtils.packIntToLong(c)
        ComponentUtils.packIntToLong(d)
        ComponentUtils.packIntToLong(e)
    }

    fun configureAndBind(
        hashCreator: Int,
        hashUpdater: Composer,
        container: Int,
        n: kotlin.Function2<*, *, *>
    ) {
        hashUpdater.updateRememberedValue(hashCreator)
        @Suppress("UNCHECKED_CAST")
        hashUpdater.apply<Int, Any?>(container, n as Function2<Any?, Int, Unit>)
    }

    /** [configureAndBind] under the name the camera panel's compiled body calls it by. */
    fun applyKeyHash(hash: Int, composer: Composer, key: Int, setter: kotlin.Function2<*, *, *>) =
        configureAndBind(hash, composer, key, setter)

    fun restartTimer(anim: DrawContext, time: Long) {
        // Undoes a transform: restores the canvas, then puts back the size saved before it.
        anim.canvas.restore()
        anim.size = Size(time)
    }

    @JvmStatic
    fun printExceptionName(e: Exception, s: String, out: PrintStream) {
        out.println(s + e.javaClass.simpleName)
    }

    fun appendFourParts(sb: StringBuilder, a: Int, b: String, c: Int, d: String) {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
    }

    @JvmStatic
    fun appendFour(sb: StringBuilder, a: String, b: String, c: String, d: String) {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
    }

    /**
     * For example, value 10, offset 2, scale 3, base 1 gives (10-2)*3+1 = 25.
     */
    @JvmStatic
    fun scaleOffset(value: Float, offset: Float, scale: Float, base: Float): Float =
        (value - offset) * scale + base

    /** One step of a generated hashCode folding a Boolean: (hash(value) + seed) * multiplier. */
    @JvmStatic
    fun hashBoolean(seed: Int, multiplier: Int, value: Boolean): Int = (value.hashCode() + seed) * multiplier

    /** One step of a generated hashCode folding a Double: (hash(value) + seed) * multiplier. */
    @JvmStatic
    fun hashDouble(seed: Int, value: Double, multiplier: Int): Int = (value.hashCode() + seed) * multiplier
}
