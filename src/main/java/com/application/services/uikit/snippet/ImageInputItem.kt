package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A form row that shows an image with a button to pick another one, and a subtitle. */
data class ImageInputItem(
    val id: String,
    val imageResource: ImageData? = null,
    val buttonData: ButtonData? = null,
    val subtitle: TextData? = null,
) : ListItem {
    override fun getStableId(): String = id
}

/** A partial update of the image input rows whose id starts with [id]'s row id. */
sealed class ImageInputPayload(val id: String) {
    /** The newly picked image. */
    class ImageInputIconPayload(id: String, val icon: ImageData?) : ImageInputPayload(id)
}
