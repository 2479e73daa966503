// Library copies kept out of the build (listed in build-excludes.txt and the README): the kinds 19 to 22 and the last
// branch of DelegatedAction, bound function references that R8 merged into it from Compose UI: the focus invalidation
// pass over the queued focus-properties, focus-event and focus-target nodes (internal members of Modifier.Node and
// DelegatingNode), a focus requester's update while Inactive, AndroidComposeView's content-capture session, its focus
// clearing and a composition-local read. No app code builds DelegatedAction with these kinds; DelegatedAction keeps the
// app's kinds 0 to 18. Moved unchanged.
package app.transfer

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.focus.b_2
import app.capture.ContentCaptureApi30
import app.capture.ContentCaptureHolder
import app.capture.ContentCaptureSessions
import app.collection.EventQueue
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.node.DelegatingNode
import app.delegate.NodeChainUtils
import androidx.compose.ui.focus.FocusEventModifierNode
import app.focus.FocusNode
import androidx.compose.ui.focus.FocusStateImpl
import app.focus.FocusTraversal
import app.focus.FocusUtils
import androidx.compose.ui.Modifier.Node
import app.torvetro.ui2.DashboardComponents
import kotlin.jvm.internal.FunctionReferenceImpl

class DelegatedActionLibraryCopies : FunctionReferenceImpl, () -> Any? {

    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    override fun invoke(): Any? = when (this.kind) {
        19 -> {
            // Three passes in fixed order. Pass 1 collects FocusEventNodes under each queued
            // properties node into targetNodes (focusEventNode). Pass 2 reads that set to decide
            // which event nodes get an event now. Pass 3 refreshes the collected targets.
            val focusTraversal = this.receiver as FocusTraversal
            val focusProperties = focusTraversal.propertiesNodes
            val propertyElements = focusProperties.elements
            val propertyMetadata = focusProperties.metadata
            // Every metadata word but the last is scanned. Example: 3 words gives lastIndex 1, so
            // group 0 covers elements 0..7 and group 1 covers 8..14.
            val lastIndex = propertyMetadata.size - 2
            val focusEventNode = focusTraversal.targetNodes
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var word: Long = propertyMetadata[i]
                    // A group is skipped only when all eight control bytes read 0x80. A byte below
                    // 128 marks an occupied element.
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Evaluates to 7 only when i == lastIndex and to 8 otherwise, so the final
                        // group scans seven slots.
                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((word and 255) < 128) {
                                // Element index is group * 8 + slot; for example, group 2, slot 3
                                // gives 19.
                                val propertyNode = propertyElements[(i shl 3) + slot] as androidx.compose.ui.Modifier.Node
                                var node: androidx.compose.ui.Modifier.Node? = propertyNode.node
                                // Throws if node is null. Only attached nodes are searched.
                                if (node!!.attached) {
                                    var pending: EventQueue? = null
                                    while (node != null) {
                                        if (node is FocusEventModifierNode) {
                                            focusEventNode.add(node)
                                        } else if ((node.kindSet and 1024) != 0) {
                                            if (node is DelegatingNode) {
                                                var delegate: androidx.compose.ui.Modifier.Node? = node.delegate
                                                // One delegate carrying bit 1024 replaces node and
                                                // is re-examined without popping. With two or more,
                                                // node and every match are queued in pending and
                                                // popped in turn.
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 1024) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (pending == null) {
                                                                pending = EventQueue(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                            }
                                                            if (node != null) {
                                                                pending.add(node)
                                                                node = null
                                                            }
                                                            pending.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // Restart the loop with the single delegate rather
                                                // than popping.
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                        }
                                        // Next queued node; the walk ends when pop yields null.
                                        node = NodeChainUtils.pop(pending)
                                    }
                                    val root = propertyNode.node
                                    if (!root.attached) {
                                        throw IllegalStateException("visitChildren called on an unattached node")
                                    }
                                    // Depth-first search of descendants using an explicit stack,
                                    // last in first out.
                                    val stack = EventQueue(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                    val firstChild = root.child
                                    // With no child in root's own chain, the search starts from
                                    // root's children instead.
                                    if (firstChild == null) {
                                        NodeChainUtils.addChildren(stack, root)
                                    } else {
                                        stack.add(firstChild)
                                    }
                                    while (stack.isNotEmpty()) {
                                        var current: androidx.compose.ui.Modifier.Node = stack.removeAt(stack.size - 1) as androidx.compose.ui.Modifier.Node
                                        // No node below carries bit 1024 in this chain, so its
                                        // children are pushed instead.
                                        if ((current.childKindSet and 1024) == 0) {
                                            NodeChainUtils.addChildren(stack, current)
                                        } else {
                                            // Walks down the chain to the first node carrying bit
                                            // 1024, visits it and its delegates, then stops this
                                            // branch without descending below it.
                                            while (true) {
                                                if ((current.kindSet and 1024) != 0) {
                                                    var innerPending: EventQueue? = null
                                                    var visited: androidx.compose.ui.Modifier.Node? = current
                                                    // Same delegate expansion as for the root node
                                                    // above.
                                                    while (visited != null) {
                                                        if (visited is FocusEventModifierNode) {
                                                            focusEventNode.add(visited)
                                                        } else if ((visited.kindSet and 1024) != 0) {
                                                            if (visited is DelegatingNode) {
                                                                var innerDelegate: androidx.compose.ui.Modifier.Node? = visited.delegate
                                                                var innerCount = 0
                                                                while (innerDelegate != null) {
                                                                    if ((innerDelegate.kindSet and 1024) != 0) {
                                                                        innerCount++
                                                                        if (innerCount == 1) {
                                                                            visited = innerDelegate
                                                                        } else {
                                                                            if (innerPending == null) {
                                                                                innerPending = EventQueue(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                                            }
                                                                            if (visited != null) {
                                                                                innerPending.add(visited)
                                                                                visited = null
                                                                            }
                                                                            innerPending.add(innerDelegate)
                                                                        }
                                                                    }
                                                                    innerDelegate = innerDelegate.child
                                                                }
                                                                if (innerCount == 1) {
                                                                    continue
                                                                }
                                                            }
                                                        }
                                                        visited = NodeChainUtils.pop(innerPending)
                                                    }
                                                    break
                                                }
                                                current = current.child ?: break
                                            }
                                        }
                                    }
                                }
                            }
                            // Shifts the next control byte into the low eight bits.
                            word = word shr 8
                        }
                        // A group with fewer than eight slots is the last one, so the scan ends
                        // here.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            // Each set is cleared after its pass, so the final checks catch only nodes added
            // later.
            focusProperties.clear()
            // Pass 2: for each queued event node, find the FocusEventNodes in its chain and
            // descendants.
            val focusEventModifierLocal = focusTraversal.eventNodes
            val eventElements = focusEventModifierLocal.elements
            val eventMetadata = focusEventModifierLocal.metadata
            val lastIndex2 = eventMetadata.size - 2
            val focusTargetModifierLocal = focusTraversal.changedTargets
            if (lastIndex2 >= 0) {
                var groupIndex = 0
                while (true) {
                    var word: Long = eventMetadata[groupIndex]
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((groupIndex - lastIndex2).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((word and 255) < 128) {
                                val focusTargetNode = eventElements[(groupIndex shl 3) + slot] as FocusNode
                                val eventNode = focusTargetNode as androidx.compose.ui.Modifier.Node
                                var node: androidx.compose.ui.Modifier.Node? = eventNode.node
                                val attached = node!!.attached
                                val inactive = FocusStateImpl.Inactive
                                if (attached) {
                                    var pending: EventQueue? = null
                                    // multipleTargets becomes true on the second target found.
                                    // lastTarget holds the most recent one.
                                    var multipleTargets = false
                                    var needsEvent = true
                                    var lastTarget: FocusEventModifierNode? = null
                                    while (node != null) {
                                        if (node is FocusEventModifierNode) {
                                            val target = node
                                            if (lastTarget != null) {
                                                multipleTargets = true
                                            }
                                            // A target already in targetNodes is deferred to pass
                                            // 3 through changedTargets, and this node gets no
                                            // event now.
                                            if (focusEventNode.contains(target)) {
                                                focusTargetModifierLocal.add(target)
                                                needsEvent = false
                                            }
                                            lastTarget = target
                                        } else if ((node.kindSet and 1024) != 0) {
                                            if (node is DelegatingNode) {
                                                var delegate: androidx.compose.ui.Modifier.Node? = node.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 1024) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (pending == null) {
                                                                pending = EventQueue(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                            }
                                                            if (node != null) {
                                                                pending.add(node)
                                                                node = null
                                                            }
                                                            pending.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                        }
                                        node = NodeChainUtils.pop(pending)
                                    }
                                    val root = eventNode.node
                                    if (!root.attached) {
                                        throw IllegalStateException("visitChildren called on an unattached node")
                                    }
                                    val stack = EventQueue(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                    val firstChild = root.child
                                    if (firstChild == null) {
                                        NodeChainUtils.addChildren(stack, root)
                                    } else {
                                        stack.add(firstChild)
                                    }
                                    while (stack.isNotEmpty()) {
                                        var current: androidx.compose.ui.Modifier.Node = stack.removeAt(stack.size - 1) as androidx.compose.ui.Modifier.Node
                                        if ((current.childKindSet and 1024) == 0) {
                                            NodeChainUtils.addChildren(stack, current)
                                        } else {
                                            while (true) {
                                                if ((current.kindSet and 1024) != 0) {
                                                    var innerPending: EventQueue? = null
                                                    var visited: androidx.compose.ui.Modifier.Node? = current
                                                    while (visited != null) {
                                                        if (visited is FocusEventModifierNode) {
                                                            val target = visited
                                                            if (lastTarget != null) {
                                                                multipleTargets = true
                                                            }
                                                            if (focusEventNode.contains(target)) {
                                                                focusTargetModifierLocal.add(target)
                                                                needsEvent = false
                                                            }
                                                            lastTarget = target
                                                        } else if ((visited.kindSet and 1024) != 0) {
                                                            if (visited is DelegatingNode) {
                                                                var innerDelegate: androidx.compose.ui.Modifier.Node? = visited.delegate
                                                                var innerCount = 0
                                                                while (innerDelegate != null) {
                                                                    if ((innerDelegate.kindSet and 1024) != 0) {
                                                                        innerCount++
                                                                        if (innerCount == 1) {
                                                                            visited = innerDelegate
                                                                        } else {
                                                                            if (innerPending == null) {
                                                                                innerPending = EventQueue(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                                            }
                                                                            if (visited != null) {
                                                                                innerPending.add(visited)
                                                                                visited = null
                                                                            }
                                                                            innerPending.add(innerDelegate)
                                                                        }
                                                                    }
                                                                    innerDelegate = innerDelegate.child
                                                                }
                                                                if (innerCount == 1) {
                                                                    continue
                                                                }
                                                            }
                                                        }
                                                        visited = NodeChainUtils.pop(innerPending)
                                                    }
                                                    break
                                                }
                                                current = current.child ?: break
                                            }
                                        }
                                    }
                                    // Zero targets give Inactive, one gives its own state, and
                                    // several give FocusUtils.stateOf for this node.
                                    if (needsEvent) {
                                        focusTargetNode.onFocusEvent(
                                            if (multipleTargets) FocusUtils.stateOf(focusTargetNode)
                                            else lastTarget?.focusState() ?: inactive
                                        )
                                    }
                                } else {
                                    // A detached event node always receives Inactive.
                                    focusTargetNode.onFocusEvent(inactive)
                                }
                            }
                            word = word shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (groupIndex == lastIndex2) {
                        break
                    }
                    groupIndex++
                }
            }
            focusEventModifierLocal.clear()
            // Pass 3 reads changedTargets from pass 2, so it must run after it.
            val targetElements = focusEventNode.elements
            val targetMetadata = focusEventNode.metadata
            val lastIndex3 = targetMetadata.size - 2
            if (lastIndex3 >= 0) {
                var groupIndex = 0
                while (true) {
                    var word: Long = targetMetadata[groupIndex]
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((groupIndex - lastIndex3).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((word and 255) < 128) {
                                val target = targetElements[(groupIndex shl 3) + slot] as FocusEventModifierNode
                                if (target.attached) {
                                    // The state is captured before refreshState so a change can be
                                    // detected.
                                    val previousState = target.focusState()
                                    target.refreshState()
                                    // Notifies on a state change, or when pass 2 held back this
                                    // target's event.
                                    if (previousState != target.focusState() || focusTargetModifierLocal.contains(target)) {
                                        FocusUtils.refreshEventNodes(target)
                                    }
                                }
                            }
                            word = word shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (groupIndex == lastIndex3) {
                        break
                    }
                    groupIndex++
                }
            }
            focusEventNode.clear()
            focusTargetModifierLocal.clear()
            // Runs after all three sets are cleared. Anything it or the passes queued late makes
            // the checks below fail and throw.
            focusTraversal.onComplete.invoke()
            if (!focusProperties.isEmpty()) {
                DashboardComponents.fail("Unprocessed FocusProperties nodes")
                throw NullPointerException()
            }
            if (!focusEventModifierLocal.isEmpty()) {
                DashboardComponents.fail("Unprocessed FocusEvent nodes")
                throw NullPointerException()
            }
            if (!focusEventNode.isEmpty()) {
                DashboardComponents.fail("Unprocessed FocusTarget nodes")
                throw NullPointerException()
            }
            Unit
        }
        20 -> {
            val focusUpdate = this.receiver as b_2
            // c runs only while f reports Inactive.
            if (focusUpdate.f.focusState() == FocusStateImpl.Inactive) {
                focusUpdate.c.invoke()
            }
            Unit
        }
        21 -> {
            val view = this.receiver as View
            // The importance setter is only called on API 30 and above.
            if (Build.VERSION.SDK_INT >= 30) {
                ContentCaptureApi30.setImportance(view, 1)
            }
            val session: ContentCaptureSession? = ContentCaptureSessions.sessionOf(view)
            // Returns null when the view has no content capture session.
            if (session != null) ContentCaptureHolder(session, view) else null
        }
        22 -> {
            val androidComposeView = this.receiver as AndroidComposeView
            // Clears focus only when the view or a descendant holds it.
            if (androidComposeView.isFocused || androidComposeView.hasFocus()) {
                androidComposeView.clearFocus()
            }
            Unit
        }
        else -> {
            // Any unlisted kind lands here and requires an AndroidComposeView receiver; otherwise
            // the cast throws ClassCastException.
            val androidComposeView = this.receiver as AndroidComposeView
            androidComposeView.currentValue()
        }
    }
}
