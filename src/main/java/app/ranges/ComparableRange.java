/*
 * Adds a membership test to the boxed bounds of a range.
 */
package app.ranges;

public interface ComparableRange extends RangeBounds {
    boolean contains(Comparable comparable);
}
