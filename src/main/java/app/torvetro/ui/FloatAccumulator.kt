package app.torvetro.ui

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/** Surukleme geri cagrisi: mod 0'da miktari biriktirir, digerinde dokunmayi tuketip konumun x'ini yazar. */
fun floatAccumulator(total: Ref.FloatRef, mode: Int): (PointerInputChange, Float) -> Unit = { change, amount ->
    if (mode == 0) {
        total.element += amount
    } else {
        // Only non-zero modes consume the change, and they overwrite the total with an absolute x.
        change.consume()
        total.element = change.position.x
    }
}
