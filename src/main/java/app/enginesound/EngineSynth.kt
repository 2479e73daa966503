/*
 * Synthesizes engine audio in real time into 16-bit PCM at 24000 samples per second: update()
 * stores clamped targets and the requested engine type, and renderPcm() fills a buffer in blocks
 * of at most 32 frames. Per block it smooths the inputs, moves a 0..1 gain envelope toward its
 * target, picks a gear for V8 and sets each band's frequency and level. Per sample it sums the
 * bands with noise or crank modulation, applies the ramped envelope, soft-clips and converts.
 * Phases and smoothed values persist between calls, so consecutive buffers join without jumps.
 */
package app.enginesound

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.tanh

// Gercek zamanli motor sesi: secili motor tipine gore harmonik toplami uretilir,
// yumusak kirpma ile sinirlanip 16-bit PCM olarak yazilir.
class EngineSynth {
    var engineType = EngineType.ELEKTRIK
    private var speed = 0.0; private var throttleTarget = 0.0; private var loadTarget = 0.0; private var pedalTarget = 0.0
    /**
     * While non-null the envelope target is forced to 0, so the current voice fades out before the
     * type changes.
     */
    private var pendingMode: EngineType? = null
    private var smoothedSpeed = 0.0; private var smoothedThrottle = 0.0; private var smoothedLoad = 0.0
    /**
     * A 0..1 gain envelope following pedalTarget, not an engine speed; idleRpm holds the V8 rpm.
     */
    private var rpm = 0.0
    private var idleRpm = 800.0; private var gear = 1; private var cooldownSamples = 0; private var samplesPerGear = 1
    private val harmonicPhases = DoubleArray(12)
    // harmonicSteps: hz/SR adimi; harmonicLevelsNow: gecerli (Nyquist-korumali) seviye;
    // harmonicCount: aktif bant sayisi.
    private val harmonicSteps = DoubleArray(12)
    private val harmonicLevelsNow = DoubleArray(12)
    private var harmonicCount = 0
    private var outputScale = 1.0; private val nyquistLimit = SAMPLE_RATE / 2.0
    private var cyclePhase = 0.0; private var spinPhase = 0.0; private var crankPhase = 0.0; private var crankStep = 0.0; private var exhaustGain = 0.0
    private var noiseState = 0.0; private var backfireTrigger = 0.0; private var loadLevel = 0.0; private var ampSmoothing = 0.0
    /**
     * Backfire decay per sample for a 12 ms time constant: exp(-1/288) ≈ 0.9965.
     */
    private val decayFactor = Math.exp(-1.0 / (SAMPLE_RATE * 0.012)).toDouble()
    private var seed: Int = 625341585
    /**
     * Linear congruential step with Int wraparound; bits 8 to 23 map to [-1, 1) in steps of
     * 1/32768.
     */
    fun nextNoise(): Double { seed = (seed * 1103515245) + 12345; return ((seed ushr 8) and 0xFFFF) / 32768.0 - 1.0 }

