package app.dashboard;

/** What FreezeWatchdog finds when the dial has not drawn in time: waiting, frames still coming, or frozen. */
public enum RunState {
    BEKLE,
    KARE_AKIYOR,
    DONMA
}
