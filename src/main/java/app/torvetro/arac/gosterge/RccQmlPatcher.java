/*
 * Reads selected resources out of Qt RCC binaries and rewrites dashboard QML text so that chosen
 * items are hidden or shrunk while DataSource.naviType is NAVI_TYPE_FULL_SCREEN. readRccEntries
 * checks the big-endian header and section bounds, then hands the structure and name sections to
 * collectResources, which walks the entry tree from the root and fills an insertion-ordered map
 * keyed by slash-joined path. Each patch method splits the QML into lines and locates items by
 * their exact "id:" lines. It then uses canHideProperties and setAboveIdLine to confirm that the
 * property it is about to bind is not already set, and adds a binding after each id line. It
 * returns the rejoined text with a set of tags naming the changes made. buildRcc is separate and
 * emits a small little-endian table with helper writeIntLe; every member is static and no state is
 * shared between calls.
 */
package app.torvetro.arac.gosterge;

import app.torvetro.arac.byd.HashCombiner;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.recording.ChannelPolicy;
import app.kayit.RecordingHelper;
import util.TextUtil;

/**
 * Qt RCC dosyalarından kaynak okuma ve BYD gösterge QML'lerine tam ekran gezinti (aktarım) yamaları.
 */
public abstract class RccQmlPatcher {

    /**
     * Order matters: patchMainLayout requires index 0 and index 2 to be present and hideable,
     * while index 1 is patched only when it also qualifies.
     */
    public static final String[] adasIds = {
            "adas2dNaviWindowBg", "adasWindowBackground", "adasContainerParentId"
    };
    /**
     * Index 0 gates the whole header change: if it cannot take a scale binding, none of these ids
     * are touched.
     */
    public static final String[] headerIds = {
            "headInfoId", "headLineId", "ecoSportModeImgId"
    };
    /**
     * Indexes 0 and 1 must both be scalable before any sign id is patched; index 2 is optional.
     */
    public static final String[] trafficIds = {
            "trafficSignRecognitionId", "speedLimitWarningLight", "trafficSymbolId"
    };

    /** bgImageId bloğuna eklenen satırlar. */
    public static final String[] fullScreenHeaderLines = {
            "height: DataSource.naviType === DataSource.NAVI_TYPE_FULL_SCREEN ? 140 : implicitHeight // Yolda\u015f: aktar\u0131mda yaln\u0131z \u00fcst bant",
            "fillMode: Image.Pad",
            "verticalAlignment: Image.AlignTop",
            "clip: true",
    };

    /** Ana sayfa QML'inde bulunması gereken DataSource anahtarları. */
    public static final String[] dataSourceKeys = {
            "DataSource.naviType", "NAVI_TYPE_FULL_SCREEN", "lowPowerBatLight", "lowFuelLight"
    };
    /**
     * Matches the literal text "(" plus a 2 to 8 character code of letters, digits or dots, then
     * "_.*_.*)_Translate"; the dots and stars are escaped, so for example "(en_.*_.*)_Translate"
     * yields "en".
     */
    public static final Pattern translatedNamePattern = Pattern.compile("\\(([A-Za-z0-9.]{2,8})_\\.\\*_\\.\\*\\)_Translate");
    /**
     * Matches a trimmed line that opens a child block with a capitalised type name, such as "Image
     * {" or "Controls.Row {"; scans use it to stop before entering a nested item.
     */
    public static final Pattern qmlBlockStartPattern = Pattern.compile("^[A-Z][A-Za-z0-9.]*\\s*\\{$");

