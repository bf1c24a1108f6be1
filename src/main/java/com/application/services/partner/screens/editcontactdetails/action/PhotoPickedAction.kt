package com.application.services.partner.screens.editcontactdetails.action

import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.screens.editcontactdetails.model.withEdit
import com.application.services.partner.ui.redux.ReduxAction
import com.application.services.uikit.snippet.ImageInputItem
import com.application.services.uikit.utils.ImageData

/** A photo picked for the image row [image] at [index]: the row shows it and its path is kept as the row's edit. */
class PhotoPickedAction(
    private val photoPath: String,
    private val image: ImageInputItem,
    private val index: Int,
) : ReduxAction {
    override fun reduce(state: Any?): Any? {
        val current = state as EditContactDetailsState? ?: return state
        val items = current.items.toMutableList()
        if (items.getOrNull(index) == image) items[index] = image.copy(imageResource = ImageData(url = photoPath, localUri = true))
        return current.copy(items = items)
            .withEdit(image.id.substringBefore(':'), image.id.substringAfter(':'), photoPath)
    }
}
