/*
 * Routes text playback commands to the current preview run by queueing command objects on that
 * run's PlaybackController. handleCommand maps the words sar, surdur and duraklat to a Delay or a
 * Size2 value, and answers with null on success or with an error code. finish and stop queue
 * Size2.SMALL and record the first error. Each method checks the run's paused flag first and
 * leaves a run with that flag set untouched.
 */
package app.transfer;

import app.recording.MathUtils;

public final class PlaybackController2 {
   public volatile PlaybackState2 current;
   public final PeerCleanup peer;
   public final BitrateMeter queue;
   public final BadgeKind sink;
   public final ClipTransferProvider cleanup;
   public final ThumbnailProcessor executor;
   public final kotlin.jvm.functions.Function2 scheduler;
   /**
    * Always 2000 ms, because the constructor takes no timeout argument.
    */
   public final long timeoutMs;

   public PlaybackController2(PeerCleanup peer, BitrateMeter queue, BadgeKind sink, ClipTransferProvider cleanup) {
      // The executor and scheduler are not constructor parameters: every instance uses
      // ThumbnailProcessor.quaternaryInstance and a new BadgeKind(1).
      ThumbnailProcessor executor = ThumbnailProcessor.quaternaryInstance;
      BadgeKind scheduler = new BadgeKind(1);
      this.peer = peer;
      this.queue = queue;
      this.sink = sink;
      this.cleanup = cleanup;
      this.executor = executor;
      this.scheduler = scheduler;
      this.timeoutMs = 2000L;
   }

   public static void finish(PlaybackState2 session, String error) {
      if (session.paused) {
         return;
      }

      // Only the first non-null error is kept; a later call with another error leaves the earlier
      // one in place.
      if (error != null && session.error == null) {
         session.error = error;
      }

      // SMALL is queued whether or not an error was given.
      session.state.commands.add(Size2.SMALL);
   }

   /** Stops [session] as [finish] does, under the name CommandDispatcher calls. */
   public static void stop(PlaybackState2 session, String error) {
      finish(session, error);
   }

   // Returns null when the command was queued, otherwise an error code.
   public final synchronized String handleCommand(String command, Long position) {
      // current is read once into a local, so a concurrent change to the volatile field cannot
      // switch runs partway through a command.
      PlaybackState2 session = this.current;
      if (session != null) {
         if (session.paused) {
            session = null;
         }

         if (session != null) {
            switch (command) {
            case "sar": {
               PlaybackController state = session.state;
               if (position != null) {
                  long millis = position;
                  // The position goes through MathUtils.clamp with bounds 0 and the source's
                  // durationMs. The source must be a VideoFrameDecoder, or the cast throws
                  // ClassCastException.
                  state.commands.add(new Delay(MathUtils.clamp(millis, 0L, ((VideoFrameDecoder)state.source).durationMs)));
                  return null;
               }
               // A sar without a position gets the same code as an unknown command.
               return "gecersiz";
            }
            case "surdur":
               session.state.commands.add(Size2.LARGE);
               return null;
            case "duraklat":
               session.state.commands.add(Size2.MEDIUM);
               return null;
            default:
               return "gecersiz";
            }
         }
      }

      // yok covers both a missing run and a run whose paused flag is set. For example, surdur with
      // no current run returns yok instead of queueing LARGE.
      return "yok";
   }
}
