package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.utils.gallery.GalleryFragment

/** The report sheet's picture helpers. */
object ReportReviewOptionsUtils {
    /**
     * Opens the picture at [uri] full screen over [host]'s pages (the gallery; back closes it), while
     * [lifecycleOwner] is at least started. [startPosition] is the picture's tile on the sheet; the
     * gallery holds this one picture ([totalImages] 1), so it opens at it and has nothing to count
     * ([displayNumeral]).
     */
    fun openZoomFragmentForUri(
        uri: Uri?,
        startPosition: Int,
        totalImages: Int,
        lifecycleOwner: LifecycleOwner,
        host: FragmentManager,
        displayNumeral: Boolean,
    ) {
        if (uri == null || !lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        host.beginTransaction()
            .add(android.R.id.content, GalleryFragment.newInstance(listOf(uri.toString())))
            .addToBackStack(null)
            .commit()
    }
}
