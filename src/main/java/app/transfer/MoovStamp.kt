package app.transfer

/** A clip file's modification time and length when its moov box was read, and what was read. */
class MoovStamp(val lastModified: Long, val length: Long, val info: TimeRange?)
