package yardimci

/** The phase of an automatic helper start over local ADB. */
enum class AdbAsama { MEVCUT, BAGLAN }
