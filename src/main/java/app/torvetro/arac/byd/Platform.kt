/*
 * Platform variants: DILINK3, DILINK5, and BILINMIYOR as the unknown case.
 */
package app.torvetro.arac.byd

enum class Platform {
    DILINK3,
    DILINK5,
    BILINMIYOR,
}
