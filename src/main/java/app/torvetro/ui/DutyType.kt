package app.torvetro.ui

/**
 * The four choices the Java selection action (SelectionAction modes 0 to 3) hands to its callback, under the
 * names it uses. Nothing in the tree reads them further, so they carry no values of their own.
 */
enum class DutyType { NOBET, BAG, PM, EGIM }
