package app.motion

import android.location.Location
import app.logging.DashboardUtils

/** Heading (degrees, null below 3 km/h or unknown) and speed (km/h) of a fix; null without a valid speed ([DashboardUtils.toSpeedSample]). */
fun headingAndSpeed(location: Location): Pair<Double?, Double>? = DashboardUtils.toSpeedSample(location)
