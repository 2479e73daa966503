/*
 * Declares an enum with exactly three modes: PARK, SURUS and GERI.
 */
package app.torvetro.arac.byd

enum class OkumaKipi { PARK, SURUS, GERI }
