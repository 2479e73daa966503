/*
 * Maps an integer mode to one of eight context-bound callbacks: routing text to handleInput,
 * attaching and enabling Gosterge, changing display settings, or scanning a file into the media
 * store. Input is untyped and each branch casts it to the type it needs, so the caller must pass
 * the matching type for the mode.
 */
package app.torvetro.ui

import android.content.Context
import android.media.MediaScannerConnection
import app.torvetro.arac.gosterge.Gosterge
import effects.DisposeAction
import java.io.File
import widgets.DisplayMode
import app.torvetro.ui.DisplaySettings

/** Callbacks that act on [context]; [mode] selects which one. */
class ContextActionLambda(
    private val context: Context,
    private val mode: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(input: Any?): Any? {
        when (mode) {
            // Modes 0 and 1 both hand the String to handleInput and return its result.
            0 -> return handleInput(context, input as String)
            1 -> return handleInput(context, input as String)
            2 -> {
                // Attaches before activating, and returns DisposeAction(1) rather than Unit.
                Gosterge.attach(context)
                Gosterge.setActive(true)
                return DisposeAction(1)
            }
            3 -> {
                Gosterge.setEnabled(context, input as Boolean)
                return Unit
            }
            4 -> {
                // The Int is an ordinal into DisplayMode.entries; a value outside 0 until the
                // entry count throws.
                DisplaySettings.setMode(context, DisplayMode.entries[input as Int])
                return Unit
            }
            5 -> {
                DisplayToggles.setPrimary(context, input as Boolean)
                return Unit
            }
            6 -> {
                DisplayToggles.setSecondary(context, input as Boolean)
                return Unit
            }
            else -> {
                // Makes a finished recording visible to the media store.
                val file = input as File
                // No completion callback is passed, so the scan result is not reported back.
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("video/mp4"), null)
                return Unit
            }
        }
    }
}
