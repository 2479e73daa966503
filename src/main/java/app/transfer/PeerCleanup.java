/*
 * Packages single teardown actions of a WebRtcSession as no-argument Kotlin functions, so each
 * step can be passed around and invoked on its own. The id fixed at construction picks the action:
 * disposing the factory; releasing the EGL context or the audio module; unregistering, closing or
 * disposing one of the three data channels; closing or disposing the peer connection; or shutting
 * down one of two executors. Ids 0 to 15 return Unit, and every id outside that range takes the
 * default branch.
 */
package app.transfer;

import livekit.org.webrtc.DataChannel;
import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;

// Each id selects one release step of the session; the default returns the live video handle.
public final class PeerCleanup implements kotlin.jvm.functions.Function0<Object> {
   /**
    * Set once per instance; one holder can back many PeerCleanup objects, one for each step.
    */
   public final int id;
   public final WebRtcSession holder;

   public PeerCleanup(WebRtcSession holder, int id) {
      this.id = id;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0: {
         // Each target is read from the holder when invoke runs, not at construction, so a step
         // acts on whatever the session holds at that moment and does nothing if the field is
         // null.
         PeerConnectionFactory factory = this.holder.factory;
         if (factory != null) {
            factory.dispose();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 1: {
         EglBase eglBase = this.holder.eglBase;
         if (eglBase != null) {
            eglBase.release();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 2: {
         JavaAudioDeviceModule audioDeviceModule = this.holder.audioDeviceModule;
         if (audioDeviceModule != null) {
            audioDeviceModule.release();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 3: {
         // Unregistering, closing and disposing a channel are separate ids (3, 6, 10 for
         // controlChannel; 4, 7, 11 for auxChannel; 14, 5, 9 for dataChannel), so the caller
         // decides their order.
         DataChannel channel = this.holder.controlChannel;
         if (channel != null) {
            channel.unregisterObserver();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 4: {
         DataChannel channel = this.holder.auxChannel;
         if (channel != null) {
            channel.unregisterObserver();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 5: {
         DataChannel channel = this.holder.dataChannel;
         if (channel != null) {
            channel.close();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 6: {
         DataChannel channel = this.holder.controlChannel;
         if (channel != null) {
            channel.close();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 7: {
         DataChannel channel = this.holder.auxChannel;
         if (channel != null) {
            channel.close();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 8: {
         PeerConnection connection = this.holder.peerConnection;
         if (connection != null) {
            // Closing and disposing the peer connection are distinct ids (8 and 15).
            connection.close();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 9: {
         DataChannel channel = this.holder.dataChannel;
         if (channel != null) {
            channel.dispose();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 10: {
         DataChannel channel = this.holder.controlChannel;
         if (channel != null) {
            channel.dispose();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 11: {
         DataChannel channel = this.holder.auxChannel;
         if (channel != null) {
            channel.dispose();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 12:
         // Unlike the other steps, the two executor steps have no null check, so the executor
         // fields must be set before invoke runs.
         this.holder.executor.shutdownNow();
         return kotlin.Unit.INSTANCE;
      case 13:
         this.holder.callbackExecutor.shutdownNow();
         return kotlin.Unit.INSTANCE;
      case 14: {
         DataChannel channel = this.holder.dataChannel;
         if (channel != null) {
            channel.unregisterObserver();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 15: {
         PeerConnection connection = this.holder.peerConnection;
         if (connection != null) {
            connection.dispose();
         }
         return kotlin.Unit.INSTANCE;
      }
      default: {
         WebRtcSession session = this.holder;
         VideoHandle videoHandle = session.videoHandle;
         // Yields null when the session has no handle or its closed flag is set, so a caller gets
         // a handle only from an open session.
         return videoHandle == null || session.closed ? null : videoHandle;
      }
      }
   }
}
