package app.support
