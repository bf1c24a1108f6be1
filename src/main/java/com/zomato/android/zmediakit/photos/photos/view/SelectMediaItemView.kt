/*
 * A grid cell for one media item. It inflates item_select_media into itself, builds the binding
 * from the children it looks up, styles the tick badge and the video info strip, and forwards taps
 * on the cell to the item click listener. setData then loads the thumbnail, shows the tick only
 * for selected items, and shows the duration strip only for video items.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemSelectMediaBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2
import com.zomato.android.zmediakit.photos.photos.model.VideoMediaItem
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaItemCallback
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

class SelectMediaItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    viewHolderListener: PhotoItemViewModel.ItemClickListener? = null,
    itemHeight: Int? = null
) : FrameLayout(context, attrs), DataBindable<MediaItem2> {

    /**
     * Holds the last non-null data given to setData; a null call leaves it at the previous value.
     */
    var item: MediaItem2? = null

    val binding: ItemSelectMediaBinding

    companion object {
        const val VIEW_TYPE_ITEM = 0
    }

    init {
        // Attaching to root makes this FrameLayout the parent of the inflated views, which is why
        // the child lookups below search `this`.
        LayoutInflater.from(context).inflate(R.layout.item_select_media, this, true);
        // RecyclerView.LayoutParams let the view serve directly as a list item. Width is always
        // match parent, and height is itemHeight when given, else wrap content.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT);

        // Look up the inflated child views, failing on the first one that is missing
        val ivBack = ViewBindings.findChildViewById<ImageView>(this, R.id.image_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_view))
        val tvAction = ViewBindings.findChildViewById<ZIconFontTextView>(this, R.id.tick_icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tick_icon))
        val ivClose = ViewBindings.findChildViewById<ZTextView>(this, R.id.video_duration)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.video_duration))
        val videoIcon = ViewBindings.findChildViewById<ZIconFontTextView>(this, R.id.video_icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.video_icon))
        val viewLine = ViewBindings.findChildViewById<LinearLayout>(this, R.id.video_info)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.video_info))
        // The binding's names map to ids as follows: ivBack is image_view, tvAction is tick_icon,
        // ivClose is video_duration and viewLine is video_info.
        binding = ItemSelectMediaBinding(this, ivBack, tvAction, ivClose, videoIcon, viewLine)

        // With no listener the tick fill is 0. Otherwise the listener must be a
        // SelectMediaItemCallback, and its view model's "albumTickColor" argument is used, falling
        // back to sushi_green_500.
        val albumSelectorTickColor: Int = when (viewHolderListener) {
            null -> 0
            else -> (viewHolderListener as SelectMediaItemCallback).viewModel.arguments.getInt("albumTickColor", AtomicInitHolder.getColor(R.color.sushi_green_500))
        }
        binding.apply {
            val radius = tvAction.width / 2
            val drawable = GradientDrawable()
            // An OVAL shape fills the tick's bounds as an ellipse, with stroke width 0 so only the
            // fill color shows.
            drawable.shape = GradientDrawable.OVAL
            drawable.cornerRadius = radius.toFloat()
            drawable.setStroke(0, 0)
            drawable.setColor(albumSelectorTickColor)
            tvAction.background = drawable

            val color = AtomicInitHolder.getColor(R.color.color_black_alpha_sixty)
            // The video info strip gets a sixty-percent-alpha black background with the large
            // corner radius.
            ViewUtils2.setRoundedBackground(ResourceUtils.getDimension(R.dimen.sushi_corner_radius_large), color, viewLine)

            // A tap anywhere on the cell passes this view to onItemClick, and without a listener
            // taps do nothing.
            root.setOnClickListener {
                if (viewHolderListener != null) {
                    viewHolderListener.onItemClick(this@SelectMediaItemView)
                }
            }
        }
    }

    override fun setData(data: MediaItem2?) {
        // Null data returns early, leaving the thumbnail, tick and strip showing whatever the
        // previous item set.
        if (data == null)
            return
        item = data
        binding.apply {
            ZImageLoader.loadImage(
                ivBack,
                data.getMediaPath(),
                null
            )
            tvAction.visibility = if (data.selected) VISIBLE else GONE

            // Views are reused by the list, so non-video items must hide the strip explicitly or a
            // previous video's duration would stay visible.
            if (data is VideoMediaItem) {
                ivClose.text = FileUtils.formatDuration(data.duration)
                viewLine.visibility = VISIBLE
            } else {
                viewLine.visibility = GONE

            }
        }

    }
}
