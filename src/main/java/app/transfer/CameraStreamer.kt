package app.transfer

/** Where a copy's data comes from (SourceHandle.origin): the offered clip. */
class CameraStreamer(val target: DownloadTarget)
