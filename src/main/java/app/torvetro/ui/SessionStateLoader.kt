// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvetro.ui

import androidx.compose.ui.graphics.asImageBitmap
import app.recording.RecordingSession
import app.recording.StorageCleaner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** The dispatcher LoadStateJob loads on: the recordings grid's [thumbnailDispatcher] (two decodes at once). */
object LoadDispatchers {
    val dispatcher: CoroutineDispatcher get() = thumbnailDispatcher
}

/**
 * The IO body LoadStateJob runs: the thumbnail of [session]'s file (StorageCleaner.loadThumbnail),
 * kept in the recordings' [bitmapCache] under [key] and returned as an image; null when the file
 * gives none (nothing is cached then).
 */
class SessionStateLoader(
    val session: RecordingSession,
    val key: String,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("ACCIDENTAL_OVERRIDE") // the JVM method is BaseContinuationImpl.create(Object, Continuation), which this overrides
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        return SessionStateLoader(session, key, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as SessionStateLoader).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val bitmap = StorageCleaner.loadThumbnail(session.file) ?: return null
        bitmapCache.put(key, bitmap)
        return bitmap.asImageBitmap()
    }
}
