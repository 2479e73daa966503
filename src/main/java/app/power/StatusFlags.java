/*
 * Holds a nullable Boolean flag and two patterns capturing true or false after whole-word etkin=
 * or baslatildi=.
 */
package app.power;

import java.util.regex.Pattern;

public final class StatusFlags {
    public static final Pattern enabledPattern = Pattern.compile("\\betkin=(true|false)\\b");
    public static final Pattern startedPattern = Pattern.compile("\\bbaslatildi=(true|false)\\b");
    public final Boolean flag;

    public StatusFlags(Boolean flag) {
        this.flag = flag;
    }
}
