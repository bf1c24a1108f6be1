package com.application.services.partner.ui.fragments.stories

/** The media types a story page names. */
object StoriesThumbnailType {
    const val VIDEO_TYPE = "video"
}
