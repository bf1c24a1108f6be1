/*
 * A list item listener that is also told when a video enters or leaves fullscreen.
 */
package com.application.services.uikit.video

import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

interface VideoInteractionListener : ListItemListener {
    fun onFullscreenStateChanged(isFullScreen: Boolean)
}
