package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.chatsdk.chatuikit.data.DownloadableDocumentData
import java.io.File

/** A document in the chat ([documentData]): a tap downloads it or opens the file already downloaded, through [interaction]. */
class DownloadableDocumentSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Where the snippet's documents are kept, fetched, shown and reported. */
    interface Interaction {
        fun getDownloadedFile(documentId: String): File?
        fun showError(documentId: String, errorText: String)
        fun downloadDocument(fileName: String?, url: String?, documentId: String?)
        fun openDocument(documentId: String)
    }

    var documentData: DownloadableDocumentData? = null
    var interaction: Interaction? = null
    private val progress = ProgressBar(context).apply { visibility = GONE }

    init {
        addView(progress)
    }

    /** Shows the download's progress while [downloading]. */
    fun setDownloading(downloading: Boolean) {
        progress.visibility = if (downloading) VISIBLE else GONE
    }
}
