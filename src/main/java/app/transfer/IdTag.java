/*
 * A CategoryIds subtype that holds one integer level.
 */
package app.transfer;

public final class IdTag extends CategoryIds {
    public final int level;

    public IdTag(int i) {
        this.level = i;
    }
}
