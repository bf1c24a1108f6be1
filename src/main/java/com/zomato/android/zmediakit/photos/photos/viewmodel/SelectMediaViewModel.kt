/*
 * Drives the gallery picker screen. Init reads limits, media type, initial album and selection
 * from the arguments bundle, sizes tiles for a three-column grid, and wires the adapter to a
 * MediaSelectionManager. The view model observes that manager and refreshes the grid, the title
 * and the done button on event codes 1, 2 and 4. registerMediaObservers loads media and watches
 * the matching MediaStore collections. finishWithResult returns the selection to the calling
 * activity for the CHAT, WRITE_REVIEW and EDIT_PROFILE sources. Several methods cast host to
 * SelectMediaHostImpl, so a null or different host makes them throw.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.permissions.PermissionMediaType
import com.zomato.android.zcommons.permissions.PermissionStatus
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.adapter.SelectMediaAdapter
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2
import com.zomato.android.zmediakit.photos.photos.model.MediaSelectionManager
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.model.PickerSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaHostImpl
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.ScrollListenerWrapper
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel
import java.util.Observable
import java.util.Observer

class SelectMediaViewModel(context: Context, var host: SelectMediaActivity.SelectMediaHost?, val arguments: Bundle) : RecyclerViewViewModel(), Observer {

    val doneText = MutableLiveData<String>()
    /**
     * Each *Live field is the very same MutableLiveData as its partner, not a read-only view.
     */
    val doneTextLive = doneText
    val title = MutableLiveData<String>()
    val titleLive = title
    val selectedCount = MutableLiveData<Int>()
    val selectedCountLive = selectedCount

    val scrollOffset = MutableLiveData<Int>()
    val scrollOffsetLive = scrollOffset

    val showCameraInGallery = arguments.getBoolean("should_show_camera_in_gallery", true)

    var maxSelect = 10
    var minSelect = 0
    val mediaType: PermissionMediaType
    val context: Context
    val tileSize: Int
    @JvmField
    val adapter: SelectMediaAdapter
    val mediaSelection: MediaSelectionManager
    val permissionStatus = MutableLiveData<PermissionStatus>()
    val permissionStatusLive = permissionStatus
    val showPreview: Boolean

    init {
        // The initial values above are replaced here, using the same defaults when the keys are
        // absent.
        maxSelect = arguments.getInt("maximum_media_select_limit", 10)
        minSelect = arguments.getInt("minimum_media_select_limit", 0)

        // A missing or unrecognised "media_type" falls back to IMAGES.
        when (arguments.getString("media_type") ?: "media_type_image") {
            "media_type_image" -> mediaType = PermissionMediaType.IMAGES
            "media_type_video" -> mediaType = PermissionMediaType.VIDEOS
            "media_type_image_and_video" -> mediaType = PermissionMediaType.IMAGES_AND_VIDEOS
            else -> mediaType = PermissionMediaType.IMAGES
        }

        this.context = context

        val displayWidth = ViewUtils2.getScreenWidth(context)
            // Four side paddings (two edges plus two gaps between three columns) are removed, then
            // the rest is split three ways. Example: width 1080 and padding 16 give (1080 - 64) /
            // 3 = 338 after integer division.
            tileSize = (displayWidth - AtomicInitHolder.getDimensionPixelOffset(R.dimen.nitro_side_padding) * (3 + 1)) / 3
            (host as SelectMediaHostImpl).activity.run {
                // The camera cover, upload cover and nested scroll are sized to one square tile so
                // they line up with the grid.
                ViewUtils2.setViewSize(binding.cameraCover, tileSize, tileSize)
                ViewUtils2.setViewSize(binding.uploadCover, tileSize, tileSize)
                ViewUtils2.setViewSize(binding.nestedScroll, tileSize, tileSize)
            }

        adapter = SelectMediaAdapter()
        adapter.itemSize = tileSize
        // The callback holds this view model, which is how SelectMediaItemView reads
        // "albumTickColor" from these arguments.
        adapter.interaction = SelectMediaItemCallback(this)

        // The manager may already hold an album or a selection, and the null checks below only
        // fill in from the arguments what it lacks.
        mediaSelection = MediaSelectionManager.getInstance(
            context,
            MediaUtils.getMediaType(arguments.getString("media_type"))
        )
        // fill the initial album data
        if (mediaSelection.selectedAlbum == null) {
            mediaSelection.selectedAlbum = arguments.getString(
                "selected_album"
            )
        }
        //fill initial selection data
        if (mediaSelection.selectedMedia == null) {
            val tmpSelection: ArrayList<String>? =
                arguments.getStringArrayList("selected_media_string_list")
            if (tmpSelection != null) {
                // The string list both sets the manager's selectedPaths and is added as selected
                // media.
                mediaSelection.selectedPaths = tmpSelection
                mediaSelection.addSelectedMedia(tmpSelection)
            }
            val tmpPhotoBeans: ArrayList<MediaItem2>? =
                arguments.getSerializable("selected_media_photo_list") as ArrayList<MediaItem2>?
            if (!tmpPhotoBeans.isNullOrEmpty()) {
                // The map is created only if the string-list step left it null. Because entries
                // are keyed by media path, duplicate paths keep the last bean while insertion
                // order is kept.
                if (mediaSelection.selectedMedia == null) {
                    mediaSelection.selectedMedia = LinkedHashMap(tmpPhotoBeans.size)
                }
                for (i in tmpPhotoBeans.indices) {
                    val bean = ListUtils2.getItemSafely(i, tmpPhotoBeans)
                    if (bean != null) {
                        val selection = mediaSelection.selectedMedia ?: continue
                        selection[bean.getMediaPath()] = bean
                    }
                }
            }
        }

        // Shared-intent URIs are used only when neither earlier step produced a selection.
        if (mediaSelection.selectedMedia == null && arguments.containsKey(Intent.EXTRA_STREAM)) {
            if (!arguments.getBoolean("EXTRA_MULTIPLE_PHOTOS")) {
                arguments.getParcelable<Uri>(Intent.EXTRA_STREAM)?.let {
                    val uri = it.toString()
                    if (!TextUtils.isEmpty(uri))
                        mediaSelection.addSelectedMedia(arrayListOf(uri))
                }
            } else {
                arguments.getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)?.let {
                    if (it.isNotEmpty()) {
                        // At most the first 10 shared URIs are taken, regardless of maxSelect.
                        // With 15 shared, indices 0 to 9 are kept and any empty strings among them
                        // are skipped.
                        val selectedCount = 10

                        val uris = ArrayList<String>(it.size)

                        for (i in 0 until it.size) {
                            if (i < selectedCount) {
                                val uri = ListUtils2.getItemSafely(i, it).toString()
                                if (uri.isNotEmpty())
                                    uris.add(uri)
                            }
                        }

                        mediaSelection.addSelectedMedia(uris)
                    }
                }
            }
        }

        // The observer is added after the initial state is set, so update only reacts to later
        // manager events.
        mediaSelection.addObserver(this)

        title.postValue(mediaSelection.selectedAlbum ?: MediaUtils.getDefaultMediaTitle(mediaSelection.mediaType))

        showPreview = arguments.getBoolean("SHOW_PREVIEW", false)

        // Preview mode labels the button with the done string, and otherwise with
        // selected_media_preview.
        doneText.postValue(AtomicInitHolder.getString(if (showPreview) R.string.done else R.string.selected_media_preview))
    }

    fun updateDoneButton() {
        // A count not yet posted is treated as 0. The button is enabled once count reaches
        // minSelect, so with the default minSelect of 0 it is always enabled.
        val count = selectedCountLive.value ?: 0

        ViewUtils2.setButtonEnabled(
            (host as SelectMediaHostImpl).activity.binding.btnDone,
            count >= minSelect
        )
    }

    fun registerMediaObservers(clearSelf: Boolean) {
        // clearSelf is passed straight to loadMedia. Observers are then registered without
        // descendant notifications, for images, videos or both depending on the manager's type,
        // and are skipped when the manager has no context.
        mediaSelection.loadMedia(clearSelf)
        val resolver = mediaSelection.context?.contentResolver
        if (mediaSelection.mediaType == MediaType.IMAGES || mediaSelection.mediaType == MediaType.IMAGES_AND_VIDEOS) {
            resolver?.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mediaSelection.contentObserver)
        }
        if (mediaSelection.mediaType == MediaType.VIDEOS || mediaSelection.mediaType == MediaType.IMAGES_AND_VIDEOS) {
            resolver?.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, mediaSelection.contentObserver)
        }
    }

    /**
     * A missing "source" argument counts as PHOTO_UPLOAD.
     */
    fun getSource() = arguments.getSerializable("source") as PickerSource? ?: PickerSource.PHOTO_UPLOAD

    fun finishWithResult(forGifts: Boolean = false): Boolean {
        var finishSelect = false

        var source = getSource()

        // CHAT finishes unless forGifts, WRITE_REVIEW always finishes, and EDIT_PROFILE finishes
        // unless forGifts. Any other source, PHOTO_UPLOAD included, never finishes here, and the
        // return value tells the caller which case occurred.
        if (source == PickerSource.CHAT && forGifts) finishSelect = false
        else if ((source == PickerSource.CHAT && !forGifts) || source == PickerSource.WRITE_REVIEW || (source == PickerSource.EDIT_PROFILE && !forGifts)) finishSelect = true

        if (finishSelect) {
            // The copy keeps the selection map's order. With no selection it is null, so CHAT
            // sends an empty path list and the other sources put a null photo list.
            val selectedItems: ArrayList<MediaItem2>? = if (mediaSelection.selectedMedia != null) ArrayList(mediaSelection.selectedMedia!!.values) else null

             (host as SelectMediaHostImpl).run {
                if (source == PickerSource.CHAT) {
                    val intent = Intent()
                    val filesString = ArrayList<String>()
                    selectedItems?.forEach {
                        filesString.add(it.getMediaPath())
                    }
                    intent.putExtra("selected_media_string_list", filesString)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else if (source == PickerSource.WRITE_REVIEW || source == PickerSource.EDIT_PROFILE) {

                    val intent = Intent()

                    val originalIntent = activity.intent
                    if (originalIntent != null) {
                        // Echoes the launching intent's "extra" back to the caller alongside the
                        // selection.
                        intent.putExtra("extra", originalIntent.getSerializableExtra("extra"))
                    }

                    intent.putExtra("selected_media_photo_list", selectedItems)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
        return finishSelect
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // Three columns match the divisor used for tileSize in init.
        return androidx.recyclerview.widget.GridLayoutManager(context, 3)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    override fun update(observable: Observable?, data: Any?) {
        // Only Int events are handled, and the done button is refreshed after any Int, including
        // codes not listed here.
        if (data != null && data is Int) {
            // Event codes sent by MediaSelectionManager to its observers
            when (data) {
                2 -> {
                    // Code 2 always reloads the items.
                    adapter.updateItems(mediaSelection.getMediaItems(showCameraInGallery))
                }
                1 -> {
                    // Code 1 fills the grid only while it is still empty.
                    if (adapter.getItemCount() == 0) adapter.updateItems(mediaSelection.getMediaItems(showCameraInGallery))
                }
                4 -> {
                    // Code 4 refreshes the title from the current album before reloading the
                    // items.
                    title.postValue(mediaSelection.selectedAlbum ?: MediaUtils.getDefaultMediaTitle(mediaSelection.mediaType))
                    adapter.updateItems(mediaSelection.getMediaItems(showCameraInGallery))
                }
            }

            updateDoneButton()
        }
    }

    override fun getScrollListenerForLoadMore(): RecyclerView.OnScrollListener {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The absolute vertical offset is posted on every scroll callback, so observers
                // see the latest value.
                val scOff = recyclerView.computeVerticalScrollOffset()
                scrollOffset.postValue(scOff)
            }
        }
        return ScrollListenerWrapper(false, true, scrollListener)
    }


}
