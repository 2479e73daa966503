package app.transfer

/**
 * The transfer settings handed to RequestHolder's panel form (kind 1). Only the type is named there:
 * nothing in the tree constructs one or reads a member of it, so it carries no members.
 */
class TransferConfig
