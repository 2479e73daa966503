/*
 * Edits and checks condition trees without mutating them. An edit walks an index path from the
 * root and copies the groups along it. It returns null when the path, the node kind or a size
 * limit rejects the change. The limits are 8 items per group, 16 leaves per tree and depth 3 for
 * or-branches. validate reports problems instead of rejecting them. simplify flattens nested
 * groups before buildStyledResult turns a tree back into a rule.
 */
package app.automation2

import app.automation.AutomationRule
import app.automation.Condition as RecordedAction
import kotlin.jvm.internal.Ref

object TreeOps {
    /**
     * A leaf has depth 0 and each group adds one to its deepest child. An empty group is therefore
     * 1, and a group holding a group of leaves is 2.
     */
    fun depth(k: Condition): Int = when (k) {
        is Leaf -> 0
        is Group -> 1 + (k.items.maxOfOrNull { depth(it) } ?: 0)
    }

    fun countLeaves(k: Condition): Int = when (k) {
        is Leaf -> 1
        is Group -> k.items.sumOf { countLeaves(it) }
    }

    /**
     * Leaves come out in depth-first order, the same order collectPaths and validate's counter
     * use.
     */
    fun collectLeaves(k: Condition): List<RecordedAction> = when (k) {
        is Leaf -> listOf(k.condition)
        is Group -> k.items.flatMap { collectLeaves(it) }
    }

    /**
     * Appends the path of each leaf, depth first. For example, Group[Leaf, Group[Leaf]] with an
     * empty start path yields [0] and [1, 0].
     */
    fun collectPaths(out: MutableList<List<Int>>, k: Condition, path: List<Int>) {
        when (k) {
            is Leaf -> out.add(path)
            is Group -> k.items.forEachIndexed { index, child -> collectPaths(out, child, path + index) }
        }
    }

    /**
     * An empty group counts as holding only leaves, so buildStyledResult turns it into an empty
     * condition list.
     */
    fun hasOnlyLeaves(g: Group): Boolean = g.items.all { it is Leaf }

    /**
     * An index out of range, or a step into a leaf, yields null. An empty path returns the root
     * itself.
     */
    fun resolvePath(kok: Group, yol: List<Int>): Condition? {
        var current: Condition = kok
        for (i in yol) current = (current as? Group)?.items?.getOrNull(i) ?: return null
        return current
    }

    /**
     * Recurses to the target, then rebuilds each ancestor on a copied item list with the new child
     * at its index. If islem returns null or the path is bad, the null passes upward and the whole
     * edit fails.
     */
    fun transformAt(k: Condition, yol: List<Int>, islem: (Condition) -> Condition?): Condition? {
        if (yol.isEmpty()) return islem(k)
        val g = k as? Group ?: return null
        val i = yol.first()
        val hedef = g.items.getOrNull(i) ?: return null
        val yeniHedef = transformAt(hedef, yol.drop(1), islem) ?: return null
        return g.copy(items = g.items.toMutableList().also { it[i] = yeniHedef })
    }

    // İşlem yalnız grup düğümlerine uygulanır; hedef yapraksa sonuç null olur.
    fun applyAt(kok: Group, list: List<Int>, islem: (Group) -> Group?): Group? =
        transformAt(kok, list) { if (it is Group) islem(it) else null } as? Group

    /**
     * Replaces the leaf at path with a new Leaf holding rule. A group at that path gives null.
     */
    fun removeCondition(kok: Group, path: MutableList<Int>, rule: RecordedAction): Group? = transformAt(kok, path, { if (it is Leaf) Leaf(rule) else null }) as? Group

    /**
     * Removes the child at the last index from its parent group, then drops empty groups anywhere
     * in the tree while keeping the root itself. An empty path returns null. An index past the end
     * removes nothing and still returns the tree.
     */
    fun pruneAt(kok: Group, path: MutableList<Int>): Group? {
        if (path.isEmpty()) return null
        val parentPath = path.dropLast(1)
        val index = path.last()
        val group = applyAt(kok, parentPath) { g -> g.copy(items = g.items.filterIndexed { i, _ -> i != index }) } ?: return null
        return removeEmptyGroups(group)
    }

    /** Removes the item at [path], as [pruneAt]. */
    fun remove(kok: Group, path: List<Int>): Group? = pruneAt(kok, path.toMutableList())

    /**
     * Rejected when the tree already has 16 leaves or the target group already has 8 items.
     */
    fun addCondition(kok: Group, yol: List<Int>, rule: RecordedAction): Group? {
        if (countLeaves(kok) >= 16) return null
        return applyAt(
            kok,
            yol
        ) { g -> if (g.items.size < 8) g.copy(items = g.items + Leaf(rule)) else null }
    }

