package com.application.services.partner.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Views of the media grid's tile (layout item_select_media), under the names the tile gives them:
 * the picture, the tick, the video's duration, its icon and the strip holding both.
 */
class ItemSelectMediaBinding(
    private val rootView: FrameLayout,
    val ivBack: ImageView,
    val tvAction: ZIconFontTextView,
    val ivClose: ZTextView,
    val videoIcon: ZIconFontTextView,
    val viewLine: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
