package app.dial

/**
 * Icon outlines (24-unit grid) of the asset kinds drawn as icons rather than images; the two known
 * kinds are images, so no kind has an icon yet.
 */
val zoneIcons: Map<AssetKind, String> = emptyMap()
