/*
 * setData writes every field of the data into its view, null ones included, so each call rebinds
 * the whole banner; the data stays readable through bannerData.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The info banner over the chat: an image or icon and a message, on the banner's background colour. */
class TopInfoBannerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Changed only by setData.
     */
    var bannerData: TopInfoBannerData? = null
        private set

    private val image = ZRoundedImageView(context)
    private val icon = ZIconFontTextView(context)
    private val messageView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(image)
        addView(icon)
        // Zero width with weight 1 lets the message take the width of the row left over after the
        // image and icon.
        addView(messageView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setData(data: TopInfoBannerData?) {
        bannerData = data
        image.setImageData(data?.image)
        ViewUtils2.setIconData(icon, data?.icon)
        messageView.setTextData(ZTextData.create(13, data?.message))
        // A colour that can't be resolved falls back to 0, which is a fully transparent
        // background.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data?.backgroundColor) ?: 0)
    }
}
