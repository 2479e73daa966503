package app.transfer

/**
 * Sort order of telemetry rows. Kind 1 (the only kind the side-file reader asks for) orders the
 * rows by their time in the clip, earliest first.
 */
class OrderComparator(val kind: Int) : Comparator<TelemetrySample> {
    override fun compare(first: TelemetrySample, second: TelemetrySample): Int =
        first.a.compareTo(second.a)
}
