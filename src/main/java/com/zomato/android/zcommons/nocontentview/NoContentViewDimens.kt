/*
 * Holds the sizes for the no-content view's image, padding, title and subtitle text, and button.
 * Each size is the integer pixel value that ResourceUtils returns for a dimension resource, so
 * callers can read it as a plain property.
 */
package com.zomato.android.zcommons.nocontentview

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils

/**
 * Each value is read once, on first access to this object, from the app's dimension resources.
 */
object NoContentViewDimens {
    val IMAGE_HEIGHT = ResourceUtils.getDimensionPixelSize(R.dimen.no_content_image_height)
    val IMAGE_WIDTH = ResourceUtils.getDimensionPixelSize(R.dimen.no_content_image_width)
    val PADDING = ResourceUtils.getDimensionPixelSize(R.dimen.no_content_padding)
    val TITLE_SIZE = ResourceUtils.getDimensionPixelSize(R.dimen.no_content_title_size)
    val SUBTITLE_SIZE = ResourceUtils.getDimensionPixelSize(R.dimen.no_content_subtitle_size)
    val BUTTON_HEIGHT = ResourceUtils.getDimensionPixelSize(R.dimen.no_content_button_height)

    val BUTTON_WIDTH = ResourceUtils.getDimensionPixelSize(R.dimen.no_content_button_width)
}
