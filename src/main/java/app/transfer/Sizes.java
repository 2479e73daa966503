/*
 * The static block sets DEFAULT_MODE to 0 and calls B3.m_2.x0 with four channel names.
 */
package app.transfer;

public abstract class Sizes {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        B3.m_2.x0((String[]) new String[]{"klip", "veri", "kapak", "kapakK"});
    }
}
