/*
 * Three distinct Step instances that can only be told apart by identity.
 */
package app.transfer;

public final class Size2 extends Step {
    public static final Size2 SMALL = new Size2();
    public static final Size2 MEDIUM = new Size2();
    public static final Size2 LARGE = new Size2();
}
