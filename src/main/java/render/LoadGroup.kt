package render

/** Which drawing loop a frame sample comes from. */
enum class LoadGroup { CIZICI }
