package app.transfer;

public final class Triple {
   public final int first;
   public final int second;
   public final long timestamp;

   /**
    * Arguments come as first, timestamp, second, unlike the field order.
    */
   public Triple(int first, long timestamp, int second) {
      this.first = first;
      this.second = second;
      this.timestamp = timestamp;
   }
}
