/*
 * An enabled flag, a label, a size in bytes and a list payload; the label comes from the third
 * constructor argument.
 */
package app.transfer;

import java.util.List;

public final class ResultEntry {
    public final boolean enabled;
    public final String label;
    public final long sizeBytes;
    public final Object payload;

    public ResultEntry(boolean z, String value, String str, long j, List list) {
        this.enabled = z;
        this.label = str;
        this.sizeBytes = j;
        this.payload = list;
    }
}
