package media.avif;

import java.io.IOException;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import androidx.media3.common.util.ParsableByteArray;

/**
 * Checks the AVIF signature itself and forwards every other call to delegate; release does nothing
 * here.
 */
public final class AvifExtractor implements Extractor {
  private final ParsableByteArray scratch = new ParsableByteArray(4);
  private final SingleSampleExtractor delegate = new SingleSampleExtractor(-1, -1, "image/avif");

  // Expects an "ftyp" box (0x66747970) followed by the "avif" brand (0x61766966).
  @Override
  public boolean e(ExtractorInput input) throws IOException {
    input.q(4);
    // && short-circuits, so the brand is read only when the box type already matched.
    return checkFourCc(input, 1718909296) && checkFourCc(input, 1635150182);
  }

  @Override
  public void c(ExtractorOutput output) {
    delegate.c(output);
  }

  @Override
  public int i(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    return delegate.i(input, seekPosition);
  }

  @Override
  public void a(long position, long timeUs) {
    delegate.a(position, timeUs);
  }

  @Override
  public void release() {
    // Do nothing.
  }

  /**
   * Every call reuses the one scratch field, so calls on the same extractor must not overlap.
   */
  private boolean checkFourCc(ExtractorInput input, int expected) throws IOException {
    scratch.W(4);
    input.p(scratch.f(), 0, 4);
    return scratch.N() == expected;
  }
}
