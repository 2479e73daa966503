package app.torvetro.arac.gosterge;

/**
 * One file of a Qt resource (RCC) bundle as RccQmlPatcher.readRccEntries collects it: the tree
 * entry's flags (0x01 zlib-compressed data, 0x04 zstd-compressed data), its locale (language and
 * country codes, 0 for the default) and the data bytes that follow the 4-byte length in the data
 * section, as stored (still compressed when a flag says so).
 */
public final class TranslateEntry {
    public final int flags;
    public final int language;
    public final int country;
    public final byte[] data;

    public TranslateEntry(int flags, int language, int country, byte[] data) {
        this.flags = flags;
        this.language = language;
        this.country = country;
        this.data = data;
    }
}
