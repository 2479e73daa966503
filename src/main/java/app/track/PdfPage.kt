package app.track

/** The pointer-input block a drag detector runs in: Compose's PointerInputScope. */
typealias PdfPage = androidx.compose.ui.input.pointer.PointerInputScope
