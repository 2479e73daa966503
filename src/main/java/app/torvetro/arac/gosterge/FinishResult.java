/*
 * Immutable value pairing an elapsed duration in milliseconds with a speed in km/h. It is compared
 * and hashed by both fields and exposed through the two abstract getters of TaskDisplayHelper.
 */
package app.torvetro.arac.gosterge;

/** Bitiş sonucu: süre ve hız. */
public final class FinishResult extends TaskDisplayHelper {
  public final long durationMs;
  public final int speedKmh;

  public FinishResult(long durationMs, int speedKmh) {
    this.durationMs = durationMs;
    this.speedKmh = speedKmh;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FinishResult)) return false;
    FinishResult that = (FinishResult) o;
    return durationMs == that.durationMs
        && speedKmh == that.speedKmh;
  }

  @Override public int hashCode() {
    // Example: durationMs 1000 and speedKmh 50 give 1000 * 31 + 50 = 31050.
    return Long.hashCode(durationMs) * 31 + Integer.hashCode(speedKmh);
  }

  @Override
  public int getSplitId() {
    return speedKmh;
  }

  @Override
  public long getDurationMs() {
    return durationMs;
  }

  @Override public String toString() {
    return "Bitti(sureMs=" + durationMs + ", hizKmh=" + speedKmh + ")";
  }
}
