package media.avif;

import java.io.IOException;

import L1.G_2;
import L1.J_2;
import L1.n_2;
import L1.o_2;
import L1.p_2;

import t1.A_2;

/**
 * Checks the AVIF signature itself and forwards every other call to delegate; release does nothing
 * here.
 */
public final class AvifExtractor implements n_2 {
  private final A_2 scratch = new A_2(4);
  private final J_2 delegate = new J_2(-1, -1, "image/avif");

  // Expects an "ftyp" box (0x66747970) followed by the "avif" brand (0x61766966).
  @Override
  public boolean e(o_2 input) throws IOException {
    input.q(4);
    // && short-circuits, so the brand is read only when the box type already matched.
    return checkFourCc(input, 1718909296) && checkFourCc(input, 1635150182);
  }

  @Override
  public void c(p_2 output) {
    delegate.c(output);
  }

  @Override
  public int i(o_2 input, G_2 seekPosition) throws IOException {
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
  private boolean checkFourCc(o_2 input, int expected) throws IOException {
    scratch.W(4);
    input.p(scratch.f(), 0, 4);
    return scratch.N() == expected;
  }
}
