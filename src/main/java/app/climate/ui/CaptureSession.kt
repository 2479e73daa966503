package app.climate.ui

/**
 * Receives the picker's choice (RegionSelectLambda hands the picked region, SearchSubmitHandler
 * null when a search is submitted) before the picker's own follow-up callback runs.
 */
interface CaptureSession : (Any?) -> Unit
