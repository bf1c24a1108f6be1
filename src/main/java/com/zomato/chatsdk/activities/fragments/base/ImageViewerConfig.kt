package com.zomato.chatsdk.activities.fragments.base

import java.io.Serializable

/** How the picked photos' preview is set up: the tags it offers for each photo. */
data class ImageViewerConfig(
    val tags: List<String>,
) : Serializable
