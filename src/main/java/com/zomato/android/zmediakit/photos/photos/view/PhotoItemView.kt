package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.widget.FrameLayout
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2

/** A photo's tile: the photo it stands for ([photo]); picking it goes to [listener]. */
class PhotoItemView(context: Context, val listener: Listener) : FrameLayout(context) {

    /** Told of the photo picked. */
    interface Listener {
        fun onPhotoSelected(photo: MediaItem2)
    }

    var photo: MediaItem2? = null
}
