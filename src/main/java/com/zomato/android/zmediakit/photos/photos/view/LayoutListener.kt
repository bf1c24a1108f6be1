package com.zomato.android.zmediakit.photos.photos.view

import android.annotation.SuppressLint
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver

/** Once [rootView] is laid out, hands [viewer]'s touches to [detector] (pinch to zoom); runs once. */
class LayoutListener(
    private val rootView: View,
    private val viewer: PhotoViewer,
    private val detector: ScaleGestureDetector,
) : ViewTreeObserver.OnGlobalLayoutListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onGlobalLayout() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        viewer.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }
}
