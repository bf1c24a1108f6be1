package com.application.services.partner.utils.photoshoot.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The camera tile heading the gallery grid: a tap opens the camera. */
class CameraItemRVData : ListItem {
    override fun getStableId(): String = "camera"
}

/** A loading tile in the gallery grid. */
class ProgressItemRVData : ListItem {
    override fun getStableId(): String = "progress"
}
