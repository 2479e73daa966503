package app.dial;

/** Anlık görünümü veren soyut kaynak. */
public abstract class DataSource2 {
    /**
     * Each implementation decides how the current appearance is produced.
     */
    public abstract Appearance getSnapshot();
}
