package com.zomato.android.zmediakit.photos.photos.viewmodel

import androidx.lifecycle.ViewModel

/** The photos screen's state: the [result] it closes with and the [navigator] that opens and closes its pages. */
class PhotosViewModel : ViewModel() {

    /** What the screen hands back: the album picked and the screen's closing status. */
    class Result {
        var selectedPhotoId: String? = null
        private var status: Int = 0

        fun setStatus(status: Int) {
            this.status = status
        }

        fun getStatus(): Int = status
    }

    val result = Result()
    var navigator: Any? = null
}
