package com.elsavo.app.v2.widgets.hpmediabanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.elsavo.app.databinding.MediaBannerWidgetBinding
import com.elsavo.app.v2.productdetails.MultiTypeClickListener
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * A page's media banner ([HPMediaBannerWidgetConfig]): its video, whose mute icon flips the sound (the merged
 * `MultiTypeClickListener` 2) and whose tap opens it full screen (the merged `ActionClickListener` 5).
 */
class HPMediaBannerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableWidget {

    private val binding = MediaBannerWidgetBinding(
        null, LayoutInflater.from(context).inflate(R.layout.widget_hp_media_banner, this, false).also { addView(it) }
    )

    override fun bind(config: HPWidgetConfig) {
        val bannerConfig = config as HPMediaBannerWidgetConfig
        binding.videoPlayer.url = bannerConfig.mediaBannerData?.videoUrl.orEmpty()
        binding.muteIcon.setOnClickListener(MultiTypeClickListener(2, binding, bannerConfig, null))
        binding.videoPlayer.setOnClickListener(ActionClickListener(5, bannerConfig, binding, this))
    }

    override fun getScrollStateKey(): String? = null

    companion object {
        /** Logs the video's mute or unmute tracking ([json], as the server attaches it); nothing for none. */
        @JvmStatic
        fun trackVideoEvent(json: String?) {
            json?.takeIf { it.isNotBlank() }?.let { AnalyticsTracker.trackFromJson(it) }
        }

        /** Logs the banner's click tracking ([json], as the server attaches it); nothing for none. */
        @JvmStatic
        fun trackMediaBannerClick(json: String?) {
            json?.takeIf { it.isNotBlank() }?.let { AnalyticsTracker.trackFromJson(it) }
        }
    }
}
