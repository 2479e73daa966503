package app.recording

import kotlinx.coroutines.sync.Mutex

/** The one shared camera session of the app; [mutex] guards opening, joining and replacing it. */
object Recording {
    val mutex = Mutex()

    @Volatile
    var currentSession: CameraHub? = null
}
