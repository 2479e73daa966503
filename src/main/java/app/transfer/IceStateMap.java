/*
 * Builds a table that turns each PeerConnection.IceConnectionState ordinal into a fixed case
 * number from 1 to 7. A switch over the state can then use those numbers whatever ordinals the
 * enum has at runtime.
 */
package app.transfer;

import livekit.org.webrtc.PeerConnection;

// Switch case numbers for the ICE connection states.
public abstract class IceStateMap {
   public static final int[] $SwitchMap$livekit$org$webrtc$PeerConnection$IceConnectionState;

   static {
      // The array is sized from the enum as it exists at runtime, so any state not listed below
      // keeps 0, which matches no case.
      int[] ordinals = new int[PeerConnection.IceConnectionState.values().length];
      // Each entry is guarded on its own, so a state missing from the runtime enum only skips that
      // entry and the rest are still filled in.
      try {
         ordinals[PeerConnection.IceConnectionState.NEW.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PeerConnection.IceConnectionState.CHECKING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PeerConnection.IceConnectionState.CONNECTED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PeerConnection.IceConnectionState.COMPLETED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PeerConnection.IceConnectionState.DISCONNECTED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PeerConnection.IceConnectionState.FAILED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PeerConnection.IceConnectionState.CLOSED.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$livekit$org$webrtc$PeerConnection$IceConnectionState = ordinals;
   }
}
