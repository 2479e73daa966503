package app.display

/**
 * The home screen's display choices, handed through the greeting header to its area bodies. No file shows
 * what it holds (GreetingHeader only passes it on), so it holds nothing yet.
 */
class DisplayConfig
