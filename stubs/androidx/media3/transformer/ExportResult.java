// Stand-in for androidx.media3.transformer.ExportResult (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.transformer;

/** What an export produced; exportException is set when it failed. */
public final class ExportResult {
    public final ExportException exportException;

    ExportResult(ExportException exportException) {
        this.exportException = exportException;
    }
}
