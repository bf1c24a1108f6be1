package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.widget.Toast
import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2
import com.zomato.android.zmediakit.photos.photos.model.PickerSource
import com.zomato.android.zmediakit.photos.photos.model.VideoMediaItem
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaItemView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import kotlin.math.ceil

/**
 * A tap on a grid tile: a selected item is dropped from the selection; otherwise it is added when
 * the limit ([SelectMediaViewModel.maxSelect]) and, for a video, the allowed length (whole seconds,
 * rounded up) let it. Profile editing keeps a single item.
 */
class SelectMediaItemCallback(val viewModel: SelectMediaViewModel) : PhotoItemViewModel.ItemClickListener {

    override fun onItemClick(view: SelectMediaItemView) {
        val item = view.item ?: return
        val selection = viewModel.mediaSelection
        val previouslySelected = selection.selectedMedia?.values?.toList()
        if (item.selected) {
            selection.selectedMedia?.remove(item.getMediaPath())?.selected = false
            item.selected = false
        } else if (viewModel.getSource() == PickerSource.EDIT_PROFILE) {
            selection.selectedMedia?.values?.forEach { it.selected = false }
            selection.selectedMedia = LinkedHashMap<String, MediaItem2>().apply {
                put(item.getMediaPath(), item)
            }
            item.selected = true
        } else {
            val arguments = viewModel.arguments
            val selectedCount = selection.selectedMedia?.size ?: 0
            var canSelect = true
            if (selectedCount >= viewModel.maxSelect) {
                // The message may name the server's image limit rather than the picker's.
                val limit = if (arguments.getBoolean("should_show_default_toast", false)) {
                    arguments.getInt("backend_driven_max_images_allowed", 10)
                } else {
                    viewModel.maxSelect
                }
                Toast.makeText(viewModel.context, AtomicInitHolder.getIntFormattedString(R.string.limit_exceeded, limit), Toast.LENGTH_SHORT).show()
            } else if (item is VideoMediaItem) {
                val seconds = ceil(item.duration / 1000.0).toInt()
                val maxSeconds = arguments.getInt("max_video_seconds_allowed", 30)
                val minSeconds = arguments.getInt("min_video_seconds_allowed", 1)
                if (seconds > maxSeconds) {
                    Toast.makeText(viewModel.context, AtomicInitHolder.getIntFormattedString(R.string.max_video_duration, maxSeconds), Toast.LENGTH_SHORT).show()
                } else if (seconds < minSeconds) {
                    Toast.makeText(viewModel.context, AtomicInitHolder.getIntFormattedString(R.string.min_video_duration, minSeconds), Toast.LENGTH_SHORT).show()
                }
                canSelect = seconds in minSeconds..maxSeconds
            }
            if (selectedCount < viewModel.maxSelect && canSelect) {
                val selected = selection.selectedMedia ?: LinkedHashMap<String, MediaItem2>().also { selection.selectedMedia = it }
                item.selected = true
                selected[item.getMediaPath()] = item
            }
        }

        viewModel.selectedCount.value = selection.selectedMedia?.size ?: 0
        // The tapped tile and every tile selected before the tap are redrawn.
        val adapter = viewModel.adapter
        (listOf(item) + previouslySelected.orEmpty()).forEach { changed ->
            val index = adapter.items.indexOf(changed)
            if (index >= 0) adapter.notifyItemChanged(index)
        }
        viewModel.updateDoneButton()
    }
}
