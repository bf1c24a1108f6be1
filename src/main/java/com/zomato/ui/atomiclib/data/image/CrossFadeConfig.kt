package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zimageloader.ZImageLoader
import java.io.Serializable

/** How an image fades in once loaded: over duration ms (none when absent). */
class CrossFadeConfig(
    @Expose @SerializedName("duration") val duration: Int? = null
) : Serializable {
    fun toImageLoaderConfig(): ZImageLoader.Config = ZImageLoader.Config(duration ?: 0)
}
