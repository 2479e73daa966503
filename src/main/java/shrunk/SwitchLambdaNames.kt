package shrunk

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// More library members under the names R8 gave them, as SwitchLambda (compiled form) calls them
// (imported by name there, like LibraryNames.kt); each hands on to the library member.

/** DrawContext.canvas */
fun DrawContext.h(): Canvas = canvas

/** DrawScope.layoutDirection under its Java getter name. */
fun DrawScope.getLayoutDirection(): LayoutDirection = layoutDirection

/** Shape.createOutline(size, layoutDirection, density), the size as its packed value. */
fun Shape.f(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    createOutline(Size(size), layoutDirection, density)

/** Outline.Rounded.roundRect */
val Outline.Rounded.a: RoundRect get() = roundRect

/** RoundRect.topLeftCornerRadius as its packed value. */
val RoundRect.e: Long get() = topLeftCornerRadius.packedValue

/** LazyListScope.items(count, key, contentType, itemContent); the content is a compiled composable lambda. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.f(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)

/** State.value, as the Java-side getter of a raw MutableState field. */
fun <T> State<T>.getValue(): T = value

/** MutableState.value = [value], as the Java-side setter. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
