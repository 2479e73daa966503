package app.dashboard

/** The dashboard's named boxes under the name the panel frame drawing uses. */
typealias WidgetLayout = DashboardLayout
