/*
 * Wraps one teardown step of a VideoHandle as a no-argument Kotlin function that returns Unit for
 * every id. The steps are: disposing its VideoSource or VideoTrack, running its release, or
 * telling the source's capturer observer that capture has stopped.
 */
package app.transfer;

import livekit.org.webrtc.CapturerObserver;
import livekit.org.webrtc.VideoSource;
import livekit.org.webrtc.VideoTrack;

// Each id selects one release step of the video handle.
public final class TrackCleanup implements kotlin.jvm.functions.Function0<Object> {
   public final int id;
   public final VideoHandle holder;

   public TrackCleanup(VideoHandle holder, int id) {
      this.id = id;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      Object done = kotlin.Unit.INSTANCE;
      // Every branch skips its call when the holder or the field it needs is null. Any id other
      // than 0, 1 and 2 runs the observer notification.
      switch(this.id) {
      case 0:
         VideoHandle sourceHolder = this.holder;
         if (sourceHolder == null) {
            break;
         }

         VideoSource source = sourceHolder.source;
         if (source == null) {
            break;
         }

         // This disposes the final source field, not the mutable capturer that VideoHandle.release
         // works on.
         source.dispose();
         break;
      case 1:
         VideoHandle releaseHolder = this.holder;
         if (releaseHolder != null) {
            releaseHolder.release();
            break;
         }
         break;
      case 2:
         VideoHandle trackHolder = this.holder;
         if (trackHolder == null) {
            break;
         }

         VideoTrack track = trackHolder.videoTrack;
         if (track == null) {
            break;
         }

         // This disposes the final videoTrack field; release disposes the separate mutable track
         // field itself.
         track.dispose();
         break;
      default:
         VideoHandle observerHolder = this.holder;
         if (observerHolder != null) {
            VideoSource observedSource = observerHolder.source;
            if (observedSource != null) {
               // The observer returned here is checked for null before onCapturerStopped is
               // called.
               CapturerObserver observer = observedSource.getCapturerObserver();
               if (observer != null) {
                  observer.onCapturerStopped();
               }
            }
         }
      }

      return done;
   }
}
