package app.torvetro.ui

import android.content.Context
import app.recording.GeoLocation

/** The map's "my location" lookup, run on IO: the device's newest known location, or null without permission or fix. */
class ContextBootstrap(private val context: Context) : () -> GeoLocation? {
    override fun invoke(): GeoLocation? = GeoLocation.lastKnown(context)
}