    // Yeni "veya" dalı hedefin iki düzey altına iner; toplam derinlik 3'ü aşamaz.
    fun addOrBranch(kok: Group, path: List<Int>, rule: RecordedAction): Group? {
        if ("veya" !in CONNECTIVES) return null
        // Path [2] gives 1 + 2 = 3 and passes. Path [2, 0] gives 4 and is refused, so only the
        // root or its direct children can take a branch.
        if (path.size + 2 > 3) return null
        if (countLeaves(kok) >= 16) return null
        return applyAt(kok, path) { g -> if (g.items.size < 8) g.copy(items = g.items + Group("veya", listOf(Leaf(rule)))) else null }
    }

    /**
     * Only the connective changes. The children are left as they are.
     */
    fun addConnective(kok: Group, yol: List<Int>, mantik: String): Group? {
        if (mantik !in CONNECTIVES) return null
        return applyAt(kok, yol) { g -> g.copy(mantik = mantik) }
    }

    /**
     * Collects every problem instead of stopping at the first. The counter is raised before use,
     * so starting it at 0 numbers the first leaf 1. allowEmpty applies only to the node passed in.
     * Children are always checked with false, so an empty root can be allowed while empty
     * subgroups are still reported.
     */
    fun validate(counter: Ref.IntRef, errors: MutableList<TreeError>, node: Condition, path: List<Int>, allowEmpty: Boolean) {
        when (node) {
            is Leaf -> {
                counter.element++
                if (!node.condition.isValid()) {
                    errors.add(TreeError(TreeErrorType.KOSUL_GECERSIZ, path, counter.element))
                }
            }
            is Group -> {
                if (node.mantik !in CONNECTIVES) {
                    errors.add(TreeError(TreeErrorType.MANTIK, path))
                }
                if (node.items.isEmpty() && !allowEmpty) {
                    errors.add(TreeError(TreeErrorType.GRUP_BOS, path))
                }
                if (node.items.size > 8) {
                    errors.add(TreeError(TreeErrorType.COK_KOSUL, path))
                }
                for ((i, x) in node.items.withIndex()) {
                    validate(counter, errors, x, path + i, false)
                }
            }
        }
    }

    /**
     * Cleans bottom-up, so a group whose only children were empty groups disappears as well.
     */
    fun removeEmptyGroups(group: Group): Group = group.copy(items = group.items.mapNotNull {
        if (it is Group) removeEmptyGroups(it).takeIf { g -> g.items.isNotEmpty() } else it
    })

    /**
     * Works bottom-up. Empty child groups vanish, a child with one item is replaced by that item,
     * and a child with the same connective merges in if the list stays within 8. Any other child
     * stays nested.
     */
    fun simplify(g: Group): Group {
        val list = mutableListOf<Condition>()
        for (k in g.items) {
            when (k) {
                is Leaf -> list.add(k)
                is Group -> {
                    val simplified = simplify(k)
                    val childItems = simplified.items
                    if (childItems.isEmpty()) continue
                    if (childItems.size == 1) {
                        list.add(childItems.single())
                        continue
                    }
                    // Merging depends on the current list size. In a "ve" group already holding 3
                    // items, a "ve" child of 5 merges to 8, but a child of 6 stays nested.
                    if (simplified.mantik == g.mantik && list.size + childItems.size <= 8) {
                        list.addAll(childItems)
                        continue
                    }
                    list.add(simplified)
                }
            }
        }
        // A single remaining group replaces g and keeps its own connective. A lone leaf stays
        // wrapped in g.
        return list.singleOrNull() as? Group ?: g.copy(items = list)
    }

    val CONNECTIVES = listOf("ve", "veya")

    /**
     * The rule with the edited tree applied: a flat group of at most 8 leaves becomes the rule's
     * condition list, anything else its condition tree. A tree the rule cannot hold is unsupported.
     */
    fun buildStyledResult(rule: AutomationRule, tree: Group): ResultState {
        val g = simplify(tree)
        // The or connective is kept only for an or group with more than one leaf. A single leaf or
        // an and group stores "".
        val next = if (hasOnlyLeaves(g) && g.items.size <= 8) {
            rule.copy(
                conditions = g.items.map { (it as Leaf).condition },
                conditionLogic = if (g.mantik == "veya" && g.items.size > 1) "veya" else "",
                conditionTree = null,
            )
        } else {
            rule.copy(conditions = emptyList(), conditionLogic = "", conditionTree = g)
        }
        // Only the tree form is checked. The flat form has no tree, so it always gives OkState.
        return if (next.conditionTree?.isValid() == false) UnsupportedState() else OkState(next)
    }
}
