/*
 * Gathers small static helpers shared by callers: string joining over StringBuilder, simple pair
 * and map builders, float ratios handed to layout helpers, and steps that drive a Compose
 * Composer's groups and remembered slots. The Composer steps only balance when used in order:
 * composeTwoIndices or a close-then-open step opens groups and reads a slot, rememberContextView
 * or updateCompositeKey writes a slot, and recordBooleans or the next close-then-open step closes
 * what is open. Every level opened must be closed innermost first, and each Boolean in a close
 * step picks endNode over endReplaceGroup. Most of the later block gives extra names that forward
 * to the earlier methods.
 */
package app.climate.ui

import android.content.Context
import app.trip.AppPreferences
import app.transfer.CaptureSession
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState

object ComposeHelpers {
    /** A count for a text's placeholder: [name] with [count] ("n" to 33 fills "%n" of "kl.yer"). */
    @JvmStatic
    fun formatCounts(name: String, count: Int): Pair<Any?, Any?> = name to count

    @JvmStatic
    fun crossingStateName(i: Int): String {
        // Any number other than 1, 2 or 3 yields the four-letter text "null", not a null
        // reference.
        return when (i) {
            1 -> "CROSSED"
            2 -> "NOT_CROSSED"
            3 -> "COLLAPSED"
            else -> "null"
        }
    }

    @JvmStatic
    fun readFloat(receiver: Float, save: CaptureSession, copy: String, signature: Float, copyFrom: Float): Float {
        // The arguments reach optFloat in a different order than they are received, with receiver
        // last; the !! turns a null result into a NullPointerException.
        return save.optFloat(copy, signature, copyFrom, receiver)!!
    }

