package app.torvetro.ui

/**
 * The layout editor's side panels that ModeSelectAction toggles (choosing the open one again
 * closes it): context, catalog, top strip, partition and template, in the order of its modes.
 */
enum class ProjectKind {
    BAGLAM,
    KATALOG,
    UST_SERIT,
    BOLME,
    SABLON,
}
