package app.transfer

/** A small cover's modification time and size when it was hashed, and that hash. */
class LoadedExtras(val stamp: Long, val size: Long, val hash: String)
