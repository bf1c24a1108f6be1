package com.application.services.partner.utils.photoshoot.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.utils.photoshoot.ui.model.PhotoItem
import com.application.services.partner.utils.photoshoot.ui.model.ThumbnailItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The multi-photo preview's model: how many photos are left to upload. */
class MultiPhotoPreviewViewModel(application: Application) : AndroidViewModel(application) {

    val photoCountEvent = MutableLiveData<Int>()

    companion object {
        /** The pager's pages: each photo full size. */
        fun getPreviewItems(paths: List<String>?): List<ListItem> = paths.orEmpty().map { PhotoItem(it) }

        /** The strip's thumbnails, the one at [position] (else at [initialPosition]) marked as shown. */
        fun getThumbnailItems(paths: List<String>?, position: Int?, initialPosition: Int): List<ListItem> {
            val shown = position ?: initialPosition
            return paths.orEmpty().mapIndexed { index, path -> ThumbnailItem(path, index == shown) }
        }
    }
}
