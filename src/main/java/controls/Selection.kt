package controls

/** What the rule editor has picked (a trigger row, ...). */
interface Selection
