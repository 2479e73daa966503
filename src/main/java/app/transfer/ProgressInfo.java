package app.transfer;

public final class ProgressInfo {
    public final String id;
    public final String title;
    public final long size;
    public final String url;
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * The callback is only stored here and is never invoked by this class.
     */
    public ProgressInfo(String str, String str2, long j, String str3, kotlin.jvm.functions.Function0 function0) {
        this.id = str;
        this.title = str2;
        this.size = j;
        this.url = str3;
        this.callback = function0;
    }

    // The same answer under the names the dispatcher reads (PrepareStatus): status, error, sha256
    // and what runs once the answer is sent.
    public final String getStatus() {
        return this.id;
    }

    public final String getError() {
        return this.title;
    }

    public final String getSha256() {
        return this.url;
    }

    public final kotlin.jvm.functions.Function0 getOnSent() {
        return this.callback;
    }
}
