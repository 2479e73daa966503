package app.dial

/** A design part's "show_when" condition: Flag, ValueMatch, Below, Above, All or AnyOf. */
abstract class Condition
