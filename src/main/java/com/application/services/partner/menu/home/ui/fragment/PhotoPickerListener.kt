package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.uikit.utils.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** What opens the photo picker sheet: its configs, and the option picked (the sheet's result bundle). */
interface PhotoPickerListener {
    /** What the asking screen says about the photo it wants. */
    fun getUploadConfig(): PhotoAdditionalInfo?

    fun getPhotoPickerConfig(): PhotoPickerConfig?

    fun onResult(result: Bundle)
}

/** The picker sheet's server config: a banner and the options' texts. */
data class PhotoPickerConfig(
    @Expose @SerializedName("banner_image") val bannerImage: ZMImageConfig? = null,
    @Expose @SerializedName("options") val options: List<PhotoPickerOption?>? = null,
)

/** One option's text; its click action's value names the option (1 camera, 2 phone gallery, 3 z gallery). */
data class PhotoPickerOption(
    @Expose @SerializedName("text") val text: ZMTextConfig? = null,
    @Expose @SerializedName("click_action") val clickActionData: ClickActionData? = null,
) {
    fun toTextData(): TextData? = text?.toTextData()
}
