/*
 * A CodedResult that also carries a title and a description.
 */
package app.transfer;

public final class Footnote extends CodedResult {
    public final String title;
    public final String description;

    public Footnote(int i, String str, String str2) {
        super(i);
        this.title = str;
        this.description = str2;
    }
}
