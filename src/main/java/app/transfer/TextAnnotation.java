/*
 * A CodedResult that also carries a text, a hint, and bold and italic flags.
 */
package app.transfer;

public final class TextAnnotation extends CodedResult {
    public final String text;
    public final String hint;
    public final boolean bold;
    public final boolean italic;

    public TextAnnotation(int i, String str, String str2, boolean z, boolean z2) {
        super(i);
        this.text = str;
        this.hint = str2;
        this.bold = z;
        this.italic = z2;
    }
}
