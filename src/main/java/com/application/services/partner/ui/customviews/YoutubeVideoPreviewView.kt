/*
 * A LinearLayout that inflates a video preview snippet into itself, sizes the image container once
 * at construction, and fixes the duration text colour. bind, also reachable through setData, fills
 * the card background, thumbnail, duration and the three text fields from YoutubeVideoPreviewData.
 */
package com.application.services.partner.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.application.services.partner.R
import com.application.services.partner.databinding.TipDialogBinding
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.loadImage
import com.application.services.uikit.utils.setCardBackground
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.setTextOrGone
import com.application.services.uikit.utils.setViewStyle

class YoutubeVideoPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TipDialogBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the snippet becomes this
        // layout's only child and keeps its own layout params.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_youtube_video_preview_snippet, this, false)
        addView(view)
        binding = TipDialogBinding.bind(view)
        binding.imageContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            // Height follows width at a 1.75:1 ratio; for example, a width of 486 px gives a
            // height of (486 / 1.75).toInt() = 277 px.
            width = ResourceUtils2.getWidthPercent(0.45f)
            height = (width / 1.75f).toInt()
        }
        // The duration text is set to textColorPrimary from the current theme once here, and bind
        // never changes it.
        binding.videoLength.setViewStyle(
            textColor = ResourceUtils2.mContext.resources.getColor(
                R.color.textColorPrimary,
                ResourceUtils2.mContext.theme
            )
        )
    }

    /**
     * Same as bind, for callers that use the setData name.
     */
    fun setData(data: YoutubeVideoPreviewData) = bind(data)

    fun bind(data: YoutubeVideoPreviewData) {
        binding.root.setCardBackground(data.backgroundColor)
        // A null videoData passes a null thumbnail to StringUtils.getImageUrl.
        binding.image.loadImage(StringUtils.getImageUrl(data.videoData?.thumbnail))
        // The duration is set through setTextOrGone, and it also gets null when videoData is null.
        binding.videoLength.setTextOrGone(data.videoData?.duration)
        binding.title.setTextData(data.title)
        binding.videoTitle.setTextData(data.videoTitle)
        binding.videoDescription.setTextData(data.description)
    }

}
