/*
 * Abstract base for items that carry five immutable display fields: a key, a label, a value, a
 * hint and whether the item is optional.
 */
package app.torvetro.ui;

public abstract class BaseItem {
  public final String key;
  public final String label;
  public final String value;
  public final String hint;
  public final boolean optional;

  public BaseItem(String key, String label, String value, String hint) {
    this(key, label, value, hint, false, 0);
  }

  public BaseItem(String key, String label, String value, String hint, boolean optional, int mask) {
    // Bit 0x20 of mask forces optional to false whatever was passed. The four-argument constructor
    // passes false and mask 0, so its items are never optional.
    boolean resolvedOptional = (mask & 0x20) != 0 ? false : optional;
    this.key = key;
    this.label = label;
    this.value = value;
    this.hint = hint;
    this.optional = resolvedOptional;
  }
}
