/*
 * Condenses logcat lines from around a reference moment into a LogSummary. Warning, error and info
 * lines whose tag matches noisyTagPattern are counted, and their messages are normalised into
 * short keys. Repeats of a key merge into one entry with a weight. Activity manager lines only
 * supply the first offsets at which startProcPattern and displayedPattern match. The entries are
 * then sorted with SortComparator(0) and turned into at most eight text lines.
 */
package app.torvetro.arac.gosterge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.torvetro.arac.byd.HashCombiner;

public abstract class LogSummarizer {
    /**
     * Only the epoch-seconds form with pid and tid columns matches here: groups 1 and 2 give the
     * time, 3 the level, 4 the tag and 5 the message.
     */
    public static final Pattern logLinePattern = Pattern.compile("^\\s*(\\d{9,11})\\.(\\d{3})\\s+\\d+\\s+\\d+\\s+([VDIWEF])\\s+([A-Za-z_][A-Za-z0-9_.\\-]{0,40})\\s*:\\s?(.*)$");
    public static final Pattern noisyTagPattern = Pattern.compile("(?i).*(avm|avc|camera|cam_|camhal|pano|bmm|evs|rvc|qcarcam|video|reverse).*");
    public static final Pattern startProcPattern = Pattern.compile("^Start proc \\d+:com\\.byd\\.avc[/:]");
    public static final Pattern displayedPattern = Pattern.compile("^Displayed com\\.byd\\.avc/");
    public static final Pattern invalidTagCharsPattern = Pattern.compile("[^a-z0-9_:. \\-]");

    public static LogSummary summarize(ArrayList arrayList, long nowMs) {
        LogSummary logSummary = new LogSummary();
        LinkedHashMap entries = new LinkedHashMap();
        for (String line : (ArrayList<String>) arrayList) {
            Matcher matcher = logLinePattern.matcher(line);
            if (!matcher.matches()) {
                continue;
            }
            // time of the line relative to nowMs
            long offsetMs = Long.parseLong(matcher.group(2)) + Long.parseLong(matcher.group(1)) * 1000L - nowMs;
            // Keeps lines from 1000 ms before to 10000 ms after nowMs; for example, a line at
            // nowMs + 10001 is skipped.
            if (offsetMs < -1000L || offsetMs > 10000L) {
                continue;
            }
            char charAt = matcher.group(3).charAt(0);
            String group = matcher.group(4);
            String aLine = matcher.group(5);
            if (!group.equals("ActivityManager") && !group.equals("ActivityTaskManager")) {
                // V and D lines are ignored even when the tag matches.
                if (charAt != 'V' && charAt != 'D' && noisyTagPattern.matcher(group).matches()) {
                    int level = 2;
                    if (charAt == 'E' || charAt == 'F') {
                        logSummary.errorCount++;
                        level = 0;
                    } else if (charAt == 'W') {
                        logSummary.warningCount++;
                        level = 1;
                    } else {
                        logSummary.infoCount++;
                    }
                    if (group.length() > 24) {
                        group = group.substring(0, 24);
                    }
                    StringBuilder sb = new StringBuilder();
                    // The key starts with the level letter, the tag cut to 24 characters and a
                    // colon, with no space before the words, e.g. "W/camhal:".
                    HashCombiner.appendFour(sb, level == 0 ? "E" : level == 1 ? "W" : "I", "/", group, ":");
                    // '#' is turned into a space first, so in the key it only appears as the digit
                    // placeholder added below.
                    String sb2 = aLine.toLowerCase(Locale.ROOT).replace('#', ' ');
                    String replaceAll = invalidTagCharsPattern.matcher(sb2).replaceAll(" ");
                    StringBuilder sb3 = new StringBuilder();
                    // Words longer than 16 characters are dropped. A word that is all letters or
                    // all digits has each digit run replaced by '#', so "frame 1234 cam0x" becomes
                    // "frame # #".
                    for (String str : replaceAll.trim().split("\\s+")) {
                        if (str.isEmpty() || str.length() > 16) {
                            continue;
                        }
                        boolean z = false;
                        boolean z2 = false;
                        for (int i = 0; i < str.length(); i++) {
                            char c = str.charAt(i);
                            if (c >= 'a' && c <= 'z') {
                                z = true;
                            } else if (c >= '0' && c <= '9') {
                                z2 = true;
                            }
                        }
                        // words mixing letters and digits collapse to a single '#'
                        String word = "#";
                        if (!z || !z2) {
                            word = str.replaceAll("[0-9]+", "#");
                        }
                        if (sb3.length() > 0) {
                            sb3.append(' ');
                        }
                        sb3.append(word);
                        // Stops once 44 characters are reached; the last word may run past that,
                        // hence the cut to 44 when the key is built.
                        if (sb3.length() >= 44) {
                            break;
                        }
                    }
                    String sb4 = sb.append(sb3.length() > 44 ? sb3.substring(0, 44) : sb3.toString()).toString();
                    // Identical keys merge: the first occurrence supplies the entry's offset and
                    // level, and later ones only increment its weight.
                    SignalEntry o = (SignalEntry) entries.get(sb4);
                    if (o == null) {
                        entries.put(sb4, new SignalEntry(offsetMs, sb4, level));
                    } else {
                        o.weight++;
                    }
                }
            } else {
                // Each start field begins at -1, so only the first matching line sets it.
                if (logSummary.startProcTime < 0 && startProcPattern.matcher(aLine).find()) {
                    logSummary.startProcTime = offsetMs;
                }
                if (logSummary.displayedTime < 0 && displayedPattern.matcher(aLine).find()) {
                    logSummary.displayedTime = offsetMs;
                }
            }
        }
        ArrayList arrayList2 = new ArrayList(entries.values());
        if (arrayList2.size() > 1) {
            Collections.sort(arrayList2, new SortComparator(0));
        }
        for (Object item : arrayList2) {
            SignalEntry entry = (SignalEntry) item;
            // Caps the summary at eight lines, taken in the order left by the sort.
            if (logSummary.summaryLines.size() >= 8) {
                break;
            }
            StringBuilder line = new StringBuilder();
            // Each line is the key, then " xN" when the weight exceeds 1, then " @" and the
            // entry's timestamp.
            line.append(entry.label).append(entry.weight > 1 ? " x" + entry.weight : "").append(" @").append(entry.timestamp);
            logSummary.summaryLines.add(line.toString());
        }
        return logSummary;
    }
}
