/*
 * Holds one probe measurement (time, frame count, code, target frame rate and decoder error time)
 * as an immutable value, with equality, hashing and a labelled string over all five fields.
 */
package app.transfer

/**
 * The frames and errorsMs arguments are stored as squareCount and decoderErrorMs.
 */
class ProbeRequest(timeMs: Long, frames: Long, code: String, fps: Int, errorsMs: Long) {
    @JvmField
    val timeMs: Long = timeMs
    @JvmField
    val squareCount: Long = frames
    @JvmField
    val code: String = code
    @JvmField
    val targetFps: Int = fps
    @JvmField
    val decoderErrorMs: Long = errorsMs

    /**
     * Equal only when all five fields match; the String code is compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProbeRequest) {
            return false
        }
        val that = other
        if (this.code != that.code) {
            return false
        }
        if (this.timeMs != that.timeMs) {
            return false
        }
        if (this.squareCount != that.squareCount) {
            return false
        }
        if (this.targetFps != that.targetFps) {
            return false
        }
        return this.decoderErrorMs == that.decoderErrorMs
    }

    /**
     * Combines the same five fields as equals with the usual multiplier of 31, so equal probes
     * hash alike.
     */
    override fun hashCode(): Int {
        var result2 = this.code.hashCode()
        result2 = result2 * 31 + this.timeMs.hashCode()
        result2 = result2 * 31 + this.squareCount.hashCode()
        result2 = result2 * 31 + this.targetFps.hashCode()
        return result2 * 31 + this.decoderErrorMs.hashCode()
    }

    /**
     * The labels printed differ from the property names.
     */
    override fun toString(): String {
        return "Gozlem(kod=" + this.code + ", zamanMs=" + this.timeMs + ", kare=" + this.squareCount + ", hedefFps=" + this.targetFps + ", kodlayiciHataMs=" + this.decoderErrorMs + ")"
    }
}