    /** RCC ağacını yinelemeli gezer: dizinlerde çocuklara iner, seçilen dosyaların verisini toplar. */
    public static void collectResources(final RecordingHelper reader, final ByteBuffer entries, final ByteBuffer strings,
                                         final int entrySize, final long dataBase, final int index, final String path,
                                         final Predicate<String> wanted, final LinkedHashMap<String, TranslateEntry> found, final int depth) throws IOException {
        // Bounds the recursion at 32 levels and rejects an index whose whole entry would lie past
        // the structure buffer; the long multiply keeps a large index from overflowing before the
        // comparison.
        if (depth > 32 || (index + 1L) * entrySize > entries.capacity()) throw new IOException("RCC a\u011fac\u0131");
        final int off = index * entrySize;
        final int nameOffset = entries.getInt(off);
        final int flags = entries.getShort(off + 4) & 0xFFFF;
        final String name;
        if (index > 0) {
            // The name record starts with a 16-bit length in UTF-16 units, then 4 bytes that are
            // skipped, then the big-endian characters, so a length of 3 reads 6 bytes starting at
            // nameOffset + 6.
            final int nameLength = (strings.getShort(nameOffset) & 0xFFFF) * 2;
            final byte[] nameBytes = new byte[nameLength];
            for (int i = 0; i < nameLength; i++) nameBytes[i] = strings.get(nameOffset + 6 + i);
            name = new String(nameBytes, StandardCharsets.UTF_16BE);
        } else name = "";
        // The root has an empty name and an empty path, so its children get bare names and deeper
        // entries are joined with "/", e.g. root, "qml", "main.qml" gives "qml/main.qml".
        final String realPath;
        if (path.isEmpty()) realPath = name;
        else realPath = TextUtil.concat3Strings(path, "/", name);

        // With flag bit 0x02 set, the entry is a directory: it has a child count at +6 and the
        // index of its first child at +10. The children are contiguous entries visited in index
        // order.
        if ((flags & 0x02) != 0) {
            final int childCount = entries.getInt(off + 6);
            final int firstChild = entries.getInt(off + 10);
            for (int child = firstChild; child < firstChild + childCount; child++) {
                collectResources(reader, entries, strings, entrySize, dataBase, child, realPath, wanted, found, depth + 1);
            }
            return;
        }
        // The filter runs only on file entries, so directories are always descended even when no
        // path below them is wanted.
        if (!wanted.test(realPath)) return;
        final int language = entries.getShort(off + 8) & 0xFFFF;
        final int country = entries.getShort(off + 6) & 0xFFFF;
        // The data offset is read as unsigned and added to the data section base; the first 4
        // bytes there are a big-endian payload length, and the payload follows.
        final long dataOffset = dataBase + (entries.getInt(off + 10) & 0xFFFFFFFFL);
        final ByteBuffer sizeBuffer = ByteBuffer.wrap(reader.readBytes(4, dataOffset));
        final int dataLength = sizeBuffer.getInt();
        // A negative length or one over 64 MiB is refused before any buffer of that size is
        // allocated.
        if (dataLength < 0 || dataLength > 64 * 1024 * 1024) throw new IOException("RCC veri boyu");
        // A repeated path overwrites the earlier entry's value but keeps its original position in
        // the map.
        found.put(realPath, new TranslateEntry(flags, language, country, reader.readBytes(dataLength, dataOffset + 4L)));
    }

    /**
     * Returns the prefix removed by stripping leading whitespace, e.g. "    id: x" gives four
     * spaces; a line of only whitespace is returned whole.
     */
    public static String leadingWhitespace(final String line) {
        return line.substring(0, line.length() - line.replaceAll("^\\s+", "").length());
    }

    /** "id: ..." satırının indeksi; yoksa -1, birden çoksa -2. */
    public static int findIdLine(final String id, final ArrayList<String> lines) {
        // The trimmed line must be exactly "id", a colon and the id, with optional spaces around
        // the colon; a trailing comment or semicolon makes it not match.
        final Pattern pattern = Pattern.compile("^id\\s*:\\s*" + Pattern.quote(id) + "$");
        int found = -1;
        for (int i = 0; i < lines.size(); i++) {
            if (pattern.matcher(lines.get(i).trim()).matches()) {
                // Returns at the second match without scanning further, so callers can tell an
                // ambiguous id apart from a missing one.
                if (found >= 0) return -2;
                found = i;
            }
        }
        return found;
    }

