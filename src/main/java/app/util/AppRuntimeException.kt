package app.util

/**
 * The runtime error thrown where the compiled code reaches a point it never should: kind 0 after a
 * collection that never ends normally returned, or a `when` without a matching branch.
 */
class AppRuntimeException(val kind: Int) : RuntimeException(
    if (kind == 0) "unreachable: a never-ending call returned or no branch matched" else "unreachable ($kind)"
)
