package com.application.services.partner.utils.photoshoot

/** The gallery page as its grid's rows see it: taps on rows, and what the rows show. */
interface PhotoSelectionListener {
    fun onItemClicked(listAdapterAction: PhotoItemEvents.ListAdapterAction)

    fun isCameraPermissionGranted(): Boolean

    fun isReadyToSubmit(): Boolean

    /** Closes the photo guidelines when they are up; true when they were. */
    fun dismissGuideline(): Boolean
}
