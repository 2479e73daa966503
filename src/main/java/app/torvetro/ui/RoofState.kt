package app.torvetro.ui

/**
 * A roof or sunshade slot of the roof card (NavItemContent, MultiLambda kind 22); NavItemContent
 * reads its fields as a (perdeSlot), c (adCode) and d (adUnit).
 */
typealias RoofState = AdSlotConfig
