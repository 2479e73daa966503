package vehicle

/** Text sizes in design units (sp(n) = n / 1.5 sp). */
typealias TextSizes = theme.TextSizes
