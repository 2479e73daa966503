package app.recording

import app.session.RecordingSession
import kotlin.jvm.internal.Ref

/** Oturumu serbest birakir; hata firlatmaz, sonucu Result olarak dondurur. */
internal fun DisposeLambda(sessionRef: Ref.ObjectRef<RecordingSession?>) = runCatching {
    // A null session gives a successful Result without any release call.
    sessionRef.element?.release()
}
