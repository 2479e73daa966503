package app.torvetro.settings

/** The option buttons' style: the button style the appearance page stores under "dugmeStili". */
typealias OptionStyle = app.torvetro.ui2.ApiClient
