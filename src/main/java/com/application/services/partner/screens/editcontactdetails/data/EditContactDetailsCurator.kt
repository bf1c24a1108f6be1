package com.application.services.partner.screens.editcontactdetails.data

import com.application.services.partner.screens.editcontactdetails.model.EditItem
import com.application.services.uikit.snippet.ImageInputItem
import com.application.services.uikit.snippet.PhoneInputData
import com.application.services.uikit.snippet.TextInputWithRightTypeData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Turns the contact details into the edit screen's rows; one per view model. */
class EditContactDetailsCurator {

    /**
     * One row per field, with the id "contact:key": the phone as a phone field, the photo as an
     * image row, any other field as a text field.
     */
    fun createItems(items: List<EditItem>?): List<ListItem> = items.orEmpty().map { item ->
        val id = "${item.contactId.orEmpty()}:${item.key.orEmpty()}"
        when (item.key) {
            "phone" -> PhoneInputData(id = id, hint = item.title, text = item.value)
            "photo" -> ImageInputItem(id = id, imageResource = ImageData(url = item.value), subtitle = TextData(item.title))
            else -> TextInputWithRightTypeData(
                id = id, title = TextData(item.title), inputText = item.value, inputTextHint = item.title,
                inputTypeDataList = null, inputTypeHint = null,
            )
        }
    }
}
