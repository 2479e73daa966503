package app.transfer;

/**
 * A clip-list request: the cursor to continue after, the page limit, the reason and subject
 * filters, the kept-only flag and the time of the newest clip the phone has already seen.
 */
public final class CommandRunner extends CodedResult {
   public final StatusTracker cursor;
   public final int limit;
   public final String kind;
   public final String source;
   public final boolean onlyKept;
   public final long since;

   public CommandRunner(int code, StatusTracker cursor, int limit, String kind, String source, boolean onlyKept, long since) {
      super(code);
      this.cursor = cursor;
      this.limit = limit;
      this.kind = kind;
      this.source = source;
      this.onlyKept = onlyKept;
      this.since = since;
   }
}
