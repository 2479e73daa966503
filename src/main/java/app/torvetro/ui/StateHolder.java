/*
 * Mutable holder for one value, a HashMap and a four-element float array.
 */
package app.torvetro.ui;

import java.util.HashMap;

public final class StateHolder {
  public Object value;
  public final HashMap map;
  public final float[] bounds;

  public StateHolder() {
    this.map = new HashMap();
    this.bounds = new float[4];
  }
}
