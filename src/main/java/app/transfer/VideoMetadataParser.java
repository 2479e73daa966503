/*
 * Validates a clip's metadata JSON against its real file size and builds a VideoMetadata,
 * returning null as soon as any required field is missing, of the wrong type or out of range.
 * Numbers go through optNumberAsLong, which accepts only whole values. Strings are checked by type
 * first, then against the regex constants. When telemetry is given, its 'satirlar' rows are
 * scanned for the highest plausible speed and g value, and bad rows are skipped rather than
 * failing the parse.
 */
package app.transfer;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class VideoMetadataParser {
    /**
     * Every pattern must match the whole string: 64 lowercase hex characters; 2 to 16 lowercase
     * letters or digits; 1 to 24 and 0 to 24 of letters, digits, '_' or '-'; and 1 to 16 of the
     * same set.
     */
    public static final kotlin.text.Regex SHA256_PATTERN = new kotlin.text.Regex("[0-9a-f]{64}");
    public static final kotlin.text.Regex CODEC_PATTERN = new kotlin.text.Regex("[a-z0-9]{2,16}");
    public static final kotlin.text.Regex REASON_PATTERN = new kotlin.text.Regex("[A-Za-z0-9_-]{1,24}");
    public static final kotlin.text.Regex ALT_PATTERN = new kotlin.text.Regex("[A-Za-z0-9_-]{0,24}");
    public static final kotlin.text.Regex DIRECTION_PATTERN = new kotlin.text.Regex("[A-Za-z0-9_-]{1,16}");

    /**
     * Returns a Long only for a Number with no fractional part. Integral boxed types pass
     * directly; any other Number passes only when its double equals its truncated long, so 12.0
     * gives 12 while 12.5 or 1e20 gives null. Strings and absent keys give null.
     */
    public static Long optNumberAsLong(JSONObject json, String key) {
        Object value = json.opt(key);
        Number number = value instanceof Number ? (Number) value : null;
        if (number == null) {
            return null;
        }
        long longValue = number.longValue();
        if (number instanceof Integer || number instanceof Long || number instanceof Short || number instanceof Byte || number.doubleValue() == longValue) {
            return Long.valueOf(longValue);
        }
        return null;
    }

    public static VideoMetadata parseVideoMetadata(JSONObject json, JSONObject telemetry, long size) {
        Object shaValue = json.opt("sha256");
        String sha256 = shaValue instanceof String ? (String) shaValue : null;
        if (sha256 == null) return null;
        // The digest must be exactly 64 lowercase hex characters, so uppercase digests are
        // rejected.
        if (!SHA256_PATTERN.matches(sha256)) return null;
        // The size must be from 1 to 1073741824 bytes inclusive.
        if (size < 1L || size > 1073741824L) return null;
        // An optional 'boyut' must equal the real size; a value that cannot be read as a long
        // counts as -1 and fails.
        if (json.has("boyut") && json.optLong("boyut", -1L) != size) return null;

        Long timeBox = optNumberAsLong(json, "zamanMs");
        if (timeBox == null) return null;
        long timeMs = timeBox.longValue();

        Long startBox = optNumberAsLong(json, "baslangicMs");
        if (startBox == null) return null;
        long startMs = startBox.longValue();

        Long durationBox = optNumberAsLong(json, "sureMs");
        if (durationBox == null) return null;
        long durationMs = durationBox.longValue();

        Long widthBox = optNumberAsLong(json, "genislik");
        if (widthBox == null) return null;
        long width = widthBox.longValue();

        Long heightBox = optNumberAsLong(json, "yukseklik");
        if (heightBox == null) return null;
        long height = heightBox.longValue();

        // Both times must be at least 1577836800000, and the duration must run from 1 to 3600000
        // ms inclusive.
        if (timeMs < 1577836800000L || startMs < 1577836800000L || durationMs < 1L || durationMs >= 3600001L) {
            return null;
        }
        // Width and height must each be 1 to 16384 inclusive, which also keeps the int casts at
        // the end exact.
        if (width < 1L || width >= 16385L || height < 1L || height >= 16385L) {
            return null;
        }

        // codec and reason are required strings; a number in either field fails rather than being
        // converted.
        Object codecValue = json.opt("kodlayici");
        String codec = codecValue instanceof String ? (String) codecValue : null;
        if (codec == null) return null;

        Object reasonValue = json.opt("neden");
        String reason = reasonValue instanceof String ? (String) reasonValue : null;
        if (reason == null) return null;

        String fallback = "";
        // An absent or JSON-null 'alt' becomes the empty string, which ALT_PATTERN accepts because
        // its minimum is zero; a present value that is not a string fails.
        if (json.has("alt") && !json.isNull("alt")) {
            Object altValue = json.opt("alt");
            String alt = altValue instanceof String ? (String) altValue : null;
            if (alt == null) return null;
            fallback = alt;
        }

        String orientation = null;
        // 'yon' stays null when absent or JSON null; otherwise it must be a string, and it is
        // checked against DIRECTION_PATTERN below.
        if (json.has("yon") && !json.isNull("yon")) {
            Object yonValue = json.opt("yon");
            String yon = yonValue instanceof String ? (String) yonValue : null;
            if (yon == null) return null;
            orientation = yon;
        }

        // For example 'h264' passes CODEC_PATTERN, while 'H264' or a 17-character codec makes the
        // whole parse return null.
        if (!CODEC_PATTERN.matches(codec)) return null;
        if (!REASON_PATTERN.matches(reason)) return null;
        if (!ALT_PATTERN.matches(fallback)) return null;
        if (orientation != null && !DIRECTION_PATTERN.matches(orientation)) return null;

        Integer maxSpeed = null;
        Double maxG = null;

        // Telemetry is optional: a null object or a missing 'satirlar' array leaves both maxima
        // null, and rows that are not objects are skipped.
        if (telemetry != null) {
            JSONArray rows = telemetry.optJSONArray("satirlar");
            if (rows != null) {
                int count = rows.length();
                for (int i = 0; i < count; i++) {
                    JSONObject row = rows.optJSONObject(i);
                    if (row == null) continue;

                    Object hizValue = row.opt("hiz");
                    Number hizNum = hizValue instanceof Number ? (Number) hizValue : null;
                    if (hizNum != null) {
                        double hizDouble = hizNum.doubleValue();
                        Double hizDouble2 = hizDouble;
                        // Infinite and NaN speeds are dropped before the int conversion.
                        if (Double.isInfinite(hizDouble2) || Double.isNaN(hizDouble2)) {
                            hizDouble2 = null;
                        }
                        if (hizDouble2 != null) {
                            int speed = Q3.a_2.C(hizDouble2);
                            Number validSpeed = speed;
                            // Only converted speeds from -100 to 500 inclusive count, and the
                            // largest wins; converted values 40, 900 and 55 give 55.
                            if (-100 <= speed && speed < 501) {
                            } else {
                                validSpeed = null;
                            }
                            if (validSpeed != null) {
                                int validSpeedInt = validSpeed.intValue();
                                if (maxSpeed == null || validSpeedInt > maxSpeed) {
                                    maxSpeed = Integer.valueOf(validSpeedInt);
                                }
                            }
                        }
                    }

                    Object gValue = row.opt("g");
                    Number gNum = gValue instanceof Number ? (Number) gValue : null;
                    if (gNum != null) {
                        double gDouble = gNum.doubleValue();
                        Number validG = gDouble;
                        // A g reading must be finite with a magnitude of at most 100.
                        if (!Double.isInfinite(gDouble) && !Double.isNaN(gDouble) && Math.abs(gDouble) <= 100.0) {
                        } else {
                            validG = null;
                        }
                        if (validG != null) {
                            // Each g is rounded to two decimals before the comparison, so 1.236
                            // becomes 1.24, and the largest rounded value is kept.
                            double rounded = Math.round(validG.doubleValue() * 100.0) / 100.0;
                            if (maxG == null || rounded > maxG) {
                                maxG = Double.valueOf(rounded);
                            }
                        }
                    }
                }
            }
        }

        return new VideoMetadata(timeMs, startMs, durationMs, (int) width, (int) height,
                codec, reason, fallback, orientation, size, sha256, maxSpeed, maxG);
    }
}
