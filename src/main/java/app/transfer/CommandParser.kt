/*
 * Turns one JSON request text into either a typed request value or a failure, checking every field
 * that the request kind uses. parse reads the envelope first: a numeric "i" id in 1..65535, then a
 * string "k" that selects one branch. Each branch pulls its fields through the JSONObject
 * extensions at the bottom, then builds its request value. Any bad field returns
 * ParseResult.Failure carrying the id, so the reply can still be matched to the request; only an
 * unreadable body or a bad id gives Failure(null). The object holds only immutable sets and
 * patterns, so calls share no changing state.
 */
package app.transfer

import org.json.JSONArray
import org.json.JSONObject
import java.math.BigInteger
import java.time.LocalDate
import java.time.format.DateTimeParseException

object CommandParser {
    /**
     * Allowed values of "neden" in klipListe.
     */
    val reasonSet = setOf("aniFren", "nobet", "elle", "diger")
    /**
     * Allowed values of "alt" in klipListe.
     */
    val subjectSet = setOf("kisi", "hayvan", "arac", "hareket")
    /**
     * Allowed values of the required "dosya" field in dosyaAc.
     */
    val fileKindSet = setOf("orijinal", "uyumlu", "etiketli", "veri")
    /**
     * Allowed values of "komut" in medyaKomut; only "sira" also reads a numeric "id".
     */
    val commandSet = setOf("onceki", "sonraki", "oynat", "duraklat", "sira")
    /**
     * Allowed values of "islem" in onizleKomut; "sar" is accepted only together with konumMs.
     */
    val operationSet = setOf("duraklat", "surdur", "sar")
    /**
     * Cursor format of up to 15 digits, an underscore, then 32 lowercase hex characters; 15 digits
     * stay below Long.MAX_VALUE, so the number group always converts to Long.
     */
    val clipIdPattern = Regex("(\\d{1,15})_([0-9a-f]{32})")
    /**
     * Used with matches, so the whole string must be two or three lowercase ASCII letters.
     */
    val languagePattern = Regex("[a-z]{2,3}")
    /**
     * Checks only the shape; LocalDate.parse later rejects impossible values such as month 13.
     */
    val datePattern = Regex("\\d{4}-\\d{2}-\\d{2}")
    /**
     * Exactly 22 characters from the URL-safe base64 alphabet.
     */
    val tokenPattern = Regex("[A-Za-z0-9_-]{22}")

