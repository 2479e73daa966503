package app.torvetro.panel

/** One readout a dial can show, as a row of the dial's readout list. */
typealias SelectableItem = app.dashboard.DashboardItem
