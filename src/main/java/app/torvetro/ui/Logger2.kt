package app.torvetro.ui

/**
 * A section of a partition layout under the name of the list-key lambda that reads it
 * (MultiActionFunction kind 8: a section's key is its content's key, as Layout2 writes it).
 */
typealias Logger2 = Partition
