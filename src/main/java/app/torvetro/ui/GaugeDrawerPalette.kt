package app.torvetro.ui

import app.climate.theme.CarColorPalette
import app.climate.ui.cardorder.asScheme

/* GaugeDrawer over the app palette (GaugeTitleContent): its day/night colour scheme. */
fun GaugeDrawer(kind: Int, palette: CarColorPalette, value: Double?): GaugeDrawer =
    GaugeDrawer(kind, palette.asScheme(), value)
