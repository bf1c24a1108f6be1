/*
 * Holds the camera screen's state in a ViewModel: the last captured image, selected paths and
 * their LiveData, photo and video limits, camera mode, flash, lens and recording settings. Factory
 * builds it with no arguments.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zmediakit.photos.photos.view.CameraMode

class CameraActivityViewModal : ViewModel() {
    val capturedImage = MutableLiveData<Pair<Int, Uri>>()
    var cameraOpen = false


    /**
     * selectedPaths and selectedPathsLive are separate objects, so changing the list notifies
     * nobody until the LiveData is set.
     */
    val selectedPaths = ArrayList<String>()
    val selectedPathsLive = MutableLiveData<ArrayList<String>>()

    var maxPhotos = 10
    var maxVideos = 10

    val cameraModeLive = MutableLiveData<CameraMode>()
    var flashEnabled = true
    var lensFacing = -1
    var videoDurationSeconds = 30
    /** Shortest video kept, in seconds; a shorter recording is dropped with a message. */
    var minVideoDuration = 1
    var captureModeIndex = 1

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast means this factory returns a CameraActivityViewModal whatever
            // modelClass is asked for.
            return CameraActivityViewModal() as T
        }
    }
}
