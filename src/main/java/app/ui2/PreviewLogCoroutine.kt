/*
 * Opens the default camera, passing "onizleme" and the provider's text prefixed with "avm:", and
 * returns the call's result.
 */
package app.ui2

import android.content.Context
import app.recording.CameraManager2

suspend fun PreviewLogCoroutine(context: Context, textProvider: () -> String): Any?{
    val ctx = "avm:" + textProvider()
    return CameraManager2.openDefaultCamera(context, "onizleme", ctx)
}
