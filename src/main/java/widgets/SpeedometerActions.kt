package widgets

/**
 * SpeedometerScreen's click actions: the split layout's merged no-argument actions ([app.transfer.DispatchTask]).
 * Kind 9 (a divider's drag end) saves the dragged layout of the drive mode when it differs from the stored one and
 * clears the drag; kind 10 (the toolbar's "bol.yoldasaDon") closes the split and says so ("bol.kapandi").
 */
typealias ClickActions = app.transfer.DispatchTask

/**
 * SpeedometerScreen's draw blocks: the merged one-argument callbacks ([app.transfer.BitrateMeter]). Kind 27 records
 * the host area into the graphics layer it is given and draws that layer (the snapshot a drive switch takes);
 * kind 28 draws the host only inside the (left, right) band it is given (the rear-view opening).
 */
typealias DrawBlocks = app.transfer.BitrateMeter
