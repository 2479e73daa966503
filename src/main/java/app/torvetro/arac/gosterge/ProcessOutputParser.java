/*
 * Turns captured helper-process output into a three-int result (stage, channel, code) for the
 * consumer, or passes nothing when no rule matches. Keyword rules act as the fallback when the
 * status line is absent or skipped.
 */
package app.torvetro.arac.gosterge;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ProcessOutputParser {
    /**
     * The whole output must match; for example "YSL7D 12 2 -5" gives {12, 2, -5}.
     */
    public static final Pattern STATUS_PATTERN = Pattern.compile(
            "YSL7D ([0-9]{1,2}) (-1|[0-3]) (-?[0-9]{1,10})"
    );

    public static void classifyOutput(
            StringBuilder output, boolean sawPort, PortUpdateConsumer consumer
    ) {
        int[] result = null;
        // When sawPort is true the status line is not parsed, but the keyword rules below still
        // apply.
        if (!sawPort) {
            String text = output.toString();
            Matcher statusMatcher = STATUS_PATTERN.matcher(text);
            if (statusMatcher.matches()) {
                // A 10-digit third group beyond int range, such as 9999999999, throws here and
                // falls through to the keyword rules.
                try {
                    result = new int[]{
                            Integer.parseInt(statusMatcher.group(1)),
                            Integer.parseInt(statusMatcher.group(2)),
                            Integer.parseInt(statusMatcher.group(3))
                    };
                } catch (NumberFormatException unused) {
                }
            }
        }
        if (result == null) {
            // Lower-cased with Locale.ROOT so matching does not depend on the device locale.
            String text = output.toString().toLowerCase(Locale.ROOT);
            // Branches are tried in order and the first match wins; "permission denied: cannot
            // locate symbol" therefore gives 51, not 52.
            if (text.contains("cannot locate symbol") || text.contains("undefined symbol")) {
                result = new int[]{51, -1, 1};
            } else if (text.contains("permission denied")
                    || text.contains("not accessible for the namespace")) {
                result = new int[]{52, -1, 1};
            } else if (text.contains("unknown option")
                    || text.contains("invalid option")
                    || text.contains("unrecognized option")) {
                result = new int[]{55, -1, 1};
            } else if (text.contains("fail")
                    || text.contains("error")
                    || text.contains("invalid")
                    || text.contains("cannot")
                    || text.contains("unable")
                    || text.contains("not found")) {
                // A generic failure word alone yields no result: "error" gives nothing and "config
                // error" gives 53. The xml/config test is checked before the library test.
                if (text.contains("xml") || text.contains("config")) {
                    result = new int[]{53, -1, 1};
                } else if (text.contains("cannot link executable")
                        || text.contains("dlopen")
                        || (text.contains("library") && text.contains("not found"))) {
                    result = new int[]{50, -1, 1};
                } else if (text.contains("qcarcam")
                        || text.contains("ais_initialize")
                        || text.contains("camera init")) {
                    result = new int[]{54, -1, 1};
                }
            }
        }
        // The consumer is called at most once, and never when nothing matched.
        if (result != null) {
            consumer.accept(result);
        }
    }
}
