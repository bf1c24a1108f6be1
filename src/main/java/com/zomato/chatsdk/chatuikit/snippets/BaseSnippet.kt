package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.UploadItem

/**
 * A chat bubble's frame: the bubble kinds add their content to its placeholder (R.id.layout_placeholder) and show
 * one message ([UploadItem]); a long press on the views they name selects that message through [callbacks].
 */
abstract class BaseSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val callbacks: Callbacks? = null,
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    interface Callbacks {
        fun onItemSelected(item: UploadItem)
    }

    /** The message the bubble shows. */
    var item: UploadItem? = null
        private set

    init {
        View.inflate(ctx, R.layout.chat_base_snippet, this)
    }

    open fun setData(item: UploadItem?) {
        this.item = item
    }

    /** A long press on [view] selects the bubble's message. */
    fun setOnLongClickListener(view: View) {
        view.setOnLongClickListener {
            item?.let { callbacks?.onItemSelected(it) }
            true
        }
    }
}
