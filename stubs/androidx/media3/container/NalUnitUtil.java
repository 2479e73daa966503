// Stand-in for androidx.media3.container.NalUnitUtil (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.container;

public final class NalUnitUtil {
    /** The four-byte start code that precedes a NAL unit in an Annex B stream. */
    public static final byte[] NAL_START_CODE = new byte[] {0, 0, 0, 1};

    private NalUnitUtil() {
    }
}
