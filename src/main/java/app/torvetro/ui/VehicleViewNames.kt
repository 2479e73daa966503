package app.torvetro.ui

import app.climate.theme.LocationPoint
import app.climate.theme.SahneEtiketi
import app.trip.ModelInfo

/*
 * The vehicle view (DashboardSection) reads the part labels, their positions and the model under
 * these names.
 */

/** The label column's centre as a fraction of the view width (labelX). */
val LocationPoint.x: Float get() = labelX

/** Whether the label sits above the picture (onTop). */
val LocationPoint.above: Boolean get() = onTop

val SahneEtiketi.part get() = nokta
val SahneEtiketi.title: String get() = ad
val SahneEtiketi.value: String get() = deger
val SahneEtiketi.alert: Boolean get() = uyari

/** The car's name as shown to the user (model and trim, describe()). */
fun ModelInfo.title(): String = describe()
