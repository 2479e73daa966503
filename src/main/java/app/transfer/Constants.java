/*
 * A single shared instance with no state or methods.
 */
package app.transfer;

public final class Constants {
    public static final Constants INSTANCE = new Constants();
}
