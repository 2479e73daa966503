package app.recording

/**
 * Why the BYD recordings cannot be listed, in the order the checks run: no SD card, no
 * Recorder/Normal folder, a folder that cannot be read, or no recordings. The text of each is
 * "bk.engel." + its name.
 */
enum class ErrorKind {
    SD_YOK,
    KLASOR_YOK,
    OKUNAMIYOR,
    BOS,
}