    @JvmStatic
    fun applyIntAndFlag(receiver: Int, param: Composer, fl: Boolean): NoWhenBranchMatchedException {
        // With fl false the group opened here is closed again at once; with fl true a node is
        // ended instead and the new group stays open. The exception is created but not thrown, so
        // throwing it is left to the caller.
        param.startReplaceGroup(receiver)
        if (fl) param.endNode() else param.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun buildPath(kotlin: String, to: String, info: String): Pair<String, Map<String, String>> {
        // info becomes the first of the pair and the one-entry map the second, e.g. ("a", "b",
        // "c") gives ("c", {a=b}).
        return info to mapOf(kotlin to to)
    }

    @JvmStatic
    fun sizeFraction(width: Int, height: Float, value: androidx.compose.ui.Modifier.Companion): androidx.compose.ui.Modifier {
        // The ratio is taken in float, e.g. width 300 and height 2f pass 150f.
        return androidx.compose.foundation.layout.c_2.s(value, width.toFloat() / height)
    }

    @JvmStatic
    fun composeTwoIndices(num1: Int, num2: Int, context: Composer): Any? {
        // Opens two nested replace groups, num1 outside and num2 inside, and reads the slot of the
        // inner one; both stay open, so the caller must later close two levels, for example
        // through recordBooleans.
        context.startReplaceGroup(num1)
        context.startReplaceGroup(num2)
        return context.rememberedValue()
    }

    @JvmStatic
    fun composeFlagAndIndex(boolean: Int, context: Composer, num: Boolean): Any? {
        // Closes the current level, as a node when num is true, then opens a sibling group keyed
        // by boolean and reads its remembered slot.
        if (num) context.endNode() else context.endReplaceGroup()
        context.startReplaceGroup(boolean)
        return context.rememberedValue()
    }

    @JvmStatic
    fun composeFlagIndexValue(param: Composer, checked: Boolean, bytes: Int, state: MutableState<Any?>): Any? {
        // Same close-then-open step as composeFlagAndIndex, but the result is the state's current
        // value rather than the slot.
        if (checked) param.endNode() else param.endReplaceGroup()
        param.startReplaceGroup(bytes)
        return state.value
    }

    @JvmStatic
    fun appendLongAndString(bool: Long, bed: String, treasure: StringBuilder): String {
        // The caller's builder is changed in place and the returned text includes whatever it
        // already held, e.g. "x" plus 5L and "s" gives "x5s".
        treasure.append(bool)
        treasure.append(bed)
        return treasure.toString()
    }

    @JvmStatic
    fun concat2(part0: String, part1: String): String {
        return part0 + part1
    }

    @JvmStatic
    fun concat3(kotlin: String, to: String, info: String): String {
        return StringBuilder(kotlin).append(to).append(info).toString()
    }

    @JvmStatic
    fun appendIntAndString(treasure: StringBuilder, bed: Int, bool: String): String {
        // This also mutates the passed builder, so repeated calls on one builder keep growing it.
        treasure.append(bed)
        treasure.append(bool)
        return treasure.toString()
    }

    @JvmStatic
    fun appendStringAndChar(treasure: StringBuilder, bed: String, bool: Char): String {
        treasure.append(bed)
        treasure.append(bool)
        return treasure.toString()
    }

    @JvmStatic
    fun newBuilderWithLong(bool: Long, bed: String, treasure: String): StringBuilder {
        // The Long lands between the two strings, e.g. (7L, "a", "b") reads "a7b"; the builder is
        // returned open for more appends.
        return StringBuilder(bed).append(bool).append(treasure)
    }

    @JvmStatic
    fun newBuilderChecked(kotlin: String, to: String): StringBuilder {
        return StringBuilder()
    }

    @JvmStatic
    fun rememberContextView(key: Context, receiver: Composer): AppPreferences {
        // A fresh AppPreferences is built on every call and written into the current slot, so the
        // slot then holds the same instance that is returned.
        val agreement = AppPreferences(key)
        receiver.updateRememberedValue(agreement)
        return agreement
    }

    @JvmStatic
    fun sizeFromIntFraction(bool: Int, bed: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical {
        // Float division of the two arguments, e.g. 12 and 2f give 6f.
        return s.k_2.g(bool.toFloat() / bed)
    }

    @JvmStatic
    fun rememberPairState(context: Composer, j: androidx.compose.ui.layout.MeasurePolicy, param: Composer, bytes: CompositionLocalMap): kotlin.Function2<*, *, *> {
        // The measure policy goes to the composer passed as context and the local map to the one
        // passed as param; rememberPairStateF runs the same three calls.
        K.d_2.c0(context, u0.j_2.c(), j)
        K.d_2.c0(param, u0.j_2.e(), bytes)
        return u0.j_2.b()
    }

    @JvmStatic
    fun rememberPairStateF(context: Composer, j: androidx.compose.ui.layout.MeasurePolicy, param: Composer, bytes: CompositionLocalMap): kotlin.Function2<*, *, *> {
        K.d_2.c0(context, u0.j_2.c(), j)
        K.d_2.c0(param, u0.j_2.e(), bytes)
        return u0.j_2.b()
    }

    @JvmStatic
    fun rememberDefault(j: u0.j_2, receiver: Composer): kotlin.Function0<*> {
        // The factory is fetched before the reusable node is started and is returned as is.
        val factory = u0.j_2.a()
        receiver.startReusableNode()
        return factory
    }

    @JvmStatic
    fun fractionOf(receiver: Float, i: Int): androidx.compose.ui.graphics.Shape {
        // The order is i divided by receiver, e.g. receiver 4f and i 16 give 4f.
        return y.e_2.a(i.toFloat() / receiver)
    }

    @JvmStatic
    fun recordBooleans(context: Composer, left: Boolean, right: Boolean, transparent: Boolean) {
        // Closes three levels innermost first, each as a node when its flag is true and otherwise
        // as a replace group; e.g. (false, false, true) ends two groups and then a node.
        if (left) context.endNode() else context.endReplaceGroup()
        if (right) context.endNode() else context.endReplaceGroup()
        if (transparent) context.endNode() else context.endReplaceGroup()
    }

    @JvmStatic
    fun addEntry(kotlin: String, to: LinkedHashMap<*, *>, list: ArrayList<Any>) {
        // The pair holds the map itself, so later changes to that map show through the list entry.
        list.add(kotlin to to)
    }

    @JvmStatic
    fun appendFour(treasure: StringBuilder, bed: Int, bool: String, treasure2: String, bed2: String) {
        // Appends in argument order and returns nothing; the caller reads the builder afterwards.
        treasure.append(bed)
        treasure.append(bool)
        treasure.append(treasure2)
        treasure.append(bed2)
    }

    @JvmStatic
    fun rememberEnabled(context: Composer, j: Boolean, param: Int, bytes: Context): Boolean {
        if (j) context.endNode() else context.endReplaceGroup()
        context.startReplaceGroup(param)
        // changedInstance compares by identity with the value stored at this slot in the last
        // composition and stores the new one, so a different Context object gives true.
        return context.changedInstance(bytes)
    }

    @JvmStatic
    fun concat3Strings(kotlin: String, to: String, info: String): String {
        return kotlin + to + info
    }

    @JvmStatic
    fun appendAndFail(treasure: StringBuilder, bed: Int, bool: String, treasure2: String, bed2: String) {
        // Builds the text the same way appendFour does, then hands the builder's whole contents to
        // K.d_2.f0.
        treasure.append(bed)
        treasure.append(bool)
        treasure.append(treasure2)
        treasure.append(bed2)
        K.d_2.f0(treasure.toString())
    }

    // Other call names of the same outlines above, as their callers name them.

    @JvmStatic
    fun concat(part0: String, part1: String): String = concat2(part0, part1)

    /**
     * Together with the two-part overload above, the argument count picks concat2 or concat3; both
     * join with no separator.
     */
    @JvmStatic
    fun concat(part0: String, part1: String, part2: String): String = concat3(part0, part1, part2)

    /** Five parts joined in argument order, with nothing between them. */
    @JvmStatic
    fun concatFive(part0: String, part1: String, part2: String, part3: String, part4: String): String =
        part0 + part1 + part2 + part3 + part4

    /** The prefix followed by the value, e.g. (5, "kk.parca") gives "kk.parca5". */
    @JvmStatic
    fun keyFor(value: Int, prefix: String): String = prefix + value

    /**
     * This and the next two names all forward to appendIntAndString, so each of them mutates the
     * passed builder.
     */
    @JvmStatic
    fun appendIntAndFinish(treasure: StringBuilder, bed: Int, bool: String): String = appendIntAndString(treasure, bed, bool)

    @JvmStatic
    fun appendTail(treasure: StringBuilder, bed: Int, bool: String): String = appendIntAndString(treasure, bed, bool)

    @JvmStatic
    fun appendAndClose(treasure: StringBuilder, bed: Int, bool: String): String = appendIntAndString(treasure, bed, bool)

    /** The value with [decimals] fraction digits in the app language, then a space and the unit. */
    @JvmStatic
    fun formatAmount(value: Double, decimals: Int, unit: String): String =
        app.torvetro.ui2.DashboardComponents.formatWithUnit(value, decimals, unit)

    /**
     * These three names share sizeFromIntFraction, dividing bool by bed.
     */
    @JvmStatic
    fun scaledSpacing(bool: Int, bed: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = sizeFromIntFraction(bool, bed)

    @JvmStatic
    fun arrangement(bool: Int, bed: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = sizeFromIntFraction(bool, bed)

    @JvmStatic
    fun spacing(bool: Int, bed: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = sizeFromIntFraction(bool, bed)

    @JvmStatic
    fun scaledWidth(width: Int, height: Float, value: androidx.compose.ui.Modifier.Companion): androidx.compose.ui.Modifier = sizeFraction(width, height, value)

    /**
     * Like rememberContextView, this also writes the new object into the composer's current slot.
     */
    @JvmStatic
    fun createPreferences(key: Context, receiver: Composer): AppPreferences = rememberContextView(key, receiver)

    /**
     * All four of these names run composeFlagAndIndex unchanged.
     */
    @JvmStatic
    fun startNextGroup(boolean: Int, context: Composer, num: Boolean): Any? = composeFlagAndIndex(boolean, context, num)

    @JvmStatic
    fun nextGroupValue(boolean: Int, context: Composer, num: Boolean): Any? = composeFlagAndIndex(boolean, context, num)

    @JvmStatic
    fun nextGroup(boolean: Int, context: Composer, num: Boolean): Any? = composeFlagAndIndex(boolean, context, num)

    @JvmStatic
    fun endGroupAndRemember(boolean: Int, context: Composer, num: Boolean): Any? = composeFlagAndIndex(boolean, context, num)

    /**
     * Both names open two nested groups that the caller must close.
     */
    @JvmStatic
    fun startGroupsAndRemember(num1: Int, num2: Int, context: Composer): Any? = composeTwoIndices(num1, num2, context)

    @JvmStatic
    fun enterGroups(num1: Int, num2: Int, context: Composer): Any? = composeTwoIndices(num1, num2, context)

    /**
     * These four names run recordBooleans and close three levels.
     */
    @JvmStatic
    fun endGroups(context: Composer, left: Boolean, right: Boolean, transparent: Boolean) = recordBooleans(context, left, right, transparent)

    @JvmStatic
    fun closeGroups(context: Composer, left: Boolean, right: Boolean, transparent: Boolean) = recordBooleans(context, left, right, transparent)

    @JvmStatic
    fun endNodes(context: Composer, left: Boolean, right: Boolean, transparent: Boolean) = recordBooleans(context, left, right, transparent)

    @JvmStatic
    fun close(context: Composer, left: Boolean, right: Boolean, transparent: Boolean) = recordBooleans(context, left, right, transparent)

    /** A rounded corner of [px] design pixels, divided by [scale] into dp. */
    @JvmStatic
    fun roundedShape(scale: Float, px: Int): androidx.compose.foundation.shape.RoundedCornerShape = ComposeUtil.roundedShape(scale, px)

    /**
     * Besides returning the exception, this opens and closes composer structure just as
     * applyIntAndFlag does.
     */
    @JvmStatic
    fun missingBranch(receiver: Int, param: Composer, fl: Boolean): NoWhenBranchMatchedException = applyIntAndFlag(receiver, param, fl)

    /**
     * Both this and setBoxPolicy call rememberPairState, not rememberPairStateF.
     */
    @JvmStatic
    fun setRowPolicy(context: Composer, j: androidx.compose.ui.layout.MeasurePolicy, param: Composer, bytes: CompositionLocalMap): kotlin.Function2<*, *, *> =
        rememberPairState(context, j, param, bytes)

    @JvmStatic
    fun setBoxPolicy(context: Composer, j: androidx.compose.ui.layout.MeasurePolicy, param: Composer, bytes: CompositionLocalMap): kotlin.Function2<*, *, *> =
        rememberPairState(context, j, param, bytes)

    /**
     * Stores the node's composite key hash as the remembered value and hands it to the node through
     * [setter] (the node updater, e.g. ComposeUiNode's SetCompositeKeyHash, as callers hold it untyped).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun updateCompositeKey(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) {
        // The hash goes into the current slot before the setter is scheduled.
        composer.updateRememberedValue(hash)
        // apply does not call the setter now; Compose runs it against the current node when
        // changes are applied. The unchecked cast passes at once, so a setter with the wrong types
        // fails only when it runs.
        composer.apply(hash, setter as Any?.(Int) -> Unit)
    }

    /**
     * Both this and applyKeyHash forward to updateCompositeKey unchanged.
     */
    @JvmStatic
    fun updateCompoundKey(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) = updateCompositeKey(hash, composer, key, setter)

    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) = updateCompositeKey(hash, composer, key, setter)
}
