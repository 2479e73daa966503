package vehicle

/** The app's text styles under the roles the vehicle view uses (body, title, label). */
typealias AppTextStyles = theme.AppTypography
