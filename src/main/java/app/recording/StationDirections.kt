package app.recording

import android.content.Context
import app.cache2.Station
import app.torvetro.ui.NavigationApps
import java.util.Locale

/**
 * Directions to a charging station ("yk.yolTarifi"): its coordinates handed to the preferred
 * navigation app, as NavigationApps opens a saved address. False when no app could be started.
 */
fun openStationDirections(context: Context, station: Station): Boolean =
    NavigationApps.navigateTo(context, String.format(Locale.US, "%.6f,%.6f", station.lat, station.lon))
