package input

/** An immutable one-element list (java.util.Collections.singletonList). */
fun <T> singletonListOf(element: T): List<T> = java.util.Collections.singletonList(element)
