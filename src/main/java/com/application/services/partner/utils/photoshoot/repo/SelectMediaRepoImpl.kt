/*
 * Reads device images from MediaStore newest first and returns them page by page as photo list
 * items, optionally marked as selected. The three fields carry paging state between calls on one
 * instance: each call queries the whole collection again, reads the rows in the current window,
 * then moves the window forward by the limit. A refresh call resets the window to the start.
 * Failures are logged and returned as null, while a null cursor or a used-up gallery gives an
 * empty list.
 */
package com.application.services.partner.utils.photoshoot.repo

import com.application.services.partner.utils.logException
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.application.services.partner.MerchantApp
import com.application.services.partner.utils.photoshoot.ui.model.PhotoItem
import com.application.services.partner.utils.photoshoot.ui.model.SelectablePhotoItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectMediaRepoImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val applicationContext: Context = MerchantApp.getInstance()
) : SelectMediaRepo {

    /**
     * Start position, inclusive, of the next page to read; zero means the next read is a first
     * page.
     */
    private var previousTotalCount = 0
    /**
     * End position, exclusive, of the next page; after each call it already points one limit
     * ahead.
     */
    private var loadedCount = 0
    /**
     * Set before the page is read, so it becomes true only on the call after the last page, and
     * that call returns an empty list.
     */
    private var hasLoadedAllItems = false

    override suspend fun fetchGalleryPhotos(
        loadMoreLimit: Int,
        hasSelectableItem: Boolean,
        selectedItems: ArrayList<String>?,
        refresh: Boolean
    ): List<ListItem>? = withContext(ioDispatcher) {
        var photos = ArrayList<ListItem>()
        var imageCursor: Cursor? = null
        try {
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED
            )
            // Newest first, so position 0 is the most recently modified image and later pages go
            // back in time.
            val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
            imageCursor = applicationContext.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                sortOrder
            )
            // After everything has been read, only a refresh reads rows again; a null cursor skips
            // reading and returns an empty list rather than null.
            if (imageCursor != null && !(hasLoadedAllItems && !refresh)) {
                val totalCount: Int = imageCursor.count
                if (refresh) {
                    previousTotalCount = 0
                    loadedCount = 0
                    hasLoadedAllItems = false
                }
                hasLoadedAllItems = (loadedCount == totalCount)
                // First page is capped at the load limit, e.g. 100 photos and limit 20 after
                // refresh reads positions 0..19.
                if (previousTotalCount == 0 && loadedCount < totalCount) {
                    loadedCount = minOf(loadMoreLimit, totalCount)
                } else if (loadedCount < loadMoreLimit && loadMoreLimit <= totalCount) {
                    loadedCount = loadMoreLimit
                }
                // Reads the half-open window [previousTotalCount, loadedCount); an empty window
                // adds nothing.
                for (i in previousTotalCount until loadedCount) {
                    imageCursor.moveToPosition(i)
                    val columnImageUri: Int =
                        imageCursor.getColumnIndex(MediaStore.Images.Media._ID)
                    var uriStr: String? = null
                    // The content URI string built from _ID is also the value matched against
                    // selectedItems, so selection needs an exact string match.
                    uriStr = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        imageCursor.getLong(columnImageUri)
                    ).toString()
                    if (hasSelectableItem) {
                        var isSelected = false
                        if (selectedItems != null && selectedItems.contains(uriStr)) {
                            isSelected = true
                        }
                        photos.add(
                            SelectablePhotoItem(
                                uriStr,
                                isSelected = isSelected
                            )
                        )
                    } else {
                        photos.add(PhotoItem(uriStr))
                    }
                }
                // This page's end becomes the next page's start.
                previousTotalCount = loadedCount
                // Prepare the range of the next page
                loadedCount =
                    if (loadMoreLimit <= totalCount && loadedCount < totalCount) {
                        // With 100 photos and limit 20, the first call reads 0..19 and leaves the
                        // window at 20..40; the call reading 80..99 sets the end to 100, and the
                        // next call finds the end equal to the count. With 10 photos and limit 20,
                        // the first call reads 0..9 and the end stays at 10.
                        if ((totalCount - loadedCount) > loadMoreLimit) {
                            loadedCount + loadMoreLimit
                        } else {
                            totalCount
                        }
                    } else {
                        totalCount
                    }
            }

            imageCursor?.close()
        } catch (e: Exception) {
            "SelectMediaRepoImpl".logException(e, "Error occured")
            imageCursor?.close()
            // Null marks a failed query and differs from the empty list of an empty or used-up
            // gallery.
            return@withContext null
        }
        photos
    }
}
