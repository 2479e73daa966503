/*
 * A CategoryIds subtype that holds one string tag.
 */
package app.transfer;

public final class NameTag extends CategoryIds {
    public final String tag;

    public NameTag(String str)
    {
        this.tag = str;
    }
}
