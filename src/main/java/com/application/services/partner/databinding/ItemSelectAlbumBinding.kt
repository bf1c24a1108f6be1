package com.application.services.partner.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Views of the media picker's album row (layout item_select_album): the album's name, its item
 * count, its picture and the frame holding the picture.
 */
class ItemSelectAlbumBinding(
    private val rootView: RelativeLayout,
    val albumName: ZTextView,
    val albumPhotoCount: ZTextView,
    val imageView: ImageView,
    val imageViewHolder: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
