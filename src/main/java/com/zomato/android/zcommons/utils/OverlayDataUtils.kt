package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * The overlay a page shows for one load state: the loader, the no-content view whose retry runs
 * onRetry, or nothing (hideOverlay, or no flag set).
 */
fun createOverlayData(
    showLoader: Boolean = false,
    showRetry: Boolean = false,
    hideOverlay: Boolean = false,
    onRetry: (() -> Unit)? = null
): NitroOverlayData = NitroOverlayData().apply {
    overlayType = when {
        hideOverlay -> NitroOverlayData.OVERLAY_NONE
        showLoader -> NitroOverlayData.OVERLAY_LOADER
        showRetry -> NitroOverlayData.OVERLAY_NO_CONTENT
        else -> NitroOverlayData.OVERLAY_NONE
    }
    if (showRetry && onRetry != null) {
        retryListener = object : BaseNitroOverlay.RetryListener {
            override fun onRetryClicked() = onRetry()
        }
    }
}

/** The same overlay state under the name the page's view-state handlers use. */
fun createViewStateData(
    showLoader: Boolean = false,
    showRetry: Boolean = false,
    hideOverlay: Boolean = false,
    onRetry: (() -> Unit)? = null
): NitroOverlayData = createOverlayData(showLoader, showRetry, hideOverlay, onRetry)
