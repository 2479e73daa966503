package app.recording

/** The copy profile VideoExportJob encodes with: output [ProfileCopy.height], [bitrate] and whether audio goes to AAC. */
typealias EncoderSettings = ProfileCopy

/** Video bit rate of the copy (bit/s). */
val ProfileCopy.bitrate: Int get() = result

/** True when the copy's audio is encoded as AAC. */
val ProfileCopy.aac: Boolean get() = full
