package app.torvetro.ui

import app.climate.theme.ScreenState
import app.recording.ShiftStatus

/** [ScreenState.sendText] under the name ClickActionLambda calls it: shows [text] on the screen's message line. */
fun ScreenState.showMessage(text: String) = sendText(text)

/** The watch's state code ("izliyor" while it watches), under ClickActionLambda's name for [ShiftStatus.kod]. */
val ShiftStatus.nobetDurumu: String get() = kod
