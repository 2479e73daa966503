package app.torvetro.ui

/**
 * A road-scene image pack. Only BitrateMeter's member is written here: [extras], the pack's entries
 * keyed by level (a level without an entry is not offered). CachedBitmapLoader's members (images,
 * sourceName, revision, openStream, bitmapCache) are part A's to add.
 */
class ImageCache(val extras: Map<Level2, Any>)
