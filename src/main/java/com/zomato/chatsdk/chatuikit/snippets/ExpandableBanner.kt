package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.ChatSDKExpandableBannerData
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The chat window's top banner: a heading row (image, title, subtitle, arrow) over a body of lines that a tap on
 * the heading opens or closes. Tracked events carry [trackingMetaData].
 */
class ExpandableBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var data: ChatSDKExpandableBannerData? = null
        private set

    private val header = LinearLayout(context)
    private val image = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    val icon = ZIconFontTextView(context)
    val bannerBody = LinearLayout(context)

    /** The banner's title, sent with its shown, opened and closed events. */
    val trackingMetaData: Map<String, String>
        get() = mapOf("title" to data?.title?.text?.toString().orEmpty())

    init {
        orientation = VERTICAL
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(subtitleView)
        header.orientation = HORIZONTAL
        header.addView(image)
        header.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(icon)
        addView(header)
        bannerBody.orientation = VERTICAL
        bannerBody.visibility = View.GONE
        addView(bannerBody)
        header.setOnClickListener(DispatchingClickListener(this, 2))
    }

    fun setData(data: ChatSDKExpandableBannerData?) {
        this.data = data
        titleView.setTextData(ZTextData.create(23, data?.title))
        subtitleView.setTextData(ZTextData.create(21, data?.subtitle))
        image.setImageData(data?.image)
        image.visibility = if (data?.image == null) View.GONE else View.VISIBLE
        bannerBody.removeAllViews()
        data?.items?.forEach { item ->
            bannerBody.addView(ZTextView(context).apply { setTextData(ZTextData.create(21, item)) })
        }
        // A banner with lines to show gets the arrow; a banner that can't close stays open.
        icon.visibility = if (data?.items.isNullOrEmpty()) View.GONE else View.VISIBLE
        bannerBody.visibility = if (data?.isCollapsible == false) View.VISIBLE else View.GONE
        background = GradientDrawable().apply {
            ViewUtils2.getColorFromData(context, data?.bgColor)?.let { setColor(it) }
            ViewUtils2.getColorFromData(context, data?.strokeColor)?.let { setStroke(1, it) }
        }
    }
}
