package app.automation

/** A shared automation of the community list, under the name the vote code imports. */
typealias Automation = Card
