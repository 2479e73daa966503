/*
 * Finds the VolumeInfo block for a volume UUID in the output of dumpsys mount and condenses it to
 * one line. describeVolume checks the UUID with StorageVolumeHelper's pattern, readCommandOutput
 * runs the command, and parseVolumeInfo extracts the block and selected fields. When a diskId is
 * present, the flags of the matching DiskInfo block are added. Failures come back as "gecersiz",
 * "yok" or "hata:" strings instead of exceptions.
 */
package app.torvetro.arac.gosterge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An IOException without a message becomes "hata:bilinmiyor".
 */
public abstract class VolumeInfoReader { public static final String[] COMMANDS = {"/system/bin/dumpsys", "mount"}; public static final Pattern MOUNT_FIELD_PATTERN = Pattern.compile("(type|diskId|mountFlags|mountUserId|state|fsType)=(\\S*)"); public static String describeVolume(String uuid) { if (uuid == null || !StorageVolumeHelper.VOLUME_UUID_PATTERN.matcher(uuid).matches()) return "gecersiz"; try { return parseVolumeInfo(readCommandOutput(), uuid); } catch (IOException e) { StringBuilder sb = new StringBuilder("hata:"); sb.append(e.getMessage() == null ? "bilinmiyor" : e.getMessage()); return sb.toString(); } }
    /**
     * Reading stops at end of stream or once 131072 bytes are buffered. The process then gets 5
     * seconds to exit and is destroyed in finally either way. An interrupt is restored on the
     * thread before being turned into an IOException.
     */
    public static String readCommandOutput() throws IOException { Process process = new ProcessBuilder(COMMANDS).redirectErrorStream(true).start(); try { ByteArrayOutputStream bytes = new ByteArrayOutputStream(); byte[] buffer = new byte[8192]; InputStream input = process.getInputStream(); while (bytes.size() < 131072) { int count = input.read(buffer); if (count <= 0) break; bytes.write(buffer, 0, count); } if (!process.waitFor(5, TimeUnit.SECONDS)) throw new IOException("Zaman aşımı"); return new String(bytes.toByteArray(), StandardCharsets.UTF_8); } catch (InterruptedException e) { Thread.currentThread().interrupt(); throw new IOException("Kesildi"); } finally { process.destroy(); } }
    /**
     * Lines starting with four spaces extend the current block, and any other line ends it. An
     * ended block is chosen when its uppercased text contains "FSUUID=" plus the uuid. The extra
     * pass with a null line flushes the final block. The result is the header up to the first '}',
     * then the matched field=value pairs, then diskFlags taken from the "DiskInfo{<diskId>}" line
     * and up to three indented lines after it. An empty or "null" diskId skips the disk lookup.
     */
    public static String parseVolumeInfo(String report, String uuid) { String[] lines = report.split("\n"); StringBuilder block = null; String volumeBlock = null; for (int index = 0; index <= lines.length; index++) { String line = index < lines.length ? lines[index] : null; if (line != null && line.startsWith("    ")) { if (block != null) { block.append(line.trim()).append(' '); } continue; } if (block != null && block.toString().toUpperCase(Locale.ROOT).contains("FSUUID=" + uuid)) { volumeBlock = block.toString(); break; } block = line != null && line.trim().startsWith("VolumeInfo{") ? new StringBuilder(line.trim()).append(' ') : null; } if (volumeBlock == null) return "yok"; StringBuilder result = new StringBuilder(); String diskId = null; Matcher matcher = MOUNT_FIELD_PATTERN.matcher(volumeBlock); while (matcher.find()) { result.append(matcher.group(1)).append('=').append(matcher.group(2)).append(' '); if (matcher.group(1).equals("diskId")) diskId = matcher.group(2); } int close = volumeBlock.indexOf(125); if (close > 0) result.insert(0, volumeBlock.substring(0, close + 1) + " "); if (diskId != null && !diskId.isEmpty() && !diskId.equals("null")) { String diskBlock = null; for (int index = 0; index < lines.length; index++) { if (lines[index].trim().startsWith("DiskInfo{" + diskId + "}")) { StringBuilder disk = new StringBuilder(lines[index].trim()); for (int next = index + 1; next < Math.min(lines.length, index + 4) && lines[next].startsWith("    "); next++) disk.append(' ').append(lines[next].trim()); diskBlock = disk.toString(); break; } } if (diskBlock != null) { Matcher flags = Pattern.compile("flags=(\\S*)").matcher(diskBlock); if (flags.find()) result.append("diskFlags=").append(flags.group(1)); } } return result.toString().trim(); } }