    /**
     * Küçük-endian, FlatBuffers düzeninde tek tablo üretir: 0. alan 5, 2. alan flags (sıfır değilse),
     * 7. alan isteğe bağlı dizge.
     */
    public static byte[] buildRcc(final int flags, final String qrc) {
        // Slot i holds the data-section offset of field i. Zero means the field is absent, which
        // is why data offsets must never be 0.
        final int[] directory = new int[8];
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        // Reserves the first 4 bytes of the table for the offset back to the vtable, so field 0
        // starts at offset 4 or later.
        for (int i = 0; i < 4; i++) data.write(0);
        final ArrayList<Integer> nameFixups = new ArrayList<>();
        // Only a 4-byte placeholder is written here; the string itself is appended after the whole
        // buffer is built, and the placeholder is patched with the relative offset.
        if (qrc != null) {
            directory[7] = data.size();
            nameFixups.add(data.size());
            for (int i = 0; i < 4; i++) data.write(0);
        }
        directory[0] = data.size();
        writeIntLe(data, 5);
        if (flags != 0) {
            directory[2] = data.size();
            writeIntLe(data, flags);
        }

        // Only slots up to the highest non-zero one are emitted, with gaps written as 0: flags
        // only gives 3 entries, while a qrc string forces all 8.
        int directoryEntries = 0;
        for (int i = 0; i < directory.length; i++) {
            if (directory[i] != 0) directoryEntries = i + 1;
        }
        final ByteArrayOutputStream root = new ByteArrayOutputStream();
        // The vtable is 16-bit little-endian values: its own byte size (4 plus 2 per entry), the
        // table's data size, then each field offset.
        root.write((2 * directoryEntries + 4) & 0xFF);
        root.write((2 * directoryEntries + 4) >>> 8);
        root.write(data.size() & 0xFF);
        root.write(data.size() >>> 8);
        for (int i = 0; i < directoryEntries; i++) {
            root.write(directory[i] & 0xFF);
            root.write(directory[i] >>> 8);
        }
        final int dataOffset = 4 + root.size();
        // Pads so the table starts 4-byte aligned: with one entry the vtable is 6 bytes,
        // dataOffset is 10, padding is 2 and baseOffset is 12.
        final int dataPadding = (4 - dataOffset % 4) % 4;
        final int baseOffset = dataOffset + dataPadding;
        final ByteArrayOutputStream raw = new ByteArrayOutputStream();
        writeIntLe(raw, baseOffset);
        raw.write(root.toByteArray(), 0, root.size());
        while (raw.size() < baseOffset) raw.write(0);
        final byte[] dataBytes = data.toByteArray();
        final ByteBuffer dataBuffer = ByteBuffer.wrap(dataBytes).order(ByteOrder.LITTLE_ENDIAN);
        // The table's first int is the distance from the table back to the vtable at byte 4, i.e.
        // baseOffset - 4, 8 in the one-entry case.
        dataBuffer.putInt(0, baseOffset - 4);
        raw.write(dataBytes, 0, dataBytes.length);

        byte[] result = raw.toByteArray();
        // Appends the string, aligned, as a 32-bit length, UTF-8 bytes and a terminating zero.
        // Example with flags set: baseOffset is 24 and the buffer is 40 bytes, so the slot at 28
        // receives 40 - 28 = 12.
        for (final int reference : nameFixups) {
            final ByteArrayOutputStream next = new ByteArrayOutputStream();
            next.write(result, 0, result.length);
            while (next.size() % 4 != 0) next.write(0);
            final int nameOffset = next.size();
            final byte[] qrcBytes = qrc.getBytes(StandardCharsets.UTF_8);
            writeIntLe(next, qrcBytes.length);
            next.write(qrcBytes, 0, qrcBytes.length);
            next.write(0);
            result = next.toByteArray();
            ByteBuffer.wrap(result).order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(reference + baseOffset, nameOffset - (reference + baseOffset));
        }
        // Zero-pads the result to a multiple of 4 bytes; an already aligned buffer is returned as
        // is.
        final int tail = (4 - result.length % 4) % 4;
        if (tail <= 0) return result;
        final byte[] aligned = new byte[result.length + tail];
        System.arraycopy(result, 0, aligned, 0, result.length);
        return aligned;
    }

