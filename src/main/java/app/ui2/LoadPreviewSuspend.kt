/*
 * Opens the default camera via CameraManager2 and leaves the returned value in resultHolder for
 * the caller to read afterward.
 */
package app.ui2

import android.content.Context
import app.recording.CameraManager2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LoadPreviewSuspend(
	val context: Context,
	val resultHolder: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		resultHolder.element = CameraManager2.openDefaultCamera(context, "onizleme", "sl7:mozaik")
	}

}
