/*
 * Holds the WebRTC objects for one outgoing video stream. release works on the mutable capturer
 * and track pair: it puts videoTrack back on the sender, applies the PREVIEW_HIGH profile,
 * disposes track, then notifies and disposes capturer, and finally clears both fields. Any failure
 * along the way is passed to Q3.a_2.m. applyQuality writes a profile's resolution and frame rate
 * into the source, and its frame rate and bitrate cap into every encoding of the sender.
 */
package app.transfer;

import app.logging.DashboardUtils;
import java.util.Iterator;
import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.RtpParameters;
import livekit.org.webrtc.RtpSender;
import livekit.org.webrtc.VideoSource;
import livekit.org.webrtc.VideoTrack;

public final class VideoHandle implements Handle {
   /**
    * release returns at once while capturer is null and sets both fields to null at the end, so a
    * repeated call does nothing.
    */
   public VideoSource capturer;
   public VideoTrack track;
   public final EglBase eglBase;
   public final VideoSource source;
   public final VideoTrack videoTrack;
   public final RtpSender sender;
   public final PeerConnection connection;
   public final PeerConnectionFactory factory;

   public VideoHandle(EglBase eglBase, VideoSource source, VideoTrack videoTrack, RtpSender sender, PeerConnection connection, PeerConnectionFactory factory) {
      this.eglBase = eglBase;
      this.source = source;
      this.videoTrack = videoTrack;
      this.sender = sender;
      this.connection = connection;
      this.factory = factory;
   }

   /**
    * synchronized so two concurrent calls cannot both see a non-null capturer and dispose it
    * twice.
    */
   public final synchronized void release() {
      VideoSource capturer = this.capturer;
      if (capturer == null) {
         return;
      }

      // Each step runs on its own so that one failure does not skip the rest.
      try {
         // false tells the sender not to take ownership of videoTrack, so disposing the sender
         // later does not dispose the track.
         this.sender.setTrack(this.videoTrack, false);
      } catch (Throwable failure) {
         Q3.a_2.m(failure);
      }

      try {
         this.applyQuality(PreviewProfile.PREVIEW_HIGH);
      } catch (Throwable failure) {
         Q3.a_2.m(failure);
      }

      try {
         VideoTrack track = this.track;
         if (track != null) {
            track.dispose();
         }
      } catch (Throwable failure) {
         Q3.a_2.m(failure);
      }

      try {
         // The observer comes from capturer, so it is notified before capturer is disposed.
         capturer.getCapturerObserver().onCapturerStopped();
      } catch (Throwable failure) {
         Q3.a_2.m(failure);
      }

      try {
         capturer.dispose();
      } catch (Throwable failure) {
         Q3.a_2.m(failure);
      }

      // Both fields are cleared even when some of the steps above failed.
      this.capturer = null;
      this.track = null;
   }

   public final void applyQuality(PreviewProfile profile) {
      // The short edge is 9/16 of the long edge in integer math: 1280 gives 720, and 854 gives 480
      // because 7686/16 is truncated.
      int shortEdge = profile.longEdge * 9 / 16;
      this.source.adaptOutputFormat(profile.longEdge, shortEdge, profile.fps);
      RtpSender sender = this.sender;
      RtpParameters parameters = sender.getParameters();
      // BALANCED lets WebRTC lower both resolution and frame rate under load.
      parameters.degradationPreference = RtpParameters.DegradationPreference.BALANCED;
      Iterator iterator = parameters.encodings.iterator();

      while (iterator.hasNext()) {
         RtpParameters.Encoding encoding = (RtpParameters.Encoding) iterator.next();
         encoding.maxBitrateBps = profile.maxBitrate;
         encoding.maxFramerate = profile.fps;
         // Clearing minBitrateBps removes any floor, so only the profile's maximum applies.
         encoding.minBitrateBps = null;
      }

      // getParameters returns a copy, so the edits take effect only when it is handed back here.
      sender.setParameters(parameters);
   }
}