    /** Qt RCC başlığını ("qres") ve bölümlerini doğrular, istenen kaynakları okur. */
    public static LinkedHashMap<String, TranslateEntry> readRccEntries(final RecordingHelper reader,
                                                                        final Predicate<String> wanted) throws IOException {
        final long length;
        // Type 26 is handled as a RandomAccessFile and every other type as an in-memory byte
        // array; the casts throw if the value has a different class.
        switch (reader.getType()) {
            case 26 -> length = ((RandomAccessFile) reader.value).length();
            default -> length = ((byte[]) reader.value).length;
        }
        // ByteBuffer defaults to big-endian, so the magic, the version and the three section
        // offsets are read big-endian, five ints in 20 bytes.
        final ByteBuffer header = ByteBuffer.wrap(reader.readBytes(20, 0L));
        if (header.getInt() != 0x71726573) throw new IOException("RCC ba\u015fl\u0131\u011f\u0131 yok");
        final int version = header.getInt();
        final int structOffset = header.getInt();
        final int dataOffset = header.getInt();
        final int nameOffset = header.getInt();
        if (version < 1 || version > 3) throw new IOException(HashCombiner.appendInt(version, "RCC s\u00fcr\u00fcm\u00fc "));
        // Version 1 entries are 14 bytes; versions 2 and 3 use 22, and collectResources reads only
        // the shared leading fields.
        final int entrySize = version < 2 ? 14 : 22;
        final long tableEnd;
        // The name section runs to the structure section when that comes after it, otherwise to
        // the end of the file.
        if (structOffset > nameOffset) tableEnd = structOffset;
        else tableEnd = length;
        // Refuses negative offsets, a name section past the end, and a name or structure section
        // larger than 16 MiB, so the int casts below stay in range.
        if (nameOffset < 0 || structOffset < 0 || dataOffset < 0 || tableEnd > length || (tableEnd - nameOffset) > 16 * 1024 * 1024 || (length - structOffset) > 16 * 1024 * 1024) throw new IOException("RCC b\u00f6l\u00fcmleri");
        final ByteBuffer names = ByteBuffer.wrap(reader.readBytes((int) (tableEnd - nameOffset), nameOffset));
        final ByteBuffer structures = ByteBuffer.wrap(reader.readBytes((int) (length - structOffset), structOffset));
        final LinkedHashMap<String, TranslateEntry> found = new LinkedHashMap<>();
        // Starts at entry 0 with an empty path and depth 0; the structure section is read through
        // to the end of the file.
        collectResources(reader, structures, names, entrySize, dataOffset, 0, "", wanted, found, 0);
        return found;
    }

    public static boolean isScalableId(final String id, final ArrayList<String> lines) {
        final int index = findIdLine(id, lines);
        // True only when the id occurs exactly once and no scale is bound in its block, through
        // id.scale, or by a controller targeting it.
        return index >= 0 && canHideProperties(lines, index, id, "scale");
    }

    public static ArrayList<String> extractTranslatedNames(final byte[] data) {
        // ISO-8859-1 maps every byte to one char, so arbitrary binary data can be scanned by the
        // regex without decoding errors.
        final String text = new String(data, StandardCharsets.ISO_8859_1);
        final Matcher matcher = translatedNamePattern.matcher(text);
        final ArrayList<String> result = new ArrayList<>();
        while (matcher.find()) {
            // Keeps each code once, in order of first appearance.
            if (!result.contains(matcher.group(1))) result.add(matcher.group(1));
        }
        return result;
    }

