/*
 * Row view for a pagination loader in the chat window. It inflates a fixed layout into itself when
 * constructed, and binding data changes nothing.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.PaginationLoaderData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PaginationLoaderView @JvmOverloads constructor(
    ctx: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(ctx, attrSet, defStyleAttr), DataBindable<PaginationLoaderData> {
    interface Interaction {

    }

    init {
        View.inflate(ctx, R.layout.chat_window_pagination_loader, this)
        // These are FrameLayout params, so the row fills the parent's width and wraps its height.
        // They are set once, right after inflation.
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * The data is ignored, so the loader looks the same for any value, including null.
     */
    override fun setData(data: PaginationLoaderData?) = Unit
}
