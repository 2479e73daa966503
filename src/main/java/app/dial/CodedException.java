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
}
