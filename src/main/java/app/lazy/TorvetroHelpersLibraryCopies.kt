// Library copies kept out of the build (listed in build-excludes.txt and the README): these members of
// TorvetroHelpers copy Compose text internals (text-field selection by rectangle, the cached paragraph
// layout) and kotlin's addSuppressed shim. No app code calls them; app callers use the library functions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import app.platform.JavaVersionInfo
import app.reflect.SuppressedAccess
import androidx.compose.foundation.text.LegacyTextFieldState as TextFieldLayoutState
import androidx.compose.foundation.text.modifiers.MinLinesConstrainer as TextLayout
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection


fun nearestOffset(state: TextFieldLayoutState, startRect: Rect, endRect: Rect, granularity: TextGranularity): TextRange {
    val a = mapPointToOffset(state, startRect, granularity)
    val resultA: TextRange
    // If either end of the gesture maps to no text, the result is an empty range at 0.
    if (a.collapsed) {
        resultA = TextRange.Zero
    } else {
        val b = mapPointToOffset(state, endRect, granularity)
        if (b.collapsed) {
            resultA = TextRange.Zero
        } else {
            val minStart = Math.min(a.start, a.start)
            val maxEnd = Math.max(b.end, b.end)
            resultA = TextRange(minStart, maxEnd)
        }
    }
    return resultA
}

fun addSuppressedSafe(target: Throwable, exception: Throwable) {
    // Throwable.addSuppressed rejects suppressing an exception into itself, so that case is
    // skipped.
    if (target !== exception) {
        val version = JavaVersionInfo.major
        if (version != null && version < 19) {
            val method = SuppressedAccess.method
            // Before Java 19, this goes through the reflected method. If it is unavailable, the
            // exception is dropped.
            method?.invoke(target, exception)
        } else {
            target.addSuppressed(exception)
        }
    }
}

fun getCachedParagraph(
    previous: TextLayout?,
    layoutDirection: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): TextLayout {
    // The caller's previous layout is reused first, then the shared last one. A new one is built
    // and shared only if neither matches. The resolver is compared by identity.
    if (previous != null && layoutDirection == previous.layoutDirection && style == previous.style &&
        density.density == previous.density.density && fontFamilyResolver === previous.fontFamilyResolver
    ) {
        return previous
    }
    val preset = TextLayout.last
    if (preset != null && layoutDirection == preset.layoutDirection && style == preset.style &&
        density.density == preset.density.density && fontFamilyResolver === preset.fontFamilyResolver
    ) {
        return preset
    }
    val resolved = resolveDefaults(style, layoutDirection)
    val a1 = density.density
    val n1 = density.fontScale
    val resolvedDensity = Density(a1, n1)
    val layout = TextLayout(layoutDirection, resolved, resolvedDensity, fontFamilyResolver)
    TextLayout.last = layout
    return layout
}

fun mapPointToOffset(state: TextFieldLayoutState, rect: Rect, granularity: TextGranularity): TextRange {
    val paragraph = state.layoutResult
    val layout: MultiParagraph? = paragraph?.value?.multiParagraph
    val coordinates = state.layoutCoordinates
    val strategy = TextInclusionStrategy.ContainsCenter
    return if (layout != null && coordinates != null) {
        // The rect is in screen coordinates. Translating it by the screen origin in local space
        // moves it into the text field's own coordinates.
        layout.getRangeForRect(rect.translate(coordinates.screenToLocal(Offset.Zero)), granularity, strategy)
    } else {
        TextRange.Zero
    }
}
