/*
 * Adds a quality string to a CodedResult created from the profile code.
 */
package app.transfer

class QualityLevel(profile: Int, kalite: String) : CodedResult(profile) {
    val quality: String = kalite
}
