/*
 * A CodedResult that also carries a text and a label.
 */
package app.transfer;

public final class Note extends CodedResult {
    public final String text;
    public final String label;

    public Note(int i, String str, String str2) {
        super(i);
        this.text = str;
        this.label = str2;
    }
}
