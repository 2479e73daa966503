package app.nobet

/**
 * One report window of sentry counters that DeviceHealthSampler collects and packs ("nobet" in its
 * report): detection frame times, eyelash (channel crop) frame times, skipped crops, dropped
 * filling boxes, load waits, moving frames and changed pixels per quadrant. FrameProcessor counts
 * into it under the English names, always inside synchronized(DeviceHealthSampler).
 */
class FrameStats {
    /** Detection time per frame (ms), at most 120 per window. */
    val kare = ArrayList<Long>()

    /** Eyelash-crop detection time per frame (ms), at most 120 per window. */
    val gpuKare = ArrayList<Long>()

    /** Channel crops skipped because no calibration was there ("kirpikAtlanan"). */
    var gpuAtlanan = 0

    /** Crop boxes dropped for filling the whole channel ("dolduranAtilan"). */
    var dolduranAtilan = 0

    /** Frames that waited for load, and the last reason (at most 16 characters). */
    var yukBekleme = 0
    var sonYukNedeni: String? = null

    /** Frames with at least one quadrant of 30 or more changed pixels ("hareketKare"). */
    var durum = 0

    /** Changed pixels summed per quadrant of the 80x80 frame ("ceyrekPx"). */
    val cerceveSuresi = LongArray(4)

    /** FrameProcessor's name for [cerceveSuresi]. */
    val blockTotals: LongArray get() = cerceveSuresi

    /** FrameProcessor's name for [durum]. */
    var motionFrames: Int
        get() = durum
        set(value) {
            durum = value
        }

    /** FrameProcessor's name for [gpuAtlanan]. */
    var calibrationSkips: Int
        get() = gpuAtlanan
        set(value) {
            gpuAtlanan = value
        }

    /** FrameProcessor's name for [dolduranAtilan]. */
    var detectedBoxes: Int
        get() = dolduranAtilan
        set(value) {
            dolduranAtilan = value
        }
}
