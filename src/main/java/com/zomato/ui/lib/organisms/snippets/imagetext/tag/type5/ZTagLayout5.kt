package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Tag layout type 5: one tag (its text, icon and colours) on the tag's background colour, with its
 * border; a tap reports the bound data to [listener]. The chat window and the generic form sheet listen.
 */
class ZTagLayout5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TagLayoutDataType5> {

    val tagView: ZImageTagView
    var data: TagLayoutDataType5? = null
        private set

    init {
        inflate(context, R.layout.layout_text_tag_type6_item, this)
        tagView = findViewById(R.id.tag)
        setOnClickListener { listener?.onZTagLayout5Clicked(data) }
    }

    override fun setData(data: TagLayoutDataType5?) {
        this.data = data
        if (data == null) return
        ZImageTagView.bind(tagView, data.tagData)
        val tag = data.tagData
        val bgColor = ViewUtils2.getColorFromData(context, data.bgColor ?: tag.tagColorData)
            ?: context.resources.getColor(R.color.sushi_purple_200, context.theme)
        val cornerRadius = tag.tagCornerRadius?.let { ViewUtils2.dpToPxFloat(it.toFloat()) } ?: 0f
        val border = data.border ?: tag.border
        val borderColor = ViewUtils2.getColorFromData(context, border?.colors?.firstOrNull()) ?: bgColor
        val borderWidth = border?.width?.toInt() ?: 0
        ViewUtils2.setRoundedBackground(tagView, bgColor, cornerRadius, borderColor, borderWidth)
        data.layoutConfigData?.let { tagView.setLayoutConfig(it) }
    }

    interface Listener {
        fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    }

    companion object {
        /** Lays the tag out again: the step zcommons' merged `DispatchRunnable` (case 11) posts. */
        @JvmStatic
        fun relayout(view: ZTagLayout5) = view.requestLayout()
    }
}
