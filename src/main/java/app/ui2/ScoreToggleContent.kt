package app.ui2

/** The trip card's "How is the score calculated?" button label ([ButtonLabelLambdas.puanHowButton]). */
object ScoreToggleContent {
    @JvmField
    val content: Function3<Any?, Any?, Any?, Unit> = ButtonLabelLambdas.puanHowButton
}
