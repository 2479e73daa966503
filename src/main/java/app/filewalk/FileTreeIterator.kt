/*
 * Walks a file tree or drops repeated items, depending on which constructor ran. The mode field
 * picks the branch in computeNext, and state and config hold different types in each mode. In tree
 * mode, state is a stack of per-directory states. Each computeNext asks the top state for its next
 * file. It pops exhausted states, pushes a new state for each child directory, and emits files and
 * the directory that owns the top state. The order within a directory comes from the WalkDirection
 * stored in the sequence.
 */
package app.filewalk

import java.io.File
import java.util.ArrayDeque
import java.util.HashSet

@Suppress("UNCHECKED_CAST")
class FileTreeIterator : AbstractIterator<Any?> {
    val state: Any
    val config: Any
    // 0 = dosya ağacı durum yığını · 1 = tekrarsız geçiş (config = görülen öğeler)
    val mode: Int

    constructor(config: FileTreeSequence) {
        mode = 0
        state = ArrayDeque<WalkState>()
        this.config = config
        val file = config.source as File
        if (file.isDirectory) {
            (state as ArrayDeque<WalkState>).push(newDirectoryState(file))
        } else if (file.isFile) {
            (state as ArrayDeque<WalkState>).push(FileLeaf(file))
        } else {
            // A path that is neither a directory nor a file, such as a missing one, ends the
            // iterator before any element.
            done()
        }
    }

    constructor(source: Iterator<Any?>) {
        mode = 1
        state = source
        config = HashSet<Any?>()
    }

    override fun computeNext() {
        when (mode) {
            0 -> {
                var nextFile: File? = null
                val stack = state as ArrayDeque<WalkState>
                while (true) {
                    val topState = stack.peek()
                    if (topState == null) {
                        nextFile = null
                        break
                    }
                    nextFile = topState.nextFile()
                    // An exhausted state is popped and the loop asks its parent for its next
                    // entry; an empty stack ends iteration.
                    if (nextFile == null) {
                        stack.pop()
                    } else if (nextFile == topState.file || !nextFile.isDirectory) {
                        break
                    } else if (stack.size >= Int.MAX_VALUE) {
                        break
                    } else {
                        // The child directory's state goes on top, so its entries come before the
                        // parent's remaining children; a top-down state then returns the directory
                        // itself first, which the equality check emits.
                        stack.push(newDirectoryState(nextFile))
                    }
                }
                if (nextFile != null) {
                    setNext(nextFile)
                } else {
                    done()
                }
            }
            else -> {
                val items = state as Iterator<Any?>
                val visited = config as HashSet<Any?>
                // Emits the first item not seen before by equals/hashCode, so a, b, a, c yields a,
                // b, c; the set keeps every emitted item for the iterator's whole life.
                while (items.hasNext()) {
                    val next = items.next()
                    if (visited.add(next)) {
                        setNext(next)
                        return
                    }
                }
                done()
            }
        }
    }

    /**
     * Valid only in tree mode: config must be the FileTreeSequence and its extra a WalkDirection,
     * otherwise the casts throw.
     */
    fun newDirectoryState(dir: File): FileTreeState {
        val dirState = when ((config as FileTreeSequence).extra as WalkDirection) {
            WalkDirection.TOP_DOWN -> TopDownDirectoryState(this, dir)
            WalkDirection.BOTTOM_UP -> BottomUpDirectoryState(this, dir)
        }
        return dirState
    }
}
