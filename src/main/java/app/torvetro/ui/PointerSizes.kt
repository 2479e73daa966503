package app.torvetro.ui

import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer area's size packed as IntSize packs it: width in the upper 32 bits, height in the lower. */
val PointerInputScope.sizeLong: Long
    get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
