package app.pdf

/* The pointer-input scope under the name its callers import (as app.track.PdfPage). */
typealias PdfPage = androidx.compose.ui.input.pointer.PointerInputScope
