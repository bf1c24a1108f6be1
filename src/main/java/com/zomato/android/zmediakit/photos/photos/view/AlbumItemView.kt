/*
 * Renders one album row: it inflates the item layout into itself, binds its four child views by id
 * into ItemSelectAlbumBinding, and fills them from an AlbumModel in setData. A tap anywhere on the
 * row passes this view to the optional AlbumClickListener. A null setData call returns early and
 * leaves the previous album's content shown.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemSelectAlbumBinding
import com.zomato.android.zmediakit.photos.photos.listeners.AlbumClickListener
import com.zomato.android.zmediakit.photos.photos.model.AlbumModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader

class AlbumItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    listener: AlbumClickListener? = null
) : RelativeLayout(context, attrs),
    DataBindable<AlbumModel> {
    val binding: ItemSelectAlbumBinding
    /**
     * The last non-null album given to setData, readable by a click listener that receives this
     * view; it stays null until the first bind.
     */
    var model: AlbumModel? = null

    init {
        // With attachToRoot set to true, the layout's children sit directly under this
        // RelativeLayout, so the lookups below search this view and the binding's root is this
        // view.
        LayoutInflater.from(context).inflate(R.layout.item_select_album, this, true)
        // Each required child view is looked up in turn; the first missing one fails the binding
        val albumName = ViewBindings.findChildViewById<ZTextView>(this, R.id.album_name)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.album_name))
        val albumPhotoCount = ViewBindings.findChildViewById<ZTextView>(this, R.id.album_photo_count)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.album_photo_count))
        val imageView = ViewBindings.findChildViewById<ImageView>(this, R.id.image_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_view))
        val imageViewHolder = ViewBindings.findChildViewById<FrameLayout>(this, R.id.image_view_holder)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_view_holder))
        binding = ItemSelectAlbumBinding(this, albumName, albumPhotoCount, imageView, imageViewHolder)
        // Set once at construction; with a null listener the click is still consumed but nothing
        // is called.
        binding.root.setOnClickListener {
            listener?.onAlbumClicked(this)
        }
    }

    override fun setData(data: AlbumModel?) {
        data ?: return

        model = data
        with(binding) {
            ZImageLoader.loadImage(imageView as ImageView, data.imageUrl, null)
            (albumName as ZTextView).text = data.name

            // Ordinal 1 is videos only, 2 is images and videos, anything else counts photos
            (albumPhotoCount as ZTextView).text = when (data.type.ordinal) {
                1 -> AtomicInitHolder.getIntFormattedString(R.string.videos_count, data.count)
                2 -> AtomicInitHolder.getIntFormattedString(R.string.media_count, data.count)
                else -> AtomicInitHolder.getIntFormattedString(R.string.photos_count, data.count)
            }
        }
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