    /**
     * Verilen özellikler kimliğin kendi bloğunda, dışarıdan "id.özellik" erişiminde ve kimliği
     * hedefleyen bir denetleyicide tanımlı değilse true döner.
     */
    public static boolean canHideProperties(final ArrayList<String> lines, final int start, final String id, final String... properties) {
        // Properties count only at depth 0, the item's own block and not its children. Quoted
        // strings and trailing comments are stripped before counting braces. The loop ends on the
        // block's closing brace. The scan starts just after the line that opens the block, so
        // properties set above the id line count as well.
        int blockStart = start;
        // The upward walk counts braces in reverse; it stops on the line where an unmatched '{'
        // makes the count negative, leaving blockStart on the line that opens the item.
        int above = 0;
        while (blockStart > 0) {
            final String before = lines.get(blockStart - 1).trim().replaceAll("\"[^\"]*\"", "").replaceAll("//.*$", "");
            for (int at = 0; at < before.length(); at++) {
                if (before.charAt(at) == '{') above--;
                else if (before.charAt(at) == '}') above++;
            }
            blockStart--;
            if (above < 0) break;
        }
        int depth = 0;
        for (int i = blockStart + 1; i < lines.size() && depth >= 0; i++) {
            final String line = lines.get(i).trim();
            if (line.startsWith("//")) continue;
            if (depth == 0) {
                for (final String property : properties) {
                    // The property test runs before the braces on the same line are counted, so a
                    // line such as "scale: 2 }" at depth 0 still counts as set.
                    if (line.matches(Pattern.quote(property) + "\\s*:.*")) return false;
                }
            }
            final String clean = line.replaceAll("\"[^\"]*\"", "").replaceAll("//.*$", "");
            for (int at = 0; at < clean.length(); at++) {
                if (clean.charAt(at) == '{') depth++;
                else if (clean.charAt(at) == '}') depth--;
            }
        }
        // Any non-comment line anywhere in the file that names id.property as whole words, such as
        // "headInfoId.scale = 2" inside a handler, also blocks hiding.
        for (final String line : lines) {
            final String code = line.trim();
            if (code.startsWith("//")) continue;
            for (final String property : properties) {
                if (code.matches(".*\\b" + Pattern.quote(id) + "\\s*\\.\\s*" + Pattern.quote(property) + "\\b.*")) return false;
            }
        }
        // Finds controllers that target the id on a line of their own, optionally ending with a
        // semicolon or comment; the controller's block is then located by the same upward brace
        // walk.
        final Pattern targetPattern = Pattern.compile("^target\\s*:\\s*" + Pattern.quote(id) + "\\s*;?\\s*(//.*)?$");
        for (int i = 0; i < lines.size(); i++) {
            if (!targetPattern.matcher(lines.get(i).trim()).matches()) continue;
            int controllerStart = i;
            int controllerDepth = 0;
            while (controllerStart > 0) {
                final String before = lines.get(controllerStart - 1).trim().replaceAll("\"[^\"]*\"", "").replaceAll("//.*$", "");
                int opening = 0;
                int closing = 0;
                for (int at = 0; at < before.length(); at++) {
                    if (before.charAt(at) == '{') opening++;
                    else if (before.charAt(at) == '}') closing++;
                }
                // Closing braces add and opening braces subtract, so the first line with an
                // unmatched '{' ends the walk on the controller's opening line.
                controllerDepth += closing - opening;
                controllerStart--;
                if (controllerDepth < 0) break;
            }
            int controllerNesting = 0;
            for (int j = controllerStart + 1; j < lines.size() && controllerNesting >= 0; j++) {
                final String line = lines.get(j).trim();
                if (controllerNesting == 0) {
                    for (final String property : properties) {
                        // A controller blocks hiding when a property or properties string names
                        // the property as a word, e.g. properties: "scale,opacity", or when it
                        // binds the property directly, as a PropertyChanges-style "scale: 2"
                        // would.
                        if (line.matches("^propert(y|ies)\\s*:\\s*\".*\\b" + Pattern.quote(property) + "\\b.*\".*")
                                || line.matches("^" + Pattern.quote(property) + "\\s*:.*")) return false;
                    }
                }
                final String clean = line.trim().replaceAll("\"[^\"]*\"", "").replaceAll("//.*$", "");
                for (int at = 0; at < clean.length(); at++) {
                    if (clean.charAt(at) == '{') controllerNesting++;
                    else if (clean.charAt(at) == '}') controllerNesting--;
                }
            }
        }
        return true;
    }

    /** RCC ad karması (qt_hash). */
    public static int hashString(final String value) {
        int hash = 0;
        for (int i = 0; i < value.length(); i++) {
            // Each step shifts in 4 bits and adds the char, XORs the top 4 bits back in 23 places
            // lower, and then clears them, so the result stays in 0..0x0FFFFFFF; e.g. "ab" gives
            // 97 * 16 + 98 = 1650.
            hash = (hash << 4) + value.charAt(i);
            final int high = hash & 0xF0000000;
            hash ^= high >>> 23;
            hash &= 0x0FFFFFFF;
        }
        return hash;
    }

    /** True when the block's own lines above its id line set the property. */
    public static boolean setAboveIdLine(final ArrayList<String> lines, final int idLine, final String property) {
        int above = 0;
        // Walks upward from the id line; braces are counted in reverse, so lines inside a sibling
        // child block above the id are skipped, and the walk ends once the item's own opening line
        // is passed.
        for (int i = idLine - 1; i >= 0 && above >= 0; i--) {
            final String line = lines.get(i).trim().replaceAll("\"[^\"]*\"", "").replaceAll("//.*$", "");
            // Only bindings at the item's own level count, e.g. a "visible:" sitting above the id
            // line in the same block returns true.
            if (above == 0 && line.matches(Pattern.quote(property) + "\\s*:.*")) return true;
            for (int at = 0; at < line.length(); at++) {
                if (line.charAt(at) == '{') above--;
                else if (line.charAt(at) == '}') above++;
            }
        }
        return false;
    }

    /** Birebir eşleşen satırın indeksi; yoksa -1, birden çoksa -2. */
    public static int findUniqueLine(final String line, final ArrayList<String> lines) {
        int found = -1;
        for (int i = 0; i < lines.size(); i++) {
            // Comparison is on the trimmed line, so indentation is ignored but any trailing
            // comment or extra spacing makes it not match.
            if (!lines.get(i).trim().equals(line)) continue;
            if (found >= 0) return -2;
            found = i;
        }
        return found;
    }

