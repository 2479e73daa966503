package app.torvetro.ui

import androidx.compose.ui.geometry.Offset

/** Offset's raw packed value under its shrunk field name (Offset.packedValue). */
val Offset.a: Long get() = packedValue
