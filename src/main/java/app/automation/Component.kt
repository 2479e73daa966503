package app.automation

/** How an HTTP response is handled: success, try again, or give up. */
enum class Component { BASARI, YENIDEN, VAZGEC }
