package app.torvetro.ui

import app.trip.Appearance
import paint.PaintColor

/** The model a pack id belongs to (a colour pack "model-colour" gives its base model): the key the saved model colours use. */
fun ColorThemes.normalizeKey(key: String): String = stripColorSuffix(key)

/** The look's own custom colour (renk); null while the car shows its paint preset. */
val Appearance.settingsState: Int? get() = renk

/** A paint preset's key, as the car's paint is stored. */
val PaintColor.name: String get() = key
