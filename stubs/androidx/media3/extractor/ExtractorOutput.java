// Stand-in for androidx.media3.extractor.ExtractorOutput (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.extractor;

/** Receives the tracks an extractor finds (called members only). */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();
}
