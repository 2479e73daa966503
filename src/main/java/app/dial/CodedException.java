package app.dial;

import app.text.HashUtils;

public final class CodedException extends Exception {
    public final String text;
    public final int position;

    public CodedException(String text, int position) {
        // text and position stay in their own fields, so callers need not parse the message.
        super(HashUtils.join(text, "@", position));
        this.text = text;
        this.position = position;
    }

    /** The error code (DialParser reads it as code). */
    public String getCode() {
        return text;
    }

    /** The position in the text (DialParser reads it as pos). */
    public int getPos() {
        return position;
    }
}
