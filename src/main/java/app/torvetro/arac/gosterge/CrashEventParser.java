/*
 * Scans logcat lines and picks one event about this app's own processes near a reference time,
 * such as a fatal exception, an activity-manager kill, crash, ANR, wtf, process death or drop, and
 * falls back to a low-memory note or a process start. selectCrashEvent matches each line with
 * logLinePattern and converts its timestamp with parseLogTime. It then dispatches on the tag and
 * keeps only entries naming the app package or one of its subprocesses, with names cleaned by
 * sanitizeName and processTag. A small state machine joins consecutive AndroidRuntime lines into
 * one fatal exception. Pids seen on app lines gate the dropped-process entries, and the earliest
 * candidate is reported with the kind of the best-ranked event close to it.
 */
package app.torvetro.arac.gosterge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CrashEventParser {
    /**
     * Tags handled by the switch in selectCrashEvent; a listed tag without its own case, such as
     * am_proc_start, goes to the default branch.
     */
    public static final HashSet<String> crashEvents;
    public static final Pattern logLinePattern;

    static {
        new HashSet(Arrays.asList(new String[]{"am_kill", "am_proc_died", "am_crash", "am_anr", "am_drop_process", "am_low_memory", "am_wtf", "am_proc_start", "fatal_exception"}));
        crashEvents = new HashSet(Arrays.asList(new String[]{"am_kill", "am_proc_died", "am_crash", "am_anr", "am_drop_process", "am_low_memory", "am_wtf", "am_proc_start", "am_process_start"}));
        // Accepts either an epoch form of seconds and milliseconds (groups 1 and 2) or a month-day
        // clock form (groups 3 to 8), then optional pid and tid columns and a one-letter level,
        // then the tag (group 9) and message (group 10).
        logLinePattern = Pattern.compile("^\\s*(?:(\\d{9,11})\\.(\\d{3})|(\\d{2})-(\\d{2}) (\\d{2}):(\\d{2}):(\\d{2})\\.(\\d{3}))\\s+(?:\\d+\\s+\\d+\\s+)?[VDIWEFS]\\s+([A-Za-z_][A-Za-z0-9_.\\-]{0,40})\\s*:\\s?(.*)$");
    }

    /**
     * Strips one pair of enclosing square brackets and splits the inside on commas into at most
     * maxCount parts, so the last part keeps any further commas; for example "[a,b,c,d]" with
     * maxCount 3 gives "a", "b", "c,d". Parts are not trimmed, which is why callers trim them.
     * Returns null when the trimmed text is not bracketed.
     */
    public static String[] splitBracketList(int maxCount, String text) {
        String trimmed = text.trim();
        if (trimmed.length() >= 2 && trimmed.charAt(0) == '[' && trimmed.charAt(trimmed.length() - 1) == ']') {
            return trimmed.substring(1, trimmed.length() - 1).split(",", maxCount);
        }
        return null;
    }

    /**
     * j is the reference time in epoch ms and i the year applied to month-day timestamps. Returns
     * null when no line yields a candidate.
     */
    public static CrashEvent selectCrashEvent(ArrayList arrayList, long j, int i, TimeZone timeZone) {
        // arrayList2 collects the app's crash candidates, arrayList3 low-memory events, arrayList4
        // process starts, and arrayList5 pending [time, pid] pairs for dropped processes.
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        // Pids of every line that names the app package, whatever its time, so that
        // dropped-process entries can be matched against them afterwards.
        HashSet hashSet = new HashSet();
        // Start of the window: with j = 60000, events stamped before 55000 are not kept, though
        // their pids still go into hashSet.
        long j2 = j - 5000;
        // state 0 waits for a FATAL EXCEPTION line, 1 expects the Process header and 2 expects the
        // exception class line. An AndroidRuntime line that does not fit the expected step resets
        // it to 0, while lines with other tags leave it unchanged.
        int state = 0;
        String fatalProcess = null;
        long fatalTime = 0;
        int fatalPid = -1;
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String str = (String) it.next();
            // Null lines and lines longer than 4000 characters are skipped before the regex runs.
            if (str != null && str.length() <= 4000) {
                Matcher matcher = logLinePattern.matcher(str);
                if (matcher.matches()) {
                    long parseLogTime;
                    // A runtime failure while converting the timestamp skips only that line.
                    try {
                        parseLogTime = parseLogTime(matcher, i, timeZone);
                    } catch (RuntimeException e) {
                        continue;
                    }
                    String tag = matcher.group(9);
                    String msg = matcher.group(10);
                    if (tag.equals("AndroidRuntime")) {
                        String trimmedMsg = msg.trim();
                        // The header only records its time. The event is emitted when the class
                        // line arrives, and only if this header time is inside the window.
                        if (trimmedMsg.startsWith("FATAL EXCEPTION")) {
                            fatalTime = parseLogTime;
                            state = 1;
                        } else if (state == 1) {
                            Matcher procMatcher = processHeaderPattern.matcher(trimmedMsg);
                            // A Process line for another package resets the walk, so that
                            // package's exception is not attributed to this app.
                            if (procMatcher.matches() && isAppPackage(procMatcher.group(1))) {
                                fatalProcess = procMatcher.group(1);
                                fatalPid = parseIntOr(-1, procMatcher.group(2));
                                state = 2;
                            } else {
                                state = 0;
                            }
                        } else if (state != 2) {
                        } else {
                            Matcher exceptionMatcher = exceptionClassPattern.matcher(trimmedMsg);
                            if (!exceptionMatcher.matches() || fatalTime < j2) {
                                state = 0;
                            } else {
                                String exClass = exceptionMatcher.group(1);
                                // Only names ending in Exception, Error or Throwable count, and
                                // the package prefix is dropped: "java.lang.IllegalStateException:
                                // msg" becomes the label "illegalstateexception".
                                if (exClass.endsWith("Exception") || exClass.endsWith("Error") || exClass.endsWith("Throwable")) {
                                    int last = exClass.lastIndexOf('.');
                                    if (last >= 0) {
                                        exClass = exClass.substring(last + 1);
                                    }
                                    // -9999 is the adj placeholder used throughout when no usable
                                    // value is known.
                                    arrayList2.add(new CrashEvent(fatalTime, "fatal_exception", sanitizeName(exClass), -9999, processTag(fatalProcess), fatalPid));
                                }
                                state = 0;
                            }
                        }
                    } else if (crashEvents.contains(tag)) {
                        switch (tag) {
                            case "am_kill":
                                // Part 1 is taken as the pid, part 2 as the process name, part 3
                                // as adj and part 4 as the label.
                                String[] klActionIdBytes = splitBracketList(5, msg);
                                if (klActionIdBytes != null && klActionIdBytes.length >= 5 && isAppPackage(klActionIdBytes[2].trim())) {
                                    int intOr = parseIntOr(-1, klActionIdBytes[1]);
                                    hashSet.add(Integer.valueOf(intOr));
                                    if (parseLogTime >= j2) {
                                        String sanitizeName = sanitizeName(klActionIdBytes[4]);
                                        int intOr2 = parseIntOr(-9999, klActionIdBytes[3]);
                                        // An adj that is outside -1000..999 or unparsable becomes
                                        // -9999; for example, 905 stays and 1001 becomes -9999.
                                        arrayList2.add(new CrashEvent(parseLogTime, "am_kill", sanitizeName, intOr2 < -1000 || intOr2 > 999 ? -9999 : intOr2, processTag(klActionIdBytes[2].trim()), intOr));
                                        break;
                                    }
                                }
                                break;
                            case "am_crash":
                                // Up to six parts are split, so part 4 holds the exception class
                                // without later fields; it is cut to its simple name before
                                // cleaning.
                                String[] kbActionIdBytes = splitBracketList(6, msg);
                                if (kbActionIdBytes != null && kbActionIdBytes.length >= 5 && isAppPackage(kbActionIdBytes[2].trim())) {
                                    int intOr3 = parseIntOr(-1, kbActionIdBytes[1]);
                                    hashSet.add(Integer.valueOf(intOr3));
                                    if (parseLogTime >= j2) {
                                        String exName = kbActionIdBytes[4].trim();
                                        int lastDot = exName.lastIndexOf('.');
                                        if (lastDot >= 0) {
                                            exName = exName.substring(lastDot + 1);
                                        }
                                        String sanitizeName2 = sanitizeName(exName);
                                        arrayList2.add(new CrashEvent(parseLogTime, "am_crash", sanitizeName2, -9999, processTag(kbActionIdBytes[2].trim()), intOr3));
                                        break;
                                    }
                                }
                                break;
                            case "am_anr":
                                // Same layout as am_kill, but the label from part 4 is used as is
                                // and no adj is kept.
                                String[] kpActionIdBytes = splitBracketList(5, msg);
                                if (kpActionIdBytes != null && kpActionIdBytes.length >= 5) {
                                    if (isAppPackage(kpActionIdBytes[2].trim())) {
                                        int intOr4 = parseIntOr(-1, kpActionIdBytes[1]);
                                        hashSet.add(Integer.valueOf(intOr4));
                                        if (parseLogTime >= j2) {
                                            arrayList2.add(new CrashEvent(parseLogTime, "am_anr", sanitizeName(kpActionIdBytes[4]), -9999, processTag(kpActionIdBytes[2].trim()), intOr4));
                                            break;
                                        }
                                    }
                                }
                                break;
                            case "am_wtf":
                                String[] ksActionIdBytes = splitBracketList(6, msg);
                                if (ksActionIdBytes != null && ksActionIdBytes.length >= 5) {
                                    if (isAppPackage(ksActionIdBytes[2].trim())) {
                                        int intOr5 = parseIntOr(-1, ksActionIdBytes[1]);
                                        hashSet.add(Integer.valueOf(intOr5));
                                        if (parseLogTime >= j2) {
                                            arrayList2.add(new CrashEvent(parseLogTime, "am_wtf", sanitizeName(ksActionIdBytes[4]), -9999, processTag(ksActionIdBytes[2].trim()), intOr5));
                                            break;
                                        }
                                    }
                                }
                                break;
                            case "am_proc_died":
                                String[] kbActionIdBytes2 = splitBracketList(5, msg);
                                // Only three parts are required here. The label becomes "ps" plus
                                // part 4 when that part is a 1 to 3 digit integer, so " 12" gives
                                // "ps12"; otherwise the label is empty.
                                if (kbActionIdBytes2 != null && kbActionIdBytes2.length >= 3 && isAppPackage(kbActionIdBytes2[2].trim())) {
                                    int intOr6 = parseIntOr(-1, kbActionIdBytes2[1]);
                                    hashSet.add(Integer.valueOf(intOr6));
                                    String adjLabel = kbActionIdBytes2.length >= 5 && kbActionIdBytes2[4].trim().matches("-?\\d{1,3}") ? "ps" + kbActionIdBytes2[4].trim() : "";
                                    if (parseLogTime >= j2) {
                                        // adj comes from part 3 when present, with the same
                                        // -1000..999 clamp to -9999 as am_kill.
                                        int adjStr = kbActionIdBytes2.length >= 4 ? parseIntOr(-9999, kbActionIdBytes2[3]) : -9999;
                                        if (adjStr < -1000 || adjStr > 999) {
                                            adjStr = -9999;
                                        }
                                        arrayList2.add(new CrashEvent(parseLogTime, "am_proc_died", sanitizeName(adjLabel), adjStr, processTag(kbActionIdBytes2[2].trim()), intOr6));
                                        break;
                                    }
                                }
                                break;
                            case "am_low_memory":
                                // Not tied to the app's package. The count is clamped to 0..999,
                                // so "[1500]" gives the label "n999", with process "sistem" and
                                // pid -1.
                                String[] krBytes = splitBracketList(1, msg);
                                if (krBytes != null && krBytes.length >= 1 && parseLogTime >= j2) {
                                    int krInt = parseIntOr(0, krBytes[0]);
                                    arrayList3.add(new CrashEvent(parseLogTime, "am_low_memory", "n" + Math.max(0, Math.min(999, krInt)), -9999, "sistem", -1));
                                    break;
                                }
                                break;
                            case "am_drop_process":
                                // Only the pid from the first part is stored. It is checked
                                // against hashSet after the scan, because the line naming that
                                // pid's process may come later.
                                String[] kmBytes = splitBracketList(2, msg);
                                if (kmBytes != null && kmBytes.length >= 1 && parseLogTime >= j2) {
                                    arrayList5.add(new Object[]{parseLogTime, parseIntOr(-1, kmBytes[0])});
                                    break;
                                }
                                break;
                            default:
                                // Unlike the other cases, the process name is read from part 3
                                // here, with the pid from part 1 and the label from part 4.
                                String[] defaultBytes = splitBracketList(6, msg);
                                if (defaultBytes != null && defaultBytes.length >= 5 && isAppPackage(defaultBytes[3].trim())) {
                                    hashSet.add(Integer.valueOf(parseIntOr(-1, defaultBytes[1])));
                                }
                                if (defaultBytes != null && defaultBytes.length >= 5 && isAppPackage(defaultBytes[3].trim()) && parseLogTime >= j2) {
                                    arrayList4.add(new CrashEvent(parseLogTime, "am_proc_start", sanitizeName(defaultBytes[4]), -9999, processTag(defaultBytes[3].trim()), parseIntOr(-1, defaultBytes[1])));
                                    break;
                                }
                                break;
                        }
                    }
                }
            }
        }
        // dropped processes count only when the pid belongs to this app
        Iterator it2 = arrayList5.iterator();
        // Runs after the whole scan, so a drop logged before the line that names its pid still
        // matches.
        while (it2.hasNext()) {
            Object[] item = (Object[]) it2.next();
            if (hashSet.contains(Integer.valueOf(((Integer) item[1]).intValue()))) {
                arrayList2.add(new CrashEvent(((Long) item[0]).longValue(), "am_drop_process", "", -9999, "ana", ((Integer) item[1]).intValue()));
            }
        }
        // Takes the earliest candidate, then lets the candidate with the lowest rankOf among those
        // with the same pid within 3000 ms supply the kind, label, adj and process, while the time
        // stays the earliest. Example: am_kill at 1000 and fatal_exception at 2500 for the same
        // pid give time 1000 with kind fatal_exception.
        if (!arrayList2.isEmpty()) {
            Iterator it3 = arrayList2.iterator();
            // Among candidates with equal times, the first in list order is taken as the earliest.
            CrashEvent minEvent = (CrashEvent) it3.next();
            while (it3.hasNext()) {
                CrashEvent otherZ = (CrashEvent) it3.next();
                if (otherZ.timeMs < minEvent.timeMs) {
                    minEvent = otherZ;
                }
            }
            CrashEvent chosen = minEvent;
            Iterator it5 = arrayList2.iterator();
            while (it5.hasNext()) {
                CrashEvent other = (CrashEvent) it5.next();
                if (other.pid == minEvent.pid && Math.abs(other.timeMs - minEvent.timeMs) <= 3000 && rankOf(other.kind) < rankOf(chosen.kind)) {
                    chosen = other;
                }
            }
            return new CrashEvent(minEvent.timeMs, chosen.kind, chosen.label, chosen.adj, chosen.process, chosen.pid);
        } else if (!arrayList3.isEmpty()) {
            return (CrashEvent) arrayList3.get(0);
        } else {
            if (!arrayList4.isEmpty()) {
                return (CrashEvent) arrayList4.get(0);
            }
            return null;
        }
    }

    // lower rank wins among events of the same pid
    private static int rankOf(String kind) {
        // Order from strongest: fatal_exception 0, am_crash 1, am_anr 2, am_kill 3, am_wtf 4,
        // am_drop_process 5, am_proc_died 6, and any other kind 9.
        switch (kind) {
            case "am_crash":
                return 1;
            case "am_anr":
                return 2;
            case "am_wtf":
                return 4;
            case "am_proc_died":
                return 6;
            case "am_kill":
                return 3;
            case "fatal_exception":
                return 0;
            case "am_drop_process":
                return 5;
            default:
                return 9;
        }
    }

    /**
     * Matches the main package exactly, or any name formed from it with a ':' suffix; a package
     * that only shares the prefix, such as one ending in "arac2", does not match.
     */
    public static boolean isAppPackage(String str) {
        return str != null && (str.equals("app.torvetro.arac") || str.startsWith("app.torvetro.arac:"));
    }

    /**
     * Lowercases the text, turns '.' and '$' into '_' and '/' into a space, drops characters
     * outside invalidTagCharsPattern, removes digit runs of five or more, collapses spaces and
     * caps the result at 48 characters. Example: "Com.Foo$Bar/x 123456" becomes "com_foo_bar x".
     * Null gives "".
     */
    public static String sanitizeName(String str) {
        if (str == null) {
            return "";
        }
        String asLower = str.toLowerCase(Locale.ROOT).replace('.', '_').replace('/', ' ').replace('$', '_');
        String lowerStr = invalidTagCharsPattern.matcher(asLower).replaceAll("").replaceAll("[0-9]{5,}", "").replaceAll(" +", " ").trim();
        return lowerStr.length() > 48 ? lowerStr.substring(0, 48).trim() : lowerStr;
    }

    /**
     * Returns the fallback i when number is null or is not an int after trimming: parseIntOr(-1, "
     * 42 ") is 42 and parseIntOr(-1, "x") is -1.
     */
    public static int parseIntOr(int i, String number) {
        try {
            i = Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
        }
        return i;
    }

    /**
     * Expects a name accepted by isAppPackage. The main package maps to "ana" and a subprocess to
     * its cleaned suffix cut to 16 characters, so "app.torvetro.arac:remote" gives "remote". A
     * suffix that cleans to nothing gives "alt".
     */
    public static String processTag(String packageName) {
        if ("app.torvetro.arac".equals(packageName)) {
            return "ana";
        }
        String tag = sanitizeName(packageName.substring("app.torvetro.arac:".length()));
        if (tag.isEmpty()) {
            tag = "alt";
        } else if (tag.length() > 16) {
            tag = tag.substring(0, 16);
        }
        return tag;
    }

    /**
     * Epoch form: seconds times 1000 plus the millisecond field, so "123456789.250" gives
     * 123456789250. Month-day form: the caller's year and time zone are used, with clear() so no
     * current-time fields leak in, and the month field minus 1 because Calendar months start at 0.
     */
    public static long parseLogTime(Matcher matcher, int year, TimeZone timeZone) {
        if (matcher.group(1) != null) {
            return (Long.parseLong(matcher.group(1)) * 1000) + Long.parseLong(matcher.group(2));
        }
        Calendar calendar = Calendar.getInstance(timeZone, Locale.ROOT);
        calendar.clear();
        calendar.set(year, parseIntOr(1, matcher.group(3)) - 1, parseIntOr(1, matcher.group(4)), parseIntOr(0, matcher.group(5)), parseIntOr(0, matcher.group(6)), parseIntOr(0, matcher.group(7)));
        return calendar.getTimeInMillis() + parseIntOr(0, matcher.group(8));
    }

    /**
     * Captures the process name (group 1) and pid (group 2) from the Process line that follows a
     * FATAL EXCEPTION header.
     */
    public static final Pattern processHeaderPattern = Pattern.compile("^Process: ([A-Za-z0-9_.:]{1,100}), PID: (\\d{1,9})\\b.*$");
    /**
     * Group 1 is the leading class-like name, before any ": message" part.
     */
    public static final Pattern exceptionClassPattern = Pattern.compile("^([A-Za-z_$][A-Za-z0-9_$.]{0,150})(?::.*)?$");
    /**
     * Characters that sanitizeName removes: anything other than lowercase letters, digits, space,
     * '#', '_', ':' and '-'.
     */
    public static final Pattern invalidTagCharsPattern = Pattern.compile("[^a-z0-9 #_:\\-]");
}
