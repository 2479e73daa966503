/*
 * Converts integer design values into dp and pixel sizes by dividing them by a scale factor, and
 * wraps the results in Compose modifiers, spacings and row or column measure policies. Many
 * methods are the same conversion under other names or argument orders, and the @JvmStatic ones
 * give Java callers static names. The rest are small Composer helpers that open, close or reuse
 * replace groups and set node properties, plus hashing, string building, SharedPreferences writes
 * and diagnostic logging. The helpers keep no state between calls.
 */
package app.actions

import android.content.SharedPreferences
import app.collections.EntryList
import app.collections.EntrySource
import app.climate.theme.Dimens
import app.effects.ClickEffect
import app.geometry.PackedPoint
import androidx.compose.ui.unit.Density
import androidx.compose.ui.layout.MeasurePolicy
import app.layout.ColumnPolicy
import app.layout.RowPolicy
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
import app.layout.Spacing
import app.node.NodeFactory
import kotlin.Function2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import app.runtime.NodeUpdater
import app.shape.Shapes
import app.support.DiagnosticLog
import androidx.compose.ui.Modifier.Companion
import androidx.compose.ui.Alignment.Horizontal
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment.Vertical
import app.util.ModifierShapes
import java.util.regex.Pattern
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LayoutMath {
    @Suppress("UNUSED_PARAMETER")
    /** Records [error] under [tag] in the diagnostic log. */
    fun logThrowable(tag: String, error: Throwable) = app.support.DiagnosticLog.hataKaydet(tag, error)

    /**
     * The pattern is compiled again on every call, and an invalid regex throws
     * PatternSyntaxException. matches() needs the whole input to fit, so "a" tested against "ab"
     * is false.
     */
    fun matchesPattern(regex: String, message: String, input: String): Boolean {
        val pattern = Pattern.compile(regex)
        return pattern.matcher(input).matches()
    }

    /**
     * The corner size is value / scale, so 24 at 2f passes 12f to Shapes.rounded.
     */
    fun clipRounded(scale: Float, value: Int, modifier: Modifier): Modifier =
        ModifierShapes.clipTo(modifier, Shapes.rounded(value.toFloat() / scale))

    /**
     * value!! throws NullPointerException on null; otherwise the same as scaledExtent.
     */
    fun scaledExtentBoxed(value: Int?, scale: Float, modifier: Modifier): Modifier =
        androidx.compose.foundation.layout.c_2.i(modifier, value!!.toFloat() / scale)

    fun scaledInset(scale: Float, value: Int, modifier: Modifier): Modifier =
        androidx.compose.foundation.layout.a_2.n(modifier, value.toFloat() / scale)

    /**
     * This is float division, so 10 at 4f gives 2.5f rather than 2. A scale of 0f gives Infinity,
     * or NaN when value is also 0.
     */
    fun scaled(scale: Float, value: Int): Float = value.toFloat() / scale

    /**
     * The value is scaled to Dp first and then converted with the density: 48 at 1.5f is 32dp, and
     * at density 2f that is 64f px.
     */
    fun scaledPx(value: Int, scale: Float, density: Density): Float =
        with(density) { androidx.compose.ui.unit.Dp(value.toFloat() / scale).toPx() }

    /** [scaledPx] under the names the dashed outlines call it by (stroke width, inset). */
    fun ratioDensity(value: Int, scale: Float, density: Density): Float = scaledPx(value, scale, density)

    /**
     * Another name for scaledPx with the same result.
     */
    fun integerDensity(value: Int, scale: Float, density: Density): Float = scaledPx(value, scale, density)

    /** [scaledPx] under the names the card drawers call it by (corner radius, glow blur and offset). */
    fun dpToPx(value: Int, scale: Float, density: Density): Float = scaledPx(value, scale, density)

    /**
     * Another name for scaledPx with the same result.
     */
    fun intDpToPx(value: Int, scale: Float, density: Density): Float = scaledPx(value, scale, density)

    /**
     * The setter is applied to the current node with modifier before the scaled float is returned,
     * so calling this has a side effect on the composition.
     */
    fun setAndScale(composer: Composer, modifier: Modifier, setter: Function2<Any?, Any?, Any?>, value: Int, scale: Float): Float {
        NodeUpdater.set(composer, setter, modifier)
        return value.toFloat() / scale
    }

    /**
     * Like scaledPx, but value!! throws NullPointerException when value is null.
     */
    fun boxedScaledPx(value: Int?, scale: Float, density: Density): Float =
        with(density) { androidx.compose.ui.unit.Dp(value!!.toFloat() / scale).toPx() }

    /**
     * Int arithmetic wraps on overflow. For "a" (hash 97) with seed 3 and multiplier 31 the result
     * is (97 + 3) * 31 = 3100.
     */
    fun combineHash(seed: Int, multiplier: Int, text: String): Int = (text.hashCode() + seed) * multiplier

    /**
     * Java callers' static names: [combineHash] (Trigger2); Dimens.ratioOf and [scaled] as Dp (CameraScreenContent,
     * MenuScreenKt: a Dp is a float to Java), the same values the Kotlin extensions of these names give.
     */
    @JvmStatic
    fun hashOf(seed: Int, multiplier: Int, text: String): Int = combineHash(seed, multiplier, text)

    @JvmStatic
    @JvmName("ratioOf")
    fun ratioOf(scale: Float, value: Int): Dp = Dimens.ratioOf(scale, value).dp

    /**
     * The same value as scaled, returned as Dp, for example 48 at 1.5f gives 32.dp.
     */
    @JvmStatic
    @JvmName("scale")
    fun scale(scale: Float, value: Int): Dp = scaled(scale, value).dp

    /** An iterator over [entries] in their listed order (DataSourceTable's key scan); [other] is the same list. */
    @JvmStatic
    fun <E : Enum<E>> requireClass(entries: kotlin.enums.EnumEntries<E>, other: kotlin.enums.EnumEntries<E>): Iterator<E> = entries.iterator()

    /** A square of [value] / [scale] dp (ComposeScreenRouter's icon), as the Kotlin extension of this name. */
    @JvmStatic
    fun integerHeight(value: Int?, scale: Float, modifier: androidx.compose.ui.Modifier.Companion): Modifier =
        modifier.size((value!! / scale).dp)

    /**
     * x is packed unchanged and y is derived: factor 0.5f, base 200f and offset 10f give y = 110f.
     */
    fun packedPoint(factor: Float, base: Float, offset: Float, x: Float): Long =
        PackedPoint.of(x, factor * base + offset)

    /**
     * The effect is built before the replace group keyed by groupKey is opened. The caller owns
     * that open group and must close it with endReplaceGroup to keep the Composer's groups
     * balanced.
     */
    fun clickEffectInGroup(effectId: Int, groupKey: Int, composer: Composer): ClickEffect {
        val effect = ClickEffect(effectId)
        composer.startReplaceGroup(groupKey)
        return effect
    }

    /**
     * source is only checked for null and throws NullPointerException when it is null; the list is
     * built from entries.
     */
    fun entryList(source: EntrySource?, entries: EntrySource): EntryList {
        source!!
        return EntryList(entries)
    }

    /**
     * first is passed through unscaled and only the second value is divided by scale.
     */
    fun scaledInsetPair(scale: Float, first: Float, value: Int, modifier: Modifier): Modifier =
        androidx.compose.foundation.layout.a_2.o(modifier, first, value.toFloat() / scale)

    fun scaledExtent(scale: Float, value: Int, modifier: Modifier): Modifier =
        androidx.compose.foundation.layout.c_2.i(modifier, value.toFloat() / scale)

    /**
     * The Modifier.Companion form of scaledExtent, starting a modifier chain from nothing.
     */
    fun companionExtent(value: Int, scale: Float, modifier: androidx.compose.ui.Modifier.Companion): Modifier =
        androidx.compose.foundation.layout.c_2.o(modifier, value.toFloat() / scale)

    /**
     * first is passed unscaled and the scaled value comes after it.
     */
    fun companionExtentPair(value: Int, scale: Float, modifier: androidx.compose.ui.Modifier.Companion, first: Float): Modifier =
        androidx.compose.foundation.layout.c_2.p(modifier, first, value.toFloat() / scale)

    /**
     * The argument order changes here: the scaled value comes first and the modifier last, and
     * second and mask are passed through as they are.
     */
    fun scaledInsetDefault(value: Int, scale: Float, modifier: Modifier, second: Float, mask: Int): Modifier =
        androidx.compose.foundation.layout.a_2.p(value.toFloat() / scale, second, mask, modifier)

    /**
     * Like companionExtent, but value!! throws NullPointerException on null.
     */
    fun companionExtentBoxed(value: Int?, scale: Float, modifier: androidx.compose.ui.Modifier.Companion): Modifier =
        androidx.compose.foundation.layout.c_2.o(modifier, value!!.toFloat() / scale)

    /**
     * Like clipRounded, but value!! throws NullPointerException on null.
     */
    fun clipRoundedBoxed(value: Int?, scale: Float, modifier: Modifier): Modifier =
        ModifierShapes.clipTo(modifier, Shapes.rounded(value!!.toFloat() / scale))

    /**
     * Closes the replace group the caller is in and opens a sibling group under key, then reads
     * the first remembered slot of that new group. The caller must already be inside a replace
     * group and must end the one this opens.
     */
    fun restartGroupSlot(key: Int, composer: Composer): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /**
     * The number goes between the third and fourth pieces, so ("a", "b", "c", 5, "d") gives
     * "abc5d". The builder is returned so the caller can keep appending.
     */
    fun joinWithNumber(number: Int, first: String, second: String, third: String, fourth: String): StringBuilder =
        StringBuilder(first).append(second).append(third).append(number).append(fourth)

    fun spacing(scale: Float, value: Int): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = Spacing.spacedBy(value.toFloat() / scale)

    /** The same spacing with the arguments the other way round (design value first). */
    fun spacing(value: Int, scale: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = spacing(scale, value)

    /**
     * Spacing comes from Dimens.toDp rather than from a division by a scale.
     */
    fun spacingDimen(value: Int): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = Spacing.spacedBy(Dimens.toDp(value))

    /**
     * Children of the column are spaced by value / scale, and alignment, composer and flags go
     * straight to ColumnPolicy.
     */
    fun columnPolicy(value: Int, scale: Float, alignment: androidx.compose.ui.Alignment.Horizontal, composer: Composer, flags: Int): MeasurePolicy =
        ColumnPolicy.measurePolicy(Spacing.spacedBy(value.toFloat() / scale), alignment, composer, flags)

    fun rowPolicy(value: Int, scale: Float, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, flags: Int): MeasurePolicy =
        RowPolicy.measurePolicy(Spacing.spacedBy(value.toFloat() / scale), alignment, composer, flags)

    /**
     * Like rowPolicy, but the spacing comes from Dimens.toDp instead of a scale.
     */
    fun rowPolicyDimen(value: Int, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, flags: Int): MeasurePolicy =
        RowPolicy.measurePolicy(Spacing.spacedBy(Dimens.toDp(value)), alignment, composer, flags)

    /**
     * Sets the measure policy through composer and the composition locals through localsComposer,
     * then returns the key setter for the caller to apply next.
     */
    fun setNodeParts(composer: Composer, measure: MeasurePolicy, localsComposer: Composer, locals: CompositionLocalMap): Function2<Any?, Any?, Any?> {
        NodeUpdater.set(composer, NodeFactory.measurePolicySetter(), measure)
        NodeUpdater.set(localsComposer, NodeFactory.localsSetter(), locals)
        return NodeFactory.keySetter()
    }

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        preferences.edit().putBoolean(key, value).apply()
    }

    /** The same as [putBoolean], under the name the settings toggles call. */
    @JvmStatic
    fun putFlag(preferences: SharedPreferences, key: String, value: Boolean) = putBoolean(preferences, key, value)

    fun addPair(first: String, second: String, list: ArrayList<Pair<String, String>>) {
        // Appends without checking, so duplicate pairs are kept.
        list.add(Pair(first, second))
    }

    fun logErrorType(tag: String, error: Throwable) {
        // Only the exception's simple class name is logged, not its message or stack trace.
        DiagnosticLog.olayEkle(tag, error.javaClass.simpleName)
    }

    /** [value] design units in dp at [scale], as the raw dp float (48 at 1.5f gives 32f). */
    fun scaledDp(scale: Float, value: Int): Float = value.toFloat() / scale

    /** [modifier] with the height of [value] design units at [scale]. */
    fun scaledHeight(scale: Float, value: Int, modifier: Modifier): Modifier =
        modifier.height(androidx.compose.ui.unit.Dp(value.toFloat() / scale))

    /** [modifier] sized [width] dp wide and [value] design units at [scale] high (as [companionExtentPair]). */
    fun sizedBox(value: Int, scale: Float, modifier: Modifier, width: Float): Modifier =
        modifier.size(androidx.compose.ui.unit.Dp(width), androidx.compose.ui.unit.Dp(value.toFloat() / scale))

    /** Children spaced by [value] design units at [scale]. */
    fun scaledSpacing(scale: Float, value: Int): HorizontalOrVertical =
        androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(value.toFloat() / scale))

    /** combineHash for the Java hashCode folds (Operation, ProductInfo): (hash(text) + seed) * multiplier. */
    @JvmStatic
    fun hashString(seed: Int, multiplier: Int, text: String): Int = combineHash(seed, multiplier, text)
}