    fun parse(json: String): ParseResult {
        val value = try {
            JSONObject(json)
        } catch (e: Exception) {
            // No id is known yet, so the failure cannot be tied to a request.
            return ParseResult.Failure(null)
        }
        // readInt gives null for a missing, non-numeric, fractional or oversized value, so "i": 0,
        // 70000 or 1.5 all end here with Failure(null).
        val id = value.readInt("i")?.takeIf { it in 1..65535 } ?: return ParseResult.Failure(null)
        // From here on, every failure carries the id.
        val kind = value.opt("k") as? String ?: return ParseResult.Failure(id)
        val request = when (kind) {
            "merhaba" -> {
                val version = value.readInt("surum") ?: return ParseResult.Failure(id)
                // Unlike most optional fields, an explicit JSON null here fails, because has is
                // true and JSONObject.NULL is not a String.
                val client = if (value.has("istemci")) {
                    (value.opt("istemci") as? String) ?: return ParseResult.Failure(id)
                } else {
                    ""
                }
                // Client text is capped at 40 characters; an absent client becomes the empty
                // string.
                if (client.length > 40) return ParseResult.Failure(id)
                // "hevc" is only type-checked; its value is not passed on.
                if (value.has("hevc")) {
                    (value.opt("hevc") as? Boolean) ?: return ParseResult.Failure(id)
                }
                // The proof string is required and limited to 128 characters.
                val auth = value.opt("kanit") as? String ?: return ParseResult.Failure(id)
                if (auth.length > 128) return ParseResult.Failure(id)
                IndexedText(id, version, client, auth)
            }
            "kota" -> EmptyResult(id)
            "ping" -> {
                val time = value.readLong("t") ?: return ParseResult.Failure(id)
                TimedValue(id, time)
            }
            "kanitHazirla" -> {
                // Both the "kod" hex id and a 22-character nonce are required.
                val challenge = value.readCode() ?: return ParseResult.Failure(id)
                val nonce = (value.opt("nonce") as? String)
                    ?.takeIf { tokenPattern.matches(it) }
                    ?: return ParseResult.Failure(id)
                Footnote(id, challenge, nonce)
            }
            "ekranBaslat" -> {
                val supported = QualityProfile.allowed
                // An absent or null "kalite" falls back to QualityProfile.defaults.quality below;
                // a present value must be listed in QualityProfile.allowed.
                val quality = if (value.has("kalite") && !value.isNull("kalite")) {
                    (value.opt("kalite") as? String)?.takeIf { it in supported }
                        ?: return ParseResult.Failure(id)
                } else {
                    null
                }
                QualityLevel(id, quality ?: QualityProfile.defaults.quality)
            }
            "ekranKalite" -> {
                val supported = QualityProfile.allowed
                // Same validation as ekranBaslat, but here the quality is mandatory, so absent or
                // null fails at the next check.
                val quality = if (value.has("kalite") && !value.isNull("kalite")) {
                    (value.opt("kalite") as? String)?.takeIf { it in supported }
                        ?: return ParseResult.Failure(id)
                } else {
                    null
                }
                quality ?: return ParseResult.Failure(id)
                Warning(id, quality)
            }
            "ekranBitir" -> Tick(id)
            "etiketliHazirla" -> {
                // Language is optional; when present it must match languagePattern.
                val language = if (value.has("dil") && !value.isNull("dil")) {
                    (value.opt("dil") as? String)?.takeIf { languagePattern.matches(it) }
                        ?: return ParseResult.Failure(id)
                } else {
                    null
                }
                Note(id, value.readCode() ?: return ParseResult.Failure(id), language)
            }
            "uyumluHazirla" -> TextOnly(id, value.readCode() ?: return ParseResult.Failure(id))
            "etiketliIptal" -> Failure(id, value.readCode() ?: return ParseResult.Failure(id))
            "uyumluIptal" -> NamedText(id, value.readCode() ?: return ParseResult.Failure(id))
            "klipListe" -> {
                // An absent or null cursor means no cursor; a present one must be a full
                // clipIdPattern match, for example "42_" plus 32 hex characters gives
                // StatusTracker(42, thatHex, 1).
                val cursor = if (value.has("imlec") && !value.isNull("imlec")) {
                    val raw = (value.opt("imlec") as? String) ?: return ParseResult.Failure(id)
                    val parsed = clipIdPattern.matchEntire(raw)?.groupValues
                        ?: return ParseResult.Failure(id)
                    StatusTracker(parsed[1].toLong(), parsed[2], 1)
                } else {
                    null
                }
                // Out-of-range limits are clamped, not rejected: 500 becomes 20 and 0 becomes 1.
                // An explicit null limit fails here, unlike in kayitListe.
                val limit = if (value.has("limit")) {
                    value.readInt("limit")?.coerceIn(1, 20)
                        ?: return ParseResult.Failure(id)
                } else {
                    10
                }
                CommandRunner(
                    id,
                    cursor,
                    limit,
                    if (value.has("neden") && !value.isNull("neden")) {
                        (value.opt("neden") as? String)?.takeIf { it in reasonSet }
                            ?: return ParseResult.Failure(id)
                    } else {
                        null
                    },
                    if (value.has("alt") && !value.isNull("alt")) {
                        (value.opt("alt") as? String)?.takeIf { it in subjectSet }
                            ?: return ParseResult.Failure(id)
                    } else {
                        null
                    },
                    if (value.has("yalnizKorunan")) {
                        (value.opt("yalnizKorunan") as? Boolean)
                            ?: return ParseResult.Failure(id)
                    } else {
                        false
                    },
                    if (value.has("gorulenMs") && !value.isNull("gorulenMs")) {
                        // A negative value fails; an absent or null value becomes 0.
                        value.readLong("gorulenMs")?.takeIf { it >= 0 }
                            ?: return ParseResult.Failure(id)
                    } else {
                        0L
                    }
                )
            }
            "kayitListe" -> {
                // Day is optional; a value like "2-1-1" fails the shape check, and a well-shaped
                // but impossible date fails LocalDate.parse.
                val day = if (value.has("gun") && !value.isNull("gun")) {
                    val text = (value.opt("gun") as? String) ?: return ParseResult.Failure(id)
                    if (!datePattern.matches(text)) return ParseResult.Failure(id)
                    try {
                        LocalDate.parse(text)
                    } catch (e: DateTimeParseException) {
                        return ParseResult.Failure(id)
                    }
                } else {
                    null
                }
                val cursor = if (value.has("imlec") && !value.isNull("imlec")) {
                    val raw = (value.opt("imlec") as? String) ?: return ParseResult.Failure(id)
                    // Same cursor rule as klipListe; toLongOrNull only adds a null path, which the
                    // 15-digit cap already rules out.
                    clipIdPattern.matchEntire(raw)
                        ?.groupValues
                        ?.let { parts -> parts[1].toLongOrNull()?.let { StatusTracker(it, parts[2], 1) } }
                        ?: return ParseResult.Failure(id)
                } else {
                    null
                }
                // Clamped to 1..100 with a default of 50; here a null limit counts as absent.
                val limit = if (value.has("limit") && !value.isNull("limit")) {
                    value.readInt("limit")?.coerceIn(1, 100)
                        ?: return ParseResult.Failure(id)
                } else {
                    50
                }
                DatedEvent(id, day, cursor, limit, if (value.has("yalnizKorunan") && !value.isNull("yalnizKorunan")) {
                    (value.opt("yalnizKorunan") as? Boolean) ?: return ParseResult.Failure(id)
                } else {
                    false
                })
            }
            "klipKapak" -> {
                val code = value.opt("kod") as? String ?: return ParseResult.Failure(id)
                if (!ClipKeys.isHexId(code)) return ParseResult.Failure(id)
                // If "boyut" is present it must equal "k"; a null or any other value fails.
                if (value.has("boyut") && value.opt("boyut") != "k") {
                    return ParseResult.Failure(id)
                }
                TextResult(id, code)
            }
            "klipKoru" -> FlaggedList(
                id,
                value.readCodes() ?: return ParseResult.Failure(id),
                value.opt("koru") as? Boolean ?: return ParseResult.Failure(id)
            )
            "klipSil" -> ItemList(id, value.readCodes() ?: return ParseResult.Failure(id))
            "kayitSil" -> ListResult(id, value.readCodes() ?: return ParseResult.Failure(id))
            "iptal" -> value.readInt("istek")
                ?.takeIf { it in 1..65535 }
                ?.let { Count(id, it) }
                ?: return ParseResult.Failure(id)
            "isaretle" -> Sentinel(id)
            "takip" -> EmptyTimed(id)
            "medyaDurum" -> ClosedResult(id)
            "medyaKomut" -> {
                val command = value.opt("komut") as? String ?: return ParseResult.Failure(id)
                if (command !in commandSet) return ParseResult.Failure(id)
                TimedText(
                    if (command == "sira") value.readLong("id") ?: return ParseResult.Failure(id) else 0,
                    command,
                    id
                )
            }
            "onizleBaslat" -> TimedName(
                if (value.has("konumMs") && !value.isNull("konumMs")) {
                    value.readLong("konumMs")?.takeIf { it in 0..86_400_000L }
                        ?: return ParseResult.Failure(id)
                } else {
                    0L
                },
                value.readCode() ?: return ParseResult.Failure(id),
                id
            )
            "onizleKomut" -> LabeledValue(
                id,
                if (value.has("konumMs") && !value.isNull("konumMs")) {
                    value.readLong("konumMs")?.takeIf { it in 0..86_400_000L }
                        ?: return ParseResult.Failure(id)
                } else {
                    null
                }.let { seek ->
                    val op = if (value.has("islem") && !value.isNull("islem")) {
                        (value.opt("islem") as? String)?.takeIf { it in operationSet }
                    } else {
                        null
                    } ?: return ParseResult.Failure(id)
                    // Seeking without a target position is rejected; "duraklat" and "surdur" may
                    // omit konumMs.
                    if (op == "sar" && seek == null) return ParseResult.Failure(id)
                    seek
                },
                if (value.has("islem") && !value.isNull("islem")) {
                    (value.opt("islem") as? String)?.takeIf { it in operationSet }
                        ?: return ParseResult.Failure(id)
                } else {
                    null
                } ?: return ParseResult.Failure(id)
            )
            "onizleBitir" -> NullResult(id)
            "dosyaAc" -> {
                val code = value.opt("kod") as? String ?: return ParseResult.Failure(id)
                if (!ClipKeys.isHexId(code)) return ParseResult.Failure(id)
                // The file kind is required; blokOzet and onayli default to false when absent or
                // null.
                TextAnnotation(
                    id,
                    code,
                    (value.opt("dosya") as? String)?.takeIf { it in fileKindSet }
                        ?: return ParseResult.Failure(id),
                    if (value.has("blokOzet") && !value.isNull("blokOzet")) {
                        (value.opt("blokOzet") as? Boolean)
                            ?: return ParseResult.Failure(id)
                    } else {
                        false
                    },
                    if (value.has("onayli") && !value.isNull("onayli")) {
                        (value.opt("onayli") as? Boolean)
                            ?: return ParseResult.Failure(id)
                    } else {
                        false
                    }
                )
            }
            "oku" -> {
                // The handle must be a positive Int.
                val stream = value.readInt("tutamak")
                    ?.takeIf { it > 0 }
                    ?: return ParseResult.Failure(id)
                // Argument order is offset, request id, handle, length, then the confirmation
                // flag; offset and length are required integral values.
                RangeResult(
                    value.readLong("ofset") ?: return ParseResult.Failure(id),
                    id,
                    stream,
                    value.readLong("uzunluk") ?: return ParseResult.Failure(id),
                    if (value.has("onayli") && !value.isNull("onayli")) {
                        (value.opt("onayli") as? Boolean)
                            ?: return ParseResult.Failure(id)
                    } else {
                        false
                    }
                )
            }
            "kapat" -> {
                // Same positive-handle rule as "oku".
                val stream = value.readInt("tutamak")
                    ?.takeIf { it > 0 }
                    ?: return ParseResult.Failure(id)
                Slot(id, stream)
            }
            else -> return ParseResult.Failure(id)
        }
        return ParseResult.Request(request)
    }

