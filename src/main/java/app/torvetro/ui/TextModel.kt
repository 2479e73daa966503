package app.torvetro.ui

import androidx.compose.ui.graphics.ImageBitmap

/** A label with an optional icon: an app's name and launcher icon (AppLabelResolver). */
class TextModel(val text: String, val icon: ImageBitmap?)
