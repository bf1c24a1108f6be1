package com.zomato.android.zcommons.overlay

import com.zomato.android.zcommons.nocontentview.NoContentViewData

/**
 * What a page's overlay shows over its content: nothing (overlayType 0, the page loaded), the
 * no-content view with a retry (1, the load failed) or a loader (2, loading).
 */
open class NitroOverlayData {
    var overlayType: Int = OVERLAY_NONE

    /** How much of the page the overlay's view takes, small (1) to full page (5). */
    var sizeType: Int = 0

    /** The loader's look; 0 the plain spinner. */
    var progressBarType: Int = 0

    /** Which failure the no-content view tells of. */
    var noContentViewData: NoContentViewData = NoContentViewData()

    /** Told when the no-content view's retry is tapped. */
    var retryListener: BaseNitroOverlay.RetryListener? = null

    /** The overlay's background colour; null keeps the view's own. */
    var color: Int? = null

    /** The loader's tint; null keeps the spinner's own colour. */
    var tintColor: Int? = null

    /** The overlay's corner radius, in pixels. */
    var overlayRadius: Int = 0

    companion object {
        const val OVERLAY_NONE = 0
        const val OVERLAY_NO_CONTENT = 1
        const val OVERLAY_LOADER = 2
    }
}
