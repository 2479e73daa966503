package app.torvetro.ui

import android.content.Context
import kotlin.coroutines.Continuation

/** The IO body runLoadValueJob runs: the preferred navigation app, package to name ([CameraSession]). */
fun getDataFile(context: Context, continuation: Continuation<*>?): CameraSession = CameraSession(context, continuation)
