package com.zomato.android.zmediakit.init

import android.os.Bundle
import com.zomato.android.zmediakit.photos.photos.model.PickerSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

/** What the media kit reports to the module that hosts it: the picker's life and the upload's progress. */
interface MediaCommunicator {
    fun onSelectMediaActivityCreated(activity: SelectMediaActivity, savedInstanceState: Bundle?)
    fun trackMediaPickerOpened()
    fun trackMediaPickerClosed()
    fun trackPickerSource(source: PickerSource?)
    fun logError(msg: String, pair: Exception?)
    fun onMediaUriSelected(uri: String)
    fun trackMediaUploadFailed()
    fun onSelectMediaActivityDestroyed(activity: SelectMediaActivity, savedInstanceState: Bundle?)
    fun trackGalleryOpened()
    fun trackCameraOpened()
    fun trackMediaSelected()
    fun trackMediaUploadStarted()
    fun trackMediaUploadSucceeded()

    /** The camera page's taps, for the host to track (nothing by default). */
    fun onFlashToggled() {}
    fun onCapturePhotoClicked() {}
    fun onRecordVideoClicked() {}
    fun onDoneClicked() {}

    /** The picker's done: the selection's source, then the host's preview or photo-upload screen (none by default). */
    fun onSelectionDone(source: PickerSource?) {}
    fun openMediaPreview(activity: SelectMediaActivity, bundle: Bundle) {}
    fun startPhotoUpload(activity: SelectMediaActivity, bundle: Bundle) {}
}
