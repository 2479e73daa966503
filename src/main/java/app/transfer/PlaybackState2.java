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
}
