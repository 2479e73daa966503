package app.torvetro.ui

import android.content.Context
import app.recording.DashcamManager

/** The dashcam's manual mark (CarActionHandler kind 5): true when the recent parts were kept, false when nothing is recording. */
fun runCleanup(context: Context): Boolean = DashcamManager.runCleanup(context)
