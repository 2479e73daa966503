/*
 * A title and subtitle with a list of string entries; the list comes last among the constructor
 * arguments.
 */
package app.transfer;

import java.util.List;

public final class MediaGroup {
    public final List<String> entries;
    public final String title;
    public final String subtitle;

    public MediaGroup(String str, String str2, List<String> entries) {
        this.entries = entries;
        this.title = str;
        this.subtitle = str2;
    }
}