    fun renderPcm(out: ShortArray) {
        var i = 0
        while (i < out.size) {
            // A tail shorter than 32 is rendered as its own block, e.g. 100 frames gives 32, 32,
            // 32, 4.
            val frames = minOf(RENDER_FRAMES, out.size - i)
            val beginRpm = rpm; val dt = frames / SAMPLE_RATE
            smoothedSpeed += (speed - smoothedSpeed) * MediaBridge.approach(dt, 0.35)
            smoothedThrottle += (throttleTarget - smoothedThrottle) * MediaBridge.approach(dt, 0.12)
            smoothedLoad += (loadTarget - smoothedLoad) * MediaBridge.approach(dt, 0.20)
            val modePending = pendingMode; val effectiveThrottle = if (modePending != null) 0.0 else pedalTarget
            // When falling, the step is at least dt/0.60 (dt/0.10 while a change is pending) and
            // never passes the target; with full blocks that floor is about 0.0022, so 1 to 0
            // takes at most 0.6 s, or 0.1 s before a type change.
            rpm = if (effectiveThrottle >= rpm) rpm + (effectiveThrottle - rpm) * MediaBridge.approach(dt, 0.12)
            else maxOf(effectiveThrottle, rpm - maxOf((rpm - effectiveThrottle) * MediaBridge.approach(dt, if (modePending != null) 0.03 else 0.10), dt / if (modePending != null) 0.10 else 0.60))
            // Snapping to 0 lets the silent branch run, and is where renderPcm applies a pending
            // type and resets gear.
            if (rpm <= 0.001 && effectiveThrottle == 0.0) { rpm = 0.0; modePending?.let { engineType = it; pendingMode = null; gear = 1 } }
            if (engineType == EngineType.V8) {
                val sampleSpeed = MediaBridge.clampValue(smoothedSpeed)
                var desired = gear.coerceIn(1, 6)
                val load = smoothedThrottle.coerceIn(0.0, 1.0)
                val up = load * 3700.0 + 2300.0
                // Engine rpm is ratio × speed: at speed 50 and zero throttle (threshold 2300)
                // gears 1 and 2 give 5500 and 3250, gear 3 gives 2250, so the loop stops at 3.
                while (desired < 6 && GEAR_RATIOS[desired] * sampleSpeed > up) desired++
                while (desired > 1 && GEAR_RATIOS[desired] * sampleSpeed < 1300.0) desired--
                if (smoothedThrottle > 0.75) while (desired > 1 && GEAR_RATIOS[desired - 1] * sampleSpeed < up * 0.85) desired--
                if (desired != gear) { gear = desired; samplesPerGear = (0.18 * SAMPLE_RATE).toInt().coerceAtLeast(1); cooldownSamples = samplesPerGear }
                // Throttle raises the rpm floor only near standstill: 2600 at speed 0 and full
                // throttle, back to 800 from speed 15 up.
                val modelIdle = load * 1800.0 * (1.0 - sampleSpeed / 15.0).coerceIn(0.0, 1.0) + 800.0
                val gearRpm = maxOf(maxOf(800.0, sampleSpeed * GEAR_RATIOS[gear.coerceIn(1, 6)]), modelIdle)
                idleRpm += ((gearRpm.coerceAtMost(6800.0) - idleRpm) * MediaBridge.approach(dt, if (cooldownSamples > 0) 0.09 else 0.05))
                cooldownSamples = maxOf(0, cooldownSamples - frames)
            }
            val endRpm = rpm
            // Phases are not advanced while silent, so sound resumes from the same phases.
            if (beginRpm <= 0.0 && endRpm <= 0.0) {
                java.util.Arrays.fill(out, i, i + frames, 0.toShort())
                i += frames
            } else {
                cyclePhase = (cyclePhase + 5.5 * frames / SAMPLE_RATE).let { it - kotlin.math.floor(it) }
                spinPhase = (spinPhase + 0.4 * frames / SAMPLE_RATE).let { it - kotlin.math.floor(it) }
                // For example ELEKTRIK at speed 50 and full throttle gives (50×6+70)×1.06 = 392.2
                // Hz, and V8 at 3000 rpm gives 50 Hz.
                val hz = when (engineType) {
                    EngineType.ELEKTRIK -> (MediaBridge.clampValue(smoothedSpeed) * 6.0 + 70.0).coerceIn(40.0, 1600.0).let { base -> base * (1.0 + 0.06 * smoothedThrottle) }
                    EngineType.V8 -> (idleRpm / 60.0)
                    else -> (MediaBridge.clampValue(smoothedSpeed) * 3.6 + 90.0).coerceIn(60.0, 1000.0).let { base -> base * (MediaBridge.tableLookup(cyclePhase) * 0.006 + 1.0) * (0.05 * smoothedThrottle + 1.0) }
                }
                when (engineType) {
                    EngineType.ELEKTRIK -> {
                    setHarmonic(hz * 0.5, 0.35 * (1.0 - 0.5 * smoothedLoad), 0)
                    setHarmonic(hz, 1.0 * (1.0 - 0.5 * smoothedLoad), 1)
                    setHarmonic(hz * 1.006, 0.6 * (1.0 - 0.5 * smoothedLoad) * (0.7 + 0.3 * MediaBridge.tableLookup(spinPhase)), 2); setHarmonic(hz * 2.004, (0.3 + 0.3 * smoothedThrottle) * (1.0 - 0.5 * smoothedLoad),3); setHarmonic(hz * 3.0, 0.2 * smoothedThrottle * (1.0 - 0.5 * smoothedLoad), 4); setHarmonic(hz * 5.5, 0.08 * smoothedThrottle, 5); setHarmonic(hz * 0.75, 0.7 * smoothedLoad, 6); setHarmonic(hz * 1.5, 0.4 * smoothedLoad, 7)
                    harmonicCount = 8; outputScale = minOf(0.5 + 0.5 * smoothedThrottle + smoothedLoad * 0.25, 1.0)
                }
                    EngineType.V8 -> {
                    // Bands at 6× and above range from 0.1 of their table level (full load, no
                    // throttle) to 1.0 (no load, full throttle).
                    for (b in HARMONIC_MULTIPLES.indices) { val mult = HARMONIC_MULTIPLES[b]; val dinamik = if (mult >= 6.0) (1.0 - 0.6 * smoothedLoad) * (0.25 + 0.75 * smoothedThrottle) else 1.0; setHarmonic(hz * mult, dinamik * HARMONIC_LEVELS[b], b) }
                    // loadLevel sets the noise mix between 0.0375 and 0.25; ampSmoothing is a
                    // one-pole low-pass coefficient with a cutoff from 400 to 1600 Hz by throttle.
                    harmonicCount = 10; loadLevel = 0.25 * (0.15 + 0.85 * smoothedThrottle); ampSmoothing = 1.0 - exp((1200 * smoothedThrottle + 400) * -2.0 * PI / SAMPLE_RATE)
                    // Chance per full block is load × 0.006, scaled down for shorter blocks.
                    if (smoothedLoad > 0.05 && ((nextNoise() + 1.0) * 0.5) < smoothedLoad * 0.006 * frames / 32) backfireTrigger = 1.0
                    // Volume dip over the shift window: 1.0 at its edges, 0.45 at its middle.
                    val gearDip = if (cooldownSamples > 0) 1.0 - 0.55 * sin(PI * (1.0 - cooldownSamples.toDouble() / samplesPerGear)) else 1.0
                    outputScale = minOf(0.5 + 0.5 * smoothedThrottle, 1.0) * gearDip
                }
                    else -> {
                    val brightness = (hz / 1000.0).coerceAtMost(1.0)
                    exhaustGain = (1.0 - brightness * brightness * 0.6) * (smoothedLoad * 1.0 + (smoothedThrottle * 2.2 + 0.4)); crankStep = (1.5 - 0.75 * smoothedLoad) * hz / SAMPLE_RATE
                    // Band 0 is rendered by hand with phase modulation, which is why this voice
                    // sums from band 1.
                    setHarmonic(hz, 1.0, 0); setHarmonic(hz * 2.5, 0.25 + 0.2 * smoothedThrottle, 1)
                    setHarmonic(hz * 0.5, 0.30, 2); setHarmonic(hz * 1.25, 0.25 * smoothedLoad, 3)
                    harmonicCount = 4; outputScale = minOf(0.55 + 0.45 * smoothedThrottle + smoothedLoad * 0.2, 1.0)
                }
                }
                for (j in 0 until frames) {
                    // A linear ramp across the block avoids steps at block edges: 0.2 to 0.4 over
                    // 32 frames gives 0.20625 first and 0.4 last.
                    val ramp = (endRpm - beginRpm) * (j + 1) / frames + beginRpm
                    val sample = when (engineType) {
                        EngineType.ELEKTRIK -> {
                        sumHarmonics(0) * 0.36350418029807346
                    }
                        EngineType.V8 -> {
                        // Read before sumHarmonics advances band 5.
                        val noiseShape = MediaBridge.tableLookup(harmonicPhases[5]) * 0.5 + 0.5
                        val harmonics = sumHarmonics(0)
                        val noise = nextNoise()
                        noiseState += (noise - noiseState) * ampSmoothing
                        var mixed = loadLevel * noiseState * noiseShape * 2 + harmonics
                        val backfire = backfireTrigger
                        if (backfire > 1e-3) { mixed += backfire * 0.3 * noise; backfireTrigger = backfire * decayFactor }
                        HARMONIC_NORM * mixed
                    }
                        else -> {
                        val crank = MediaBridge.tableLookup(crankPhase)
                        crankPhase = (crankPhase + crankStep) - kotlin.math.floor(crankPhase + crankStep)
                        // The crank value times exhaustGain over 2π offsets band 0's phase in
                        // turns; band 0 is then advanced here.
                        val carrier = MediaBridge.tableLookup(exhaustGain * crank / (2.0 * PI) + harmonicPhases[0]) * harmonicLevelsNow[0]
                        harmonicPhases[0] = (harmonicPhases[0] + harmonicSteps[0]).let { it - kotlin.math.floor(it) }
                        (sumHarmonics(1) + carrier) * 0.5555555555555556
                    }
                    }
                    // 0.75 uzerindeki genlik tanh ile yumusakca kirpilir.
                    var scaledSample = sample * ramp * outputScale
                    if (!scaledSample.isFinite()) {
                        scaledSample = 0.0
                    } else {
                        val limit = 0.75
                        val magnitude = abs(scaledSample)
                        if (magnitude > limit) {
                            // Magnitudes above 0.75 approach but never reach 1.0: 1.0 becomes
                            // 0.75+0.25×tanh(1) ≈ 0.94.
                            val shaped = limit + (1.0 - limit) * tanh((magnitude - limit) / (1.0 - limit))
                            scaledSample = if (scaledSample < 0.0) -shaped else shaped
                        }
                    }
                    // 32767 * 0.92
                    out[i + j] = (scaledSample * 30145.640000000003).toInt().toShort()
                }
                i += frames
            }
        }
    }

