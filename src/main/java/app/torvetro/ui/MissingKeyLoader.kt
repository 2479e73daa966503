package app.torvetro.ui