    /**
     * Writes the four bytes lowest first, e.g. 5 becomes 05 00 00 00.
     */
    public static void writeIntLe(final ByteArrayOutputStream stream, final int value) {
        stream.write(value & 0xFF);
        stream.write((value >>> 8) & 0xFF);
        stream.write((value >>> 16) & 0xFF);
        stream.write((value >>> 24) & 0xFF);
    }

    /**
     * Ana sayfa QML'inde aktarımda alt şeridi, güç/hız alanlarını, ODO'yu, isteğe bağlı başlığı,
     * üst bant arka planını ve ADAS kutusunu gizler.
     */
    public static ChannelPolicy patchMainLayout(final String source, final boolean gizBasligi) {
        // Each key is checked only as a plain substring; the first missing one is named in the
        // exception.
        for (final String key : dataSourceKeys) {
            if (source.contains(key)) {
            } else throw new IllegalArgumentException(HashCombiner.concatTwo("alan yok: ", key));
        }
        // The -1 limit keeps trailing empty strings, so joining with "\n" restores the text
        // exactly, e.g. "a\nb\n" splits to "a", "b", "" and rejoins unchanged.
        final ArrayList<String> lines = new ArrayList<>(Arrays.asList(source.split("\n", -1)));
        final int container = findUniqueLine("id: driveRangeInfoContainerId", lines);
        if (container == -1) throw new IllegalArgumentException("\u00e7apa yok");
        if (container == -2) throw new IllegalArgumentException("\u00e7apa birden \u00e7ok");
        final StringBuilder nearby = new StringBuilder();
        for (int i = container; i < Math.min(lines.size(), container + 12); i++) nearby.append(lines.get(i)).append('\n');
        // The container must have no visible binding before its first Image within the 12 lines
        // starting at the id, and none above the id in its block, so the inserted visible line is
        // the only one.
        if (nearby.toString().split("Image", 2)[0].contains("visible:") || setAboveIdLine(lines, container, "visible")) throw new IllegalArgumentException("kab\u0131n g\u00f6r\u00fcn\u00fcrl\u00fc\u011f\u00fc var");

        final LinkedHashSet<String> applied = new LinkedHashSet<>();
        // The strip tag is added up front because the container's binding below is always inserted
        // once the checks above have passed.
        applied.add("serit");

        final String ahataBahane = "visible: false // Yolda\u015f: aktar\u0131mda BYD g\u00fcc\u00fc gizli";
        final String hizBahane = "visible: false // Yolda\u015f: aktar\u0131mda BYD h\u0131z\u0131 gizli, h\u0131z Yolda\u015f kadran\u0131nda";
        final String[][] ahataHedefleri = {
                {"id: naviPowerId", "guc", ahataBahane},
                {"id: naviSpeedId", "hiz", hizBahane},
        };
        // Missing power or speed ids are skipped quietly, and only the exact full-screen ternary
        // is replaced.
        for (final String[] hedef : ahataHedefleri) {
            final int idLine = findUniqueLine(hedef[0], lines);
            if (idLine < 0) continue;
            for (int i = idLine + 1; i < Math.min(lines.size(), idLine + 12); i++) {
                final String trimmed = lines.get(i).trim();
                // Stops at the first child block so that a visible binding belonging to a nested
                // item is never replaced.
                if (qmlBlockStartPattern.matcher(trimmed).matches()) break;
                if (trimmed.equals("visible: DataSource.naviType === DataSource.NAVI_TYPE_FULL_SCREEN ? true : false")) {
                    // Replacement keeps the indentation and line count, so it does not shift the
                    // indices used by the insertions below; these items then stay hidden in every
                    // mode.
                    lines.set(i, leadingWhitespace(lines.get(i)) + hedef[2]);
                    applied.add(hedef[1]);
                    break;
                }
            }
        }
        // Eklemeler sondan başa yapılır ki önceki satır indeksleri kaymasın.
        final java.util.TreeMap<Integer, String> al = new java.util.TreeMap<>(Collections.reverseOrder());
        // Hides the strip only in full screen with both lights at 0 or 2; e.g. lowPowerBatLight 0
        // with lowFuelLight 2 hides it, while lowFuelLight 1 makes the third clause true and shows
        // it.
        al.put(container, leadingWhitespace(lines.get(container)) + "visible: DataSource.naviType !== DataSource.NAVI_TYPE_FULL_SCREEN || !(DataSource.lowPowerBatLight === 0 || DataSource.lowPowerBatLight === 2) || !(DataSource.lowFuelLight === 0 || DataSource.lowFuelLight === 2) // Yolda\u015f: aktar\u0131mda alt \u015ferit gizli, uyar\u0131da g\u00f6r\u00fcn\u00fcr");
        final int odoLine = findUniqueLine("id: odoItemId", lines);
        if (odoLine >= 0) {
            // Blokta zaten bir görünürlük tanımı varsa dokunulmaz.
            boolean hasVisible = setAboveIdLine(lines, odoLine, "visible");
            // Looks at up to 39 lines after the ODO id, stopping at a child block, for an existing
            // visible binding that an insertion would duplicate.
            for (int i = odoLine + 1; i < Math.min(lines.size(), odoLine + 40); i++) {
                final String trimmed = lines.get(i).trim();
                if (qmlBlockStartPattern.matcher(trimmed).matches()) break;
                if (trimmed.startsWith("visible:")) {
                    hasVisible = true;
                    break;
                }
            }
            if (!hasVisible) {
                al.put(odoLine, leadingWhitespace(lines.get(odoLine)) + "visible: DataSource.naviType !== DataSource.NAVI_TYPE_FULL_SCREEN // Yolda\u015f: aktar\u0131mda ODO gizli");
                applied.add("odo");
            }
        }

        // Header hiding needs both the caller's flag and a scalable first header id; the remaining
        // ids are patched only if each is scalable on its own.
        final boolean headerHidden = gizBasligi && isScalableId(headerIds[0], lines);
        if (headerHidden) {
            for (final String id : headerIds) {
                if (!isScalableId(id, lines)) continue;
                final int line = findIdLine(id, lines);
                al.put(line, leadingWhitespace(lines.get(line)) + "scale: DataSource.naviType === DataSource.NAVI_TYPE_FULL_SCREEN ? 0 : 1 // Yolda\u015f: aktar\u0131mda BYD ba\u015fl\u0131\u011f\u0131 gizli, vites ve kip Yolda\u015f kadran\u0131nda");
            }
            applied.add("baslik");
        }
        final int imageLine = findIdLine("bgImageId", lines);
        // The band lines are inserted only when none of the four properties they set is already
        // bound for bgImageId.
        if (imageLine >= 0 && canHideProperties(lines, imageLine, "bgImageId", "height", "fillMode", "verticalAlignment", "clip")) {
            final String[] bandLines = fullScreenHeaderLines.clone();
            if (headerHidden) {
                // Rewriting depends on the exact "? 140 :" text in the first template line; a
                // hidden header drops the band height to 0.
                bandLines[0] = bandLines[0].replace("? 140 :", "? 0 :")
                        .replace("yaln\u0131z \u00fcst bant", "ba\u015fl\u0131k gizli, arka plan yok");
            }
            final String ind = leadingWhitespace(lines.get(imageLine));
            final StringBuilder band = new StringBuilder();
            // The four lines are stored as a single element joined by newlines; this is safe
            // because the list is only rejoined after this point.
            for (int i = 0; i < bandLines.length; i++) band.append(i == 0 ? "" : "\n").append(ind).append(bandLines[i]);
            al.put(imageLine, band.toString());
            applied.add("arkaPlan");
        }
        final int topWindowLine = findIdLine(adasIds[0], lines);
        final int bottomWindowLine = findIdLine(adasIds[2], lines);
        // Both outer ADAS ids must take an opacity binding; the middle id is bound only when it is
        // also present and hideable.
        if (topWindowLine >= 0 && bottomWindowLine >= 0 && canHideProperties(lines, topWindowLine, adasIds[0], "opacity")
                && canHideProperties(lines, bottomWindowLine, adasIds[2], "opacity")) {
            for (final String id : adasIds) {
                final int line = findIdLine(id, lines);
                if (line >= 0 && canHideProperties(lines, line, id, "opacity")) al.put(line, leadingWhitespace(lines.get(line)) + "opacity: DataSource.naviType === DataSource.NAVI_TYPE_FULL_SCREEN ? 0 : 1 // Yolda\u015f: aktar\u0131mda ADAS kutusu gizli");
            }
            applied.add("adas");
        }
        // The map holds one text per anchor line, and insertion at key + 1 places each binding
        // directly below its id line.
        for (final Map.Entry<Integer, String> entry : al.entrySet()) lines.add(entry.getKey() + 1, entry.getValue());
        // The returned tags list only the changes actually made, in the order they were decided.
        return new ChannelPolicy(String.join("\n", lines), applied);
    }

