package app.recording

import android.content.Context

/** Oturum kapanışında ana iş parçacığında çalıştırılır. */
suspend fun ContextInitCoroutine(context: Context) {
    // The session end switches to the main dispatcher before calling this.
    StorageReaperService.current.refresh(context)
}
