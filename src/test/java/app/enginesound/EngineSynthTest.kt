package app.enginesound

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.abs

/** Synthetic engine sound: the pedal makes a bounded tone, a type change waits for the sound to wind down, release fades to silence. */
class EngineSynthTest {
    private val block = ShortArray(480) // one 20 ms block, as the player writes it

    private fun EngineSynth.peak(blocks: Int): Int {
        var peak = 0
        repeat(blocks) { renderPcm(block); peak = maxOf(peak, block.maxOf { abs(it.toInt()) }) }
        return peak
    }

    @Test
    fun pedalTypeChangeAndRelease() {
        val synth = EngineSynth()
        synth.update(EngineSoundParams.SILENT, EngineType.ELEKTRIK)
        assertEquals(0, synth.peak(5))

        val drive = EngineSoundParams(60.0, 0.5, 0.0, 0.8)
        synth.update(drive, EngineType.ELEKTRIK)
        assertTrue(synth.peak(25) in 2_000..30_145)

        synth.update(drive, EngineType.V8)
        assertEquals(EngineType.ELEKTRIK, synth.engineType) // still sounding: the switch waits
        synth.peak(10)
        assertEquals(EngineType.V8, synth.engineType)
        synth.update(drive, EngineType.V8)
        assertTrue(synth.peak(25) in 2_000..30_145)

        synth.update(EngineSoundParams.SILENT, EngineType.V8)
        synth.peak(40)
        assertEquals(0, synth.peak(1))
    }
}