    /** Medya QML'inde ilk kimlikli öğeyi aktarımda küçültür. */
    public static ChannelPolicy patchMediaLayout(final String source, final boolean scaleMedia) {
        // The DataSource import must be present because every inserted binding reads DataSource.
        if (source.contains("import com.byd.DataSource")) {
        } else throw new IllegalArgumentException("alan yok: DataSource");
        final ArrayList<String> lines = new ArrayList<>(Arrays.asList(source.split("\n", -1)));
        final LinkedHashSet<String> applied = new LinkedHashSet<>();
        if (scaleMedia) {
            // Uses the first line that is exactly an id declaration; if that item cannot take a
            // scale binding, later ids are not tried.
            final Pattern idPattern = Pattern.compile("^id\\s*:\\s*([A-Za-z_][A-Za-z0-9_]*)$");
            String id = null;
            for (final String line : lines) {
                final Matcher matcher = idPattern.matcher(line.trim());
                if (matcher.matches()) {
                    id = matcher.group(1);
                    break;
                }
            }
            if (id != null && isScalableId(id, lines)) {
                final int line = findIdLine(id, lines);
                // There is only one insertion here, so it is added directly without the
                // descending-order map.
                lines.add(line + 1, leadingWhitespace(lines.get(line)) + "scale: DataSource.naviType === DataSource.NAVI_TYPE_FULL_SCREEN ? 0 : 1 // Yolda\u015f: aktar\u0131mda m\u00fczik sat\u0131r\u0131 gizli");
                applied.add("medya");
            }
        }
        // With scaleMedia false or no qualifying id, the text round-trips unchanged and the tag
        // set is empty.
        return new ChannelPolicy(String.join("\n", lines), applied);
    }

