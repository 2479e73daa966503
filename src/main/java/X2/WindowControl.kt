package X2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.torvetro.arac.byd.CamKontrolu

/**
 * Watches the screen's lifecycle for the window card: once the screen is no longer started (the
 * app went to the background), the queued window jobs are cut, as when the card leaves the screen.
 */
suspend fun watchWindowControl(owner: LifecycleOwner) {
    owner.lifecycle.currentStateFlow.collect { state ->
        if (!state.isAtLeast(Lifecycle.State.STARTED)) CamKontrolu.etkinleriDurdur()
    }
}