    // Motor tipini ve girisleri uygular; ses suruyorken tip degisimi ses sonuna ertelenir.
    fun update(inputs: EngineSoundParams, type: EngineType) {
        if (type != engineType) {
            if (rpm <= 0.001) { engineType = type; pendingMode = null; gear = 1 } else pendingMode = type
        } else {
            // Requesting the current type cancels a pending switch, so the fade turns back toward
            // the pedal target.
            pendingMode = null
        }
        pedalTarget = inputs.amplitude.takeIf { it.isFinite() }?.coerceIn(0.0, 1.0) ?: 0.0
        // Other targets change only while amplitude is above 0, so a fade-out keeps the last
        // values; inputs.load feeds throttleTarget and inputs.rpm feeds loadTarget.
        if (pedalTarget > 0.0) {
            speed = inputs.speed.takeIf { it.isFinite() }?.coerceIn(0.0, 250.0) ?: 0.0
            throttleTarget = inputs.load.takeIf { it.isFinite() }?.coerceIn(0.0, 1.0) ?: 0.0
            loadTarget = inputs.rpm.takeIf { it.isFinite() }?.coerceIn(0.0, 1.0) ?: 0.0
        }
    }

    // Nyquist'in %90'ini asan veya 0 Hz olan bandin seviyesi sifirlanir (aliasing onleme).
    fun setHarmonic(frequency: Double, level: Double, index: Int) {
        // Step in turns per sample: 240 Hz gives 0.01.
        harmonicSteps[index] = frequency / SAMPLE_RATE
        // Cutoff is 10800 Hz; the step is still stored so the phase keeps running.
        harmonicLevelsNow[index] = if (frequency > 0.0 && frequency < nyquistLimit * 0.9) level else 0.0
    }

