package com.application.services.partner.ui.customviews.segmentedprogressbar

/**
 * What a [SegmentedProgressBar] tells its screen: the segment it moved on to, that the last one
 * ended, and that it paused or played again.
 */
class SegmentedProgressListener(
    val onNext: (Int) -> Unit,
    val onFinished: () -> Unit,
    val onPause: () -> Unit,
    val onResume: () -> Unit
)
