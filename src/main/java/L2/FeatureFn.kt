package L2

import paint.PaintColor

/** The shown name of an appearance (paint key): the default paint's name, else the key capitalised. */
fun FeatureFn(key: String): String =
    if (key == PaintColor.ATLANTIS_GRISI.key) PaintColor.ATLANTIS_GRISI.label else key.replaceFirstChar { it.uppercase() }
