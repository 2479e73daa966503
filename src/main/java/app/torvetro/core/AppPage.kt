package app.torvetro.core

/** SettingsSectionBuilder's name for the system tab's sub-pages (its assistant row opens YARDIMCI). */
typealias AppPage = app.climate.theme.RunMode
