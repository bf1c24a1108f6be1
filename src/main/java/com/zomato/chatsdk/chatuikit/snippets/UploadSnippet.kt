package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.data.MediaMetaData

/**
 * The chat's upload row: the file picked to send, with an upload button. A tap hands the file to the
 * listener, then clears its address and empties the row.
 */
class UploadSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val listener: UploadListener? = null,
) : LinearLayout(context, attrs) {

    interface UploadListener {
        fun onUploadClicked(item: MediaMetaData)
    }

    private var uploadItem: MediaMetaData? = null
    private val fileNameView = TextView(context)

    init {
        addView(fileNameView)
    }

    fun setUploadItem(item: MediaMetaData?) {
        uploadItem = item
        fileNameView.text = item?.fileName
    }

    fun getUploadItem(): MediaMetaData? = uploadItem

    fun getListener(): UploadListener? = listener

    /** Empties the row for the next file. */
    fun reset() {
        uploadItem = null
        fileNameView.text = null
    }
}
