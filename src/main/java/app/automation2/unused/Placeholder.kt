package app.automation2.unused

/** The type ForwardingLambda imports from this package; it uses nothing of it, so it has no members. */
class Placeholder
