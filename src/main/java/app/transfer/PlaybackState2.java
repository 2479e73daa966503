package app.transfer;

public final class PlaybackState2 {
   /**
    * Volatile so that other threads see changes to the error and the pause flag at once.
    */
   public volatile String error;
   public volatile boolean paused;
   public final PlaybackController state;

   public PlaybackState2(PlaybackController state, PlaybackRequest request, PlaybackListener listener) {
      this.state = state;
   }

   /** Whether the run has ended (paused is set when the preview worker stops). */
   public final boolean getFinished() {
      return this.paused;
   }
}
