// Stand-in for androidx.media3.extractor.PositionHolder (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.extractor;

/** Holds the position an extractor asks to read from next. */
public final class PositionHolder {
    public long position;
}