    /** Levha QML'inde trafik levhası alanlarını ve isteğe bağlı OK lambasını aktarımda küçültür. */
    public static ChannelPolicy patchSpeedSignLayout(final String source, final boolean hideStatusLights) {
        if (source.contains("import com.byd.DataSource")) {
        } else throw new IllegalArgumentException("alan yok: DataSource");
        final ArrayList<String> lines = new ArrayList<>(Arrays.asList(source.split("\n", -1)));
        final LinkedHashSet<String> applied = new LinkedHashSet<>();
        final java.util.TreeMap<Integer, String> al = new java.util.TreeMap<>(Collections.reverseOrder());

        // The sign ids are patched only as a group, gated on the first two; "tabela" is recorded
        // even when the third id is skipped.
        if (isScalableId(trafficIds[0], lines) && isScalableId(trafficIds[1], lines)) {
            for (final String id : trafficIds) {
                if (!isScalableId(id, lines)) continue;
                final int line = findIdLine(id, lines);
                al.put(line, leadingWhitespace(lines.get(line)) + "scale: DataSource.naviType === DataSource.NAVI_TYPE_FULL_SCREEN ? 0 : 1 // Yolda\u015f: aktar\u0131mda BYD levhas\u0131 gizli, h\u0131z s\u0131n\u0131r\u0131 Yolda\u015f kadran\u0131nda");
            }
            applied.add("tabela");
        }

        // The OK light is independent of the sign group and needs both the caller's flag and a
        // scalable id.
        if (hideStatusLights && isScalableId("okWarningLightId", lines)) {
            final int line = findIdLine("okWarningLightId", lines);
            al.put(line, leadingWhitespace(lines.get(line)) + "scale: DataSource.naviType === DataSource.NAVI_TYPE_FULL_SCREEN ? 0 : 1 // Yolda\u015f: aktar\u0131mda OK lambas\u0131 gizli, Yolda\u015f kadran\u0131nda HAZIR");
            applied.add("ok");
        }
        // Insertions run from the highest line down, so each key still points at its original id
        // line.
        for (final Map.Entry<Integer, String> entry : al.entrySet()) lines.add(entry.getKey() + 1, entry.getValue());
        return new ChannelPolicy(String.join("\n", lines), applied);
    }
}
