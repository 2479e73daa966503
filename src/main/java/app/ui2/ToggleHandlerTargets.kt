package app.ui2

import android.content.Context
import app.recording.ContentLocal
import app.recording.DetectionSettings
import app.recording.RecordingSettings
import app.torvetro.ui.DashboardScreens

/** Stores changed sentry detection settings, as the sentry panel's rows do ([ContentLocal.save]). */
internal fun DashboardScreens.saveDetection(context: Context, settings: DetectionSettings): Boolean =
    ContentLocal.save(context, settings)

/** The "na.pde" switch (watch in P with the car on): the copy with [DetectionSettings.pdeStart] changed. */
internal fun DetectionSettings.copy(withAudio: Boolean): DetectionSettings = copy(pdeStart = withAudio)

/** The "kk.yalnizKart" switch under the storage choice: the copy with [RecordingSettings.cardOnly] changed. */
internal fun RecordingSettings.copy(autoStart: Boolean): RecordingSettings = copy(cardOnly = autoStart)
