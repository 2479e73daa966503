/*
 * Keeps the chosen vehicle appearance in a Compose state, stores it as JSON in shared preferences,
 * and recolours car images with it. loadAppearance fills settingsState from storage once, while
 * saveAppearance and markPreferenceChanged write through and update it. tintPixels builds a
 * single-channel mask from a photo. applyMaskEffect reads a mask's three channels to repaint
 * pixels in place, using channelValue, luminance and clampRgb for the colour math.
 */
package app.trip

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.torvetro.arac.byd.HashCombiner
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object AppearanceSettings {

    val settingsState = mutableStateOf(Appearance())
    /**
     * Set as soon as a load starts or a save happens, so later loads return early and never
     * replace a value already held in memory.
     */
    var loaded: Boolean = false

    fun getCurrentSettings(): Appearance = settingsState.value

    fun loadAppearance(context: Context) {
        if (loaded) {
            return
        }
        // Set before reading, so a failed parse is not retried and the default Appearance stays
        // until a save.
        loaded = true

        val raw = context.getSharedPreferences("torvetro_model", Context.MODE_PRIVATE)
            .getString("gorunum", null)

        // Any exception from building or parsing the JSON falls back to a default Appearance; a
        // missing key passes null to the parser.
        val appearance: Appearance = runCatching {
            val json = raw?.let(::JSONObject)
            VehicleParser.parseVehicle(json)
        }.getOrElse { Appearance() }

        settingsState.value = appearance
    }

    fun saveAppearance(context: Context, appearance: Appearance) {
        context.getSharedPreferences("torvetro_model", Context.MODE_PRIVATE)
            .edit()
            .putString("gorunum", appearance.toJson().toString())
            .apply()
        // apply() writes asynchronously, so the state is updated here without waiting for the disk
        // write.
        settingsState.value = appearance
        loaded = true
    }

    fun markPreferenceChanged(context: Context, g: Appearance) {
        saveAppearance(context, g)
        // Records that, and when, a preference changed, in a separate preferences file opened
        // through the application context.
        context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
            .edit()
            .putLong("tercihDegistirmeMs", System.currentTimeMillis())
            .putBoolean("tercihBekliyor", true)
            .apply()
    }

    // Builds an opaque mask whose red channel is high for bright, low-chroma pixels
    fun tintPixels(pixels: IntArray): IntArray {
        val result = IntArray(pixels.size)
        for (i in pixels.indices) {
            val p = pixels[i]
            val a = (p ushr 24) and 0xFF
            // Fully transparent pixels map to 0, so they stay transparent in the mask rather than
            // becoming opaque black.
            if (a == 0) {
                result[i] = 0
                continue
            }
            val r = channelValue(p, 16)
            val g = channelValue(p, 8)
            val b = channelValue(p, 0)
            val amax = max(r, max(g, b))
            val amin = min(r, min(g, b))
            val chroma = amax - amin
            val lum = luminance(r, g, b)

            // Smoothstep over luminance 0.28..0.45: below 0.28 the factor is 0, and above 0.45 it
            // is 1.
            val darkenRamp = ((lum - 0.28f) / 0.16999999f).coerceIn(0f, 1f)
            val lumFactor = darkenRamp * darkenRamp * (3f - 2f * darkenRamp)

            // Inverted smoothstep over chroma 0.12..0.25. Example: white has lum 1 and chroma 0,
            // so the factor is 1 and red is 255; pure red has chroma 1, so the factor is 0.
            val prot = ((chroma - 0.12f) / 0.13f).coerceIn(0f, 1f)
            val chromaFactor = 1f - prot * prot * (3f - 2f * prot)

            val factor = lumFactor * chromaFactor
            val valOut = (255 * factor).roundToInt()
            result[i] = (valOut shl 16) or 0xFF000000.toInt()
        }
        return result
    }

    // Mask channels: red = paint, green = rims, blue = window film
    fun applyMaskEffect(
        piksel: IntArray,
        maske: IntArray,
        appearance: Appearance,
        fallbackColor: Int,
    ) {
        val renkBaz: FloatArray? = appearance.renk?.let { renk ->
            floatArrayOf(channelValue(renk, 16), channelValue(renk, 8), channelValue(renk, 0))
        }

        // Average luminance of the masked area, weighted by the mask's red byte; uses
        // fallbackColor when no visible pixel is masked.
        val parlaklik: Float = run {
            var lumSum = 0.0
            var weightSum = 0.0
            for (j in piksel.indices) {
                val mRaw = (maske[j] shr 16) and 0xFF
                if (mRaw == 0) continue
                val p = piksel[j]
                val pa = (p ushr 24) and 0xFF
                if (pa == 0) continue
                val lum = pixelLuminance(p)
                lumSum += lum * mRaw
                weightSum += mRaw
            }
            if (weightSum > 0.0) (lumSum / weightSum).toFloat() else pixelLuminance(fallbackColor)
        }

        // Scale that brings the area's average luminance to the colour's, with a 0.02 floor
        // against dividing by a near-zero average. Example: average 0.5 and colour luminance 0.25
        // give k 0.5.
        val k: Float = if (renkBaz != null) {
            val hedef = luminance(renkBaz[0], renkBaz[1], renkBaz[2])
            hedef / max(parlaklik, 0.02f)
        } else {
            1f
        }

        // Target mean luminance; with no colour k is 1, so g equals the measured average.
        val g = parlaklik * k

        val b = appearance.yuzey
        // With no colour and yuzey PARLAK, the red-channel step is skipped entirely.
        val shiftsLuma = renkBaz != null || b != SurfaceType.PARLAK

        // Darkening is off when cam is YOK or filmCamlari is empty.
        val filmStrength: Float = if (appearance.cam == CameraType.YOK || appearance.filmCamlari.isEmpty()) {
            0f
        } else {
            appearance.cam.darkness
        }
        // Constant unpacked below into three channels that serve as the base colour of the else
        // rim branch.
        val middleIdx = 9071173
        val fx = floatArrayOf(
            channelValue(middleIdx, 16),
            channelValue(middleIdx, 8),
            channelValue(middleIdx, 0),
        )
        val clampedOut = FloatArray(3)

        // Pixels are rewritten in place, and transparent ones are left untouched; maske is indexed
        // by piksel's indices, so it must be at least as long.
        for (index in piksel.indices) {
            val p = piksel[index]
            val pa = (p ushr 24) and 0xFF
            if (pa == 0) continue
            val r = channelValue(p, 16)
            val gr = channelValue(p, 8)
            val bl = channelValue(p, 0)
            val mi = maske[index]
            var nR = r
            var nG = gr
            var nB = bl

            val maskRedScaled = channelValue(mi, 16)
            val maskGreen = channelValue(mi, 8)
            val paint = channelValue(mi, 0)

            if (shiftsLuma && maskRedScaled > 0f) {
                val pl = luminance(r, gr, bl)
                val hedef = min(pl * k, 1f)

                // Spreads the pixel's scaled luminance around g by the surface contrast and caps
                // it at maxLift above g. Example: g 0.25, hedef 0.3 and contrast 2 give 0.35,
                // unless maxLift is below 0.1.
                val paintLum = min((hedef - g) * b.contrast + g, b.maxLift + g)

                if (renkBaz != null) {
                    clampRgb(renkBaz[0], renkBaz[1], renkBaz[2], paintLum, clampedOut)
                } else {
                    clampRgb(r, gr, bl, paintLum, clampedOut)
                }
                nR = HashCombiner.scaleOffset(clampedOut[0], r, maskRedScaled, r)
                nG = HashCombiner.scaleOffset(clampedOut[1], gr, maskRedScaled, gr)
                nB = HashCombiner.scaleOffset(clampedOut[2], bl, maskRedScaled, bl)
            }

            if (appearance.jant != WheelType.STANDART && maskGreen > 0f) {
                // The green byte drives two weights: wheelA rises to 1 at 0.5 and falls to 0 at 1,
                // while punch is 0 up to 0.5 and reaches 1 at 1. Example: 0.75 gives 0.5 for both.
                val punch = max(0f, 2f * maskGreen - 1f)
                val wheelA = if (maskGreen <= 0.5f) 2f * maskGreen else 2f * (1f - maskGreen)
                val pl = luminance(nR, nG, nB)

                // Blend towards (wR, wG, wB) first, then towards (pR, pG, pB)
                val wR: Float; val wG: Float; val wB: Float
                val pR: Float; val pG: Float; val pB: Float
                // Branches on the enum ordinal, so reordering WheelType changes which style each
                // value gets; ordinal 2 uses the pixel's own colour as its second target.
                when (appearance.jant.ordinal) {
                    1 -> {
                        wR = 0.45f * pl
                        wG = wR
                        wB = wR
                        pR = pl * 0.22f + 0.05f
                        pG = pR
                        pB = pR
                    }
                    2 -> {
                        val li = min(pl * 1.7f + 0.32f, 1f)
                        wR = li; wG = li; wB = li
                        pR = nR; pG = nG; pB = nB
                    }
                    else -> {
                        clampRgb(fx[0], fx[1], fx[2], min(1.3f * pl + 0.2f, 1f), clampedOut)
                        wR = clampedOut[0]; wG = clampedOut[1]; wB = clampedOut[2]
                        clampRgb(fx[0], fx[1], fx[2], pl * 0.85f, clampedOut)
                        pR = clampedOut[0]; pG = clampedOut[1]; pB = clampedOut[2]
                    }
                }
                val z1 = HashCombiner.scaleOffset(wR, nR, wheelA, nR)
                val z2 = HashCombiner.scaleOffset(wG, nG, wheelA, nG)
                val z3 = HashCombiner.scaleOffset(wB, nB, wheelA, nB)

                nR = HashCombiner.scaleOffset(pR, z1, punch, z1)
                nG = HashCombiner.scaleOffset(pG, z2, punch, z2)
                nB = HashCombiner.scaleOffset(pB, z3, punch, z3)
            }

            if (filmStrength > 0f && paint > 0f) {
                // The blue byte scales the darkness. Example: blue 1 and darkness 0.3 multiply the
                // colour by 0.7.
                val darken = 1f - paint * filmStrength
                nR *= darken
                nG *= darken
                nB *= darken
            }

            val ro = (nR * 255f).roundToInt()
            val go = (nG * 255f).roundToInt()
            val bo = (nB * 255f).roundToInt()
            piksel[index] = (pa shl 24) or (ro shl 16) or (go shl 8) or bo
        }
    }

    /**
     * Extracts one 8-bit channel as a value in 0..1; the 0xFF mask makes the sign behaviour of shr
     * irrelevant.
     */
    fun channelValue(color: Int, shift: Int): Float =
        ((color shr shift) and 0xFF) / 255f

    /**
     * The weights sum to 1, so adding the same delta to every channel shifts luminance by exactly
     * that delta, as clampRgb relies on.
     */
    fun luminance(r: Float, g: Float, b: Float): Float =
        0.30f * r + 0.59f * g + 0.11f * b

    fun pixelLuminance(color: Int): Float = luminance(
        channelValue(color, 16),
        channelValue(color, 8),
        channelValue(color, 0),
    )

    // Shifts the colour to the given luminance, pulling it towards grey when it leaves 0..1
    fun clampRgb(red: Float, green: Float, blue: Float, lum: Float, out: FloatArray) {
        val delta = lum - luminance(red, green, blue)
        var r = red + delta
        var g = green + delta
        var b = blue + delta
        var luma = luminance(r, g, b)
        val amin = min(r, min(g, b))
        val amax = max(r, max(g, b))
        if (amin < 0f) {
            // sc shrinks the lowest channel's distance below luma to luma itself, so that channel
            // lands at 0; the 1e-6 floor guards the division.
            val denom = max(luma - amin, 1e-6f)
            val sc = luma / denom
            r = HashCombiner.scaleOffset(r, luma, sc, luma)
            g = HashCombiner.scaleOffset(g, luma, sc, luma)
            b = HashCombiner.scaleOffset(b, luma, sc, luma)
        }
        // Uses amax from before the low-end scaling. Example: red (1,0,0) shifted to lum 0.6
        // becomes (1.3,0.3,0.3); sc is 0.4/0.7, about 0.57, which fits red's 0.7 excess into 0.4
        // of headroom.
        if (amax > 1f) {
            val denom = max(amax - luma, 1e-6f)
            val sc = (1f - luma) / denom
            r = HashCombiner.scaleOffset(r, luma, sc, luma)
            g = HashCombiner.scaleOffset(g, luma, sc, luma)
            b = HashCombiner.scaleOffset(b, luma, sc, luma)
        }
        // The final clamp guarantees every output channel lies in 0..1.
        out[0] = r.coerceIn(0f, 1f)
        out[1] = g.coerceIn(0f, 1f)
        out[2] = b.coerceIn(0f, 1f)
    }
}
