package com.zomato.android.zmediakit.photos.photos.model

import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.util.Observable
import java.util.concurrent.Executors

/**
 * The picker's shared state: the device's media of [mediaType], the album picked and the items
 * selected. Observers hear an Int event: [EVENT_MEDIA_LOADED] when the media is first read,
 * [EVENT_MEDIA_CHANGED] when it is read again, [EVENT_ALBUM_CHANGED] when another album is picked.
 */
class MediaSelectionManager private constructor(context: Context, val mediaType: MediaType) : Observable() {

    val context: Context? = context.applicationContext

    /** The album's name; null lists every item of the type. */
    var selectedAlbum: String? = null
        set(value) {
            if (field == value) return
            field = value
            publish(EVENT_ALBUM_CHANGED)
        }

    /** The selection by media path, in the order the items were picked; null until something is picked. */
    var selectedMedia: LinkedHashMap<String, MediaItem2>? = null

    /** The paths the picker was opened with. */
    var selectedPaths: ArrayList<String> = ArrayList()

    private var media: List<Pair<String?, MediaItem2>> = emptyList()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val loader = Executors.newSingleThreadExecutor()

    /** Reads the media again whenever the device's media store changes. */
    val contentObserver: ContentObserver = object : ContentObserver(mainHandler) {
        override fun onChange(selfChange: Boolean) {
            loadMedia(true)
        }
    }

    /** Adds the items at [paths] to the selection. */
    fun addSelectedMedia(paths: ArrayList<String>) {
        val selection = selectedMedia ?: LinkedHashMap<String, MediaItem2>(paths.size).also { selectedMedia = it }
        paths.forEach { path ->
            if (!selection.containsKey(path)) selection[path] = MediaItem2(path).apply { selected = true }
        }
    }

    /** Empties the selection, marking each item it held unselected. */
    fun clearSelection() {
        selectedMedia?.values?.forEach { it.selected = false }
        selectedMedia?.clear()
    }

    /**
     * Reads the device's media off the main thread; [clearSelf] tells a reload (the list shown is
     * replaced) from the first read.
     */
    fun loadMedia(clearSelf: Boolean) {
        val appContext = context ?: return
        loader.execute {
            val items = runCatching { query(appContext) }.getOrDefault(emptyList())
            mainHandler.post {
                media = items
                publish(if (clearSelf) EVENT_MEDIA_CHANGED else EVENT_MEDIA_LOADED)
            }
        }
    }

    /**
     * The picked album's items, newest first, selected ones marked. The camera's cell, when the
     * screen shows it ([showCamera]), is the screen's own view and not part of the list.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getMediaItems(showCamera: Boolean): ArrayList<MediaItem2> {
        val album = selectedAlbum
        val selection = selectedMedia
        val items = ArrayList<MediaItem2>()
        media.forEach { (bucket, item) ->
            if (album != null && album != bucket) return@forEach
            item.selected = selection?.containsKey(item.getMediaPath()) == true
            items.add(item)
        }
        return items
    }

    private fun publish(event: Int) {
        setChanged()
        notifyObservers(event)
    }

    /** The type's photos and videos as (album, item), newest first. */
    private fun query(context: Context): List<Pair<String?, MediaItem2>> {
        val found = ArrayList<Triple<Long, String?, MediaItem2>>()
        if (mediaType != MediaType.VIDEOS) {
            found.addAll(query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false))
        }
        if (mediaType != MediaType.IMAGES) {
            found.addAll(query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true))
        }
        return found.sortedByDescending { it.first }.map { it.second to it.third }
    }

    private fun query(context: Context, collection: Uri, videos: Boolean): List<Triple<Long, String?, MediaItem2>> {
        val projection = if (videos) {
            arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION)
        } else {
            arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED)
        }
        val items = ArrayList<Triple<Long, String?, MediaItem2>>()
        context.contentResolver.query(collection, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = ContentUris.withAppendedId(collection, cursor.getLong(0)).toString()
                val item = if (videos) VideoMediaItem(path, cursor.getLong(3)) else MediaItem2(path)
                items.add(Triple(cursor.getLong(2), cursor.getString(1), item))
            }
        }
        return items
    }

    companion object {
        const val EVENT_MEDIA_LOADED = 1
        const val EVENT_MEDIA_CHANGED = 2
        const val EVENT_ALBUM_CHANGED = 4

        private var instance: MediaSelectionManager? = null

        /** The picker's state, kept while the picker lists the same media type. */
        @JvmStatic
        fun getInstance(context: Context, mediaType: MediaType): MediaSelectionManager =
            instance?.takeIf { it.mediaType == mediaType }
                ?: MediaSelectionManager(context, mediaType).also { instance = it }
    }
}
