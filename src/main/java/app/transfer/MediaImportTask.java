/*
 * Deferred job that looks up a clip by hex id through the dispatcher's source, cast to
 * ClipRepository, and returns a ProgressInfo. Both kinds answer 'gecersiz' for an id that is not
 * hex and 'desteklenmiyor' when the exporter they need is absent. Kind 0 reads the request as
 * TextOnly, uses exporter and requires the clip's 'durum' state file. Any other kind reads a Note,
 * uses fallbackLookup, accepts a clip that has either a state file or a catalog entry, and passes
 * the note's label on to export.
 */
package app.transfer;

public final class MediaImportTask implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;

    public final CommandDispatcher owner;

    public final CodedResult request;

    public MediaImportTask(CommandDispatcher commandDispatcher, CodedResult request, int kind) {
        this.kind = kind;
        this.owner = commandDispatcher;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        ProgressInfo progressInfo;
        switch (this.kind) {
            case 0: {
                Listener listener = this.owner.source;
                String str = ((TextOnly) this.request).text;
                // The cast throws if the source is not a ClipRepository.
                ClipRepository clipRepository = (ClipRepository) listener;
                if (!RtcUtil.isHexId(str)) {
                    progressInfo = new ProgressInfo(null, "gecersiz", 0L, "", null);
                } else {
                    MediaExporter mediaExporter = clipRepository.exporter;
                    if (mediaExporter == null) {
                        progressInfo = new ProgressInfo(null, "desteklenmiyor", 0L, "", null);
                    } else if (!clipRepository.storage.resolve(str, "durum").isFile()) {
                        // Known clips without a state file are reported as unsupported rather than missing.
                        String status = clipRepository.catalog.contains(str) ? "desteklenmiyor" : "yok";
                        progressInfo = new ProgressInfo(null, status, 0L, "", null);
                    } else {
                        // Only a clip with a state file gets here, and no label is passed.
                        progressInfo = mediaExporter.export(str, null);
                    }
                }
                return progressInfo;
            }
            default: {
                Listener listener = this.owner.source;
                Note note = (Note) this.request;
                String str = note.text;
                ClipRepository clipRepository = (ClipRepository) listener;
                clipRepository.getClass();
                if (!RtcUtil.isHexId(str)) {
                    progressInfo = new ProgressInfo(null, "gecersiz", 0L, "", null);
                } else {
                    MediaExporter mediaExporter = clipRepository.fallbackLookup;
                    if (mediaExporter == null) {
                        progressInfo = new ProgressInfo(null, "desteklenmiyor", 0L, "", null);
                    } else if (!clipRepository.storage.resolve(str, "durum").isFile() && !clipRepository.catalog.contains(str)) {
                        progressInfo = new ProgressInfo(null, "yok", 0L, "", null);
                    } else {
                        progressInfo = mediaExporter.export(str, note.label);
                    }
                }
                return progressInfo;
            }
        }
    }
}
