package app.dashboard

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

/**
 * Yüzeyini kadran sürecine ileten TextureView. Yüzey yok edildiğinde kadrana bildirilir,
 * serbest bırakma onaydan ya da zaman aşımından sonra yapılır.
 */
internal class PreviewTextureView(context: Context) : TextureView(context), TextureView.SurfaceTextureListener {
  var surface: Surface? = null
  var surfaceId = 0
  var aspectRatio = 0f
  /** İlk kare çizilince yumuşakça belirmek için. */
  var fadedIn = false
  /** Corner radius (px) of the outline RoundedOutlineProvider gives this view. */
  var cornerRadius = 0f

  override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
    val s = Surface(st).also { surface = it }
    // Ids start at 1 and are never reused, so a late reply for an older surface cannot release a
    // newer one.
    surfaceId = ++KadranBridge.surfaceCounter
    // Bağlantı sonradan kurulursa yüzey yeniden gönderilebilsin diye saklanır.
    KadranBridge.pendingSurface = surfaceId to s
    KadranBridge.sendSurface(surfaceId, s)
  }

  override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
    val s = surface
    surface = null
    fadedIn = false
    // Reset to fully transparent so the next surface fades in again from zero.
    animate().cancel()
    alpha = 0f
    val id = surfaceId
    val releaseSurface: () -> Unit = {
      s?.release()
      st.release()
    }
    // Clear the pending surface only if it is this one, so a reconnect never resends a destroyed
    // surface but still resends a newer one.
    if (KadranBridge.pendingSurface?.first == id) KadranBridge.pendingSurface = null
    var released = false
    // Onay ya da zaman aşımı, hangisi önce gelirse; serbest bırakma yalnızca bir kez yapılır.
    val release: () -> Unit = {
      if (!released) {
        released = true
        // Removing the entry means a later acknowledgement with the same id finds nothing to run.
        KadranBridge.pendingCallbacks.remove(id)
        releaseSurface()
      }
    }
    // Registered before the send so the reply handler can find it.
    KadranBridge.pendingCallbacks[id] = release
    // With no connection or a failed send nobody will acknowledge, so release at once; otherwise
    // release after 3000 ms if no reply arrives.
    if (!KadranBridge.sendSurface(id, null)) release()
    else KadranBridge.mainHandler.value.postDelayed({ release() }, 3000L)
    // false: SurfaceTexture yukarıdaki geri çağırımda serbest bırakılır.
    return false
  }

  override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {}
  override fun onSurfaceTextureUpdated(st: SurfaceTexture) {
    // Only the first frame after each new surface starts the 180 ms fade to alpha 1.
    if (!fadedIn) {
      fadedIn = true
      animate().alpha(1f).setDuration(180).start()
    }
  }
}
