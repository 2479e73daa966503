package util

import java.util.Collections

/** kotlin.collections.listOf(element): an immutable list of one element. */
fun <T> singletonListOf(value: T): List<T> = Collections.singletonList(value)
