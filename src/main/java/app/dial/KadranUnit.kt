package app.dial

/**
 * Which parts of a dial file [CarDashboard.Dashboard] draws: [TUM] all of them, [ALT] the lower set,
 * the parts under the file's map or app window (all parts when it has none).
 */
enum class KadranUnit { TUM, ALT }