    /**
     * Null when "kod" is missing, not a string, or fails ClipKeys.isHexId.
     */
    fun JSONObject.readCode(): String? =
        (opt("kod") as? String)?.takeIf { ClipKeys.isHexId(it) }

    /**
     * Requires a "kodlar" array of 1 to 50 strings that all pass isHexId. The count is checked
     * before duplicates are removed, so [a, b, a] returns [a, b] in first-seen order.
     */
    fun JSONObject.readCodes(): List<String>? {
        val values = opt("kodlar") as? JSONArray ?: return null
        if (values.length() !in 1..50) return null
        val codes = (0 until values.length()).map {
            // map is inline, so this return leaves readCodes itself, and a single non-string entry
            // rejects the whole list.
            values.opt(it) as? String ?: return null
        }
        return codes.takeIf { list -> list.all(ClipKeys::isHexId) }?.distinct()
    }

    /**
     * Narrows readLong to Int range, so 3,000,000,000 gives null rather than a wrapped value.
     */
    fun JSONObject.readInt(name: String): Int? {
        val value = readLong(name)
        return value?.takeIf { it in Int.MIN_VALUE..Int.MAX_VALUE }?.toInt()
    }

    // Accepts integral numbers only; fractional doubles yield null.
    fun JSONObject.readLong(name: String): Long? {
        // Numeric strings such as "5" are not numbers here and give null.
        val number = opt(name) as? Number ?: return null
        // A BigInteger of more than 63 bits would be truncated by toLong, so it is rejected first.
        if (number is BigInteger && number.bitLength() > 63) return null
        val text = number.toLong()
        // Integral boxed types pass as they are; any other Number must round-trip through Long.
        // 2.0 passes as 2, while 2.5 becomes 2 and fails because 2.0 ≠ 2.5. 1e20 saturates to
        // Long.MAX_VALUE, whose double value differs, so it fails too.
        if (
            number !is Int &&
            number !is Long &&
            number !is Short &&
            number !is Byte &&
            number !is BigInteger &&
            number.toDouble() != text.toDouble()
        ) {
            return null
        }
        return text
    }
}
