/*
 * Gson-mapped learning centre payload with social entries, tour data, language options, a banner,
 * YouTube channel info and video sections. Only social and tourData have null defaults, so callers
 * constructing it in Kotlin must pass the other four.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.video.VideoSection
import com.application.services.partner.data.model.video.YoutubeChannelInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LearningCentreDataResponse(
    @Expose
    @SerializedName("social")
    val social: List<Social>? = null,
    @Expose
    @SerializedName("tourData")
    val tourData: TourData? = null,
    @Expose
    @SerializedName("language_options")
    val languageOptions: List<LanguageOption>?,
    @Expose
    @SerializedName("banner_data")
    val bannerData: BannerData?,
    @Expose
    @SerializedName("zomato_youtube_info")
    val youtubeChannelInfo: YoutubeChannelInfo?,
    @Expose
    @SerializedName("video_sections")
    val videoSections: List<VideoSection>?
)
