package app.transfer

/** Horizontal alignment of overlay text. */
enum class Alignment { SOL, ORTA }
