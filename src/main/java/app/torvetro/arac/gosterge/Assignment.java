/*
 * Pairs the placed slots with the items that could not be placed. Equality, hash and text come
 * from exactly these two fields, slots first.
 */
package app.torvetro.arac.gosterge;

import java.util.List;
import java.util.Set;

/**
 * Atama sonucu: [yuvalar] yerleştirilen yuvalar, [yersiz] yerleştirilemeyenler.
 */
public final class Assignment {
  public final List slots;
  public final Object unplaced;

  public Assignment(List yuvalar, Set yersiz) {
    this.slots = yuvalar;
    this.unplaced = yersiz;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Assignment)) return false;
    Assignment atama = (Assignment)o;
    List yuvalar = atama.slots;
    if (!this.slots.equals(yuvalar)) return false;
    Object yersiz = atama.unplaced;
    if (!this.unplaced.equals(yersiz)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.slots.hashCode();
    // This is the usual 31-multiplier combination. Two assignments with equal slots and equal
    // unplaced collections get the same hash, as equals requires.
    result = 31 * result + this.unplaced.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "Atama(yuvalar=" + this.slots + ", yersiz=" + this.unplaced + ")";
  }
}
