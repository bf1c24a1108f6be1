package com.zomato.android.zmediakit.photos.photos.view

import android.view.ScaleGestureDetector

/** Turns a pinch on [viewer] into its zoom. */
class PinchZoomListener(private val viewer: PhotoViewer) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        viewer.applyScale(detector.scaleFactor)
        return true
    }
}
