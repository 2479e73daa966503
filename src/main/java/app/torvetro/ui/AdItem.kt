package app.torvetro.ui

/** Bir ad ile istege bagli gorseli. */
class AdItem(val ad: String, val image: androidx.compose.ui.graphics.ImageBitmap?)
