/*
 * Gives a range's first and last values as boxed Comparable objects.
 */
package app.ranges;

public interface RangeBounds {
    Comparable getEndInclusive();

    Comparable getStart();
}
