// Stand-in for androidx.media3.transformer.ProgressHolder (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.transformer;

/** Receives the progress of an export, in percent. */
public final class ProgressHolder {
    public int progress;
}
