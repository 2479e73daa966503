package app.recording

/** A camera source group under the name the dispatch lambdas use (LambdaAdapter: Dl5BmmRule.stateOf). */
typealias StepType = BmmSource
