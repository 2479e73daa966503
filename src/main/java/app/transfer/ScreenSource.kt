package app.transfer

/** A screen picture source the screen session gets from its factory. */
interface ScreenSource
