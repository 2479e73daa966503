package app.transfer

import app.climate.theme.CarColorPalette

/**
 * The theme background as its packed colour value (the palette's long colour, the same value the Compose-side
 * `background` Color wraps), as LambdaDispatcher kind 6 hands it to drawRect beside a given colour's value.
 */
internal val CarColorPalette.background: Long get() = primaryColor
