package app.torvetro.arac.gosterge

/** The cluster helper link under the name the settings' park card uses (its state: ConnectionState). */
typealias GaugeLink = GaugeAssistController
