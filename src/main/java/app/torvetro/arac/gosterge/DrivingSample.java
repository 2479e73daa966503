package app.torvetro.arac.gosterge;

/** Süren durgunluk: süre ve hız (FinishResult'ın sürmekte olan eşi). */
public final class DrivingSample extends TaskDisplayHelper {
  public final long durationMs;
  public final int speedKmh;

  public DrivingSample(long durationMs, int speedKmh) {
    this.durationMs = durationMs;
    this.speedKmh = speedKmh;
  }

  /** The split id is the speed value itself, as in FinishResult. */
  @Override
  public int getSplitId() {
    return speedKmh;
  }

  @Override
  public long getDurationMs() {
    return durationMs;
  }

  @Override public String toString() {
    return "Suruyor(sureMs=" + durationMs + ", hizKmh=" + speedKmh + ")";
  }
}
