/*
 * Runs one of several actions chosen by kind when invoked with no arguments: copy text to the
 * clipboard, store it in shared preferences, or write it into a field of the ProcessingResult held
 * in stateValue and save that through CameraSignalManager. The secondary constructor only reorders
 * the same four values. For kinds 0 and 1 stateValue serves as an output flag or mirror, while the
 * settings kinds read it as input and do not write it.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.recording.CameraSignalManager
import app.recording.ProcessingResult
import androidx.compose.runtime.MutableState

// Several small actions share this class; kind selects which one runs.
// Kinds 2 to 5 each replace one field of the saved settings and store them again.
class ClipboardAndPrefsAction(
	val context: Context,
	val text: String,
	val stateValue: MutableState<Any?>,
	val kind: Int
) : () -> Unit {

	constructor(text: String, stateValue: MutableState<Any?>, context: Context, kind: Int) :
		this(context, text, stateValue, kind)

	override fun invoke() {
		when (kind) {
			0 -> {
				// runCatching swallows any failure here, including the !! on a missing clipboard
				// service, so the flag below is set whether or not the copy succeeded.
				runCatching {
					context
						.getSystemService(ClipboardManager::class.java)!!
						.setPrimaryClip(ClipData.newPlainText("destek", text))
				}
				stateValue.value = true
			}
			1 -> {
				// Mode 0 is Context.MODE_PRIVATE; apply writes in the background, and stateValue
				// is updated right away without waiting for it.
				context.getSharedPreferences("torvetro_nav",
					0).edit().putString("uygulama", text).apply()
				stateValue.value = text
			}
			2 -> {
				val settings = stateValue.value as ProcessingResult
				// Only the fourteenth component is replaced; text.toInt() throws
				// NumberFormatException for input such as "12a", before anything is saved.
				CameraSignalManager.saveSettings(context, settings.copy(settings.component1(),
					settings.component2(),
					settings.component3(),
					settings.component4(),
					settings.component5(),
					settings.component6(),
					settings.component7(),
					settings.component8(),
					settings.component9(),
					settings.component10(),
					settings.component11(),
					settings.component12(),
					settings.component13(),
					text.toInt(),
					settings.component15(),
					settings.component16(),
					settings.component17(),
					settings.component18(),
					settings.component19()),
					false)
			}
			3 -> {
				val settings = stateValue.value as ProcessingResult
				CameraSignalManager.saveSettings(context, settings.copy(settings.component1(),
					settings.component2(),
					settings.component3(),
					settings.component4(),
					settings.component5(),
					settings.component6(),
					settings.component7(),
					settings.component8(),
					settings.component9(),
					settings.component10(),
					text,
					settings.component12(),
					settings.component13(),
					settings.component14(),
					settings.component15(),
					settings.component16(),
					settings.component17(),
					settings.component18(),
					settings.component19()),
					false)
			}
			4 -> {
				val settings = stateValue.value as ProcessingResult
				// Besides replacing the second component, this kind also sets components 9, 10, 12
				// and 13 to null.
				CameraSignalManager.saveSettings(context, settings.copy(settings.component1(),
					text,
					settings.component3(),
					settings.component4(),
					settings.component5(),
					settings.component6(),
					settings.component7(),
					settings.component8(),
					null,
					null,
					settings.component11(),
					null,
					null,
					settings.component14(),
					settings.component15(),
					settings.component16(),
					settings.component17(),
					settings.component18(),
					settings.component19()),
					false)
			}
			else -> {
				// Any kind other than 0 to 4 lands here and replaces the fourth component.
				val settings = stateValue.value as ProcessingResult
				CameraSignalManager.saveSettings(context, settings.copy(settings.component1(),
					settings.component2(),
					settings.component3(),
					text,
					settings.component5(),
					settings.component6(),
					settings.component7(),
					settings.component8(),
					settings.component9(),
					settings.component10(),
					settings.component11(),
					settings.component12(),
					settings.component13(),
					settings.component14(),
					settings.component15(),
					settings.component16(),
					settings.component17(),
					settings.component18(),
					settings.component19()),
					false)
			}
		}
	}

}
