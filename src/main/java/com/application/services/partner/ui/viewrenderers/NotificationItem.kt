package com.application.services.partner.ui.viewrenderers

import android.graphics.drawable.Drawable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * An in-app notification row: start icon (url, else drawable), title, subtitle, a click text, an
 * optional media image and close button.
 */
data class NotificationItem(
    val id: String,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val clickText: TextData? = null,
    val startIconUrl: String? = null,
    val startIconDrawable: Drawable? = null,
    val mediaUrl: String? = null,
    val gravity: Int? = null,
    val bgConfig: BgConfigData? = null,
    val hasCloseButton: Boolean = false,
) : ListItem {
    override fun getStableId(): String = id
}
