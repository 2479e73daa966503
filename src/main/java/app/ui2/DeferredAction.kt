/*
 * Runs one of several no-argument actions chosen by kind, reading its inputs from firstArg and
 * secondArg, whose types depend on kind and are cast only when invoke runs. The secondary
 * constructor reorders its arguments and passes false for the unused flag.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import app.automation2.LibraryItem
import app.trip.Recording
import app.trip.RecordingStore
import java.io.IOException
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

// Several small deferred actions share this class; kind selects which one runs.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class DeferredAction(val kind: Int, val firstArg: Any?, val secondArg: Any?, unused: Boolean) : () -> Unit {

	constructor(secondArg: Any?, kind: Int, firstArg: Any?) : this(kind, firstArg, secondArg, false)

	override fun invoke() {
		when (kind) {
			0 -> {
				(firstArg as MutableState<Any?>).value = secondArg as Recording?
			}
			1 -> {
				val r = secondArg as Recording
				// The protected flag is flipped, and the list is refreshed even when root is null
				// or the store call fails, since runCatching swallows errors.
				val nextProtect = !r.isProtected
				val context = firstArg as Context
				val root = r.root
				if (root != null) {
					runCatching {
						RecordingStore.openStore(context, root).setRecordingProtected(r.name, nextProtect)
					}
				}
				RecordingStore.refreshRecordings(context)
			}
			2 -> {
				(firstArg as MutableState<Any?>).value = null
				(secondArg as MutableFloatState).floatValue = 0.0f
			}
			3 -> {
				val url = firstArg as Uri?
				(secondArg as (Uri?) -> Any?).invoke(url)
			}
			4 -> {
				val item = firstArg as LibraryItem?
				(secondArg as (LibraryItem?) -> Any?).invoke(item)
			}
			else -> {
				// Reads the HTTP/2 connection preface and all following frames, then closes the connection.
				val reader = secondArg as o4.r_2
				val session = firstArg as o4.n_2
				// Both codes stay 3 only if something other than IOException escapes; a normal end
				// sets 1 and 9, an IOException sets 2 and 2, and finally passes whichever pair
				// holds.
				var connectionCode = 3
				var streamCode = 3
				var failure: IOException? = null
				try {
					if (!reader.b(true, this)) {
						throw IOException("Required SETTINGS preface not received")
					}
					while (reader.b(false, this)) {
					}
					connectionCode = 1
					streamCode = 9
				} catch (e: IOException) {
					failure = e
					connectionCode = 2
					streamCode = 2
				} finally {
					session.b(connectionCode, streamCode, failure)
					i4.b_2.d(reader)
				}
			}
		}
	}

}