    // start'tan itibaren aktif bantlari toplar ve fazlarini ilerletir.
    fun sumHarmonics(start: Int): Double {
        val count = harmonicCount
        var sum = 0.0
        for (index in start until count) {
            val level = harmonicLevelsNow[index]
            // Zero-level bands still advance, so they resume in phase when their level returns.
            if (level != 0.0) {
                sum += MediaBridge.tableLookup(harmonicPhases[index]) * level
            }
            var next = harmonicPhases[index] + harmonicSteps[index]
            if (next >= 1.0) {
                next -= kotlin.math.floor(next)
            }
            harmonicPhases[index] = next
        }
        return sum
    }

    companion object {
        private const val SAMPLE_RATE = 24000.0
        private const val RENDER_FRAMES = 32

        /**
         * Rpm per unit speed for gears 1 to 6; index 0 is unused because gear is coerced into
         * 1..6.
         */
        @JvmField
        val GEAR_RATIOS = doubleArrayOf(0.0, 110.0, 65.0, 45.0, 34.0, 27.0, 22.0)

        @JvmField
        val HARMONIC_MULTIPLES = doubleArrayOf(0.5, 1.0, 1.5, 2.0, 3.0, 4.0, 6.0, 8.0, 12.0, 16.0)

        @JvmField
        val HARMONIC_LEVELS = doubleArrayOf(0.22, 0.18, 0.14, 0.4, 0.18, 1.0, 0.3, 0.45, 0.2, 0.1)

        /**
         * (3.17 + 0.5 + 0.3) × 0.7 ≈ 2.78, giving about 0.36; 0.5 and 0.3 match the largest noise
         * term and the backfire factor.
         */
        @JvmField
        val HARMONIC_NORM = 1.0 / ((HARMONIC_LEVELS.sum() + 0.5 + 0.3) * 0.7)

        /**
         * One period in 2048 steps plus an entry 2048 equal to entry 0.
         */
        @JvmField
        val SINE_TABLE = FloatArray(2049) { sin(it * (2 * PI) / 2048).toFloat() }
    }
}
