package app.transfer;

public final class ProgressInfo {
    public final String id;
    public final String title;
    public final long size;
    public final String url;
    public final O3.a_2 callback;

    /**
     * The callback is only stored here and is never invoked by this class.
     */
    public ProgressInfo(String str, String str2, long j, String str3, O3.a_2 function0) {
        this.id = str;
        this.title = str2;
        this.size = j;
        this.url = str3;
        this.callback = function0;
    }
}
