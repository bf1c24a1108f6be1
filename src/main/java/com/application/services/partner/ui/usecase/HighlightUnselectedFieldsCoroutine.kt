/*
 * Returns a copy of the list in which every FormElementSelectorData is replaced by its highlighted
 * or cleared form. The input list is left unchanged.
 */
package com.application.services.partner.ui.usecase

import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HighlightUnselectedFieldsUseCase.highlightUnselectedFields(
    list: List<ListItem>
): List<ListItem> = withContext(Dispatchers.Default) {
    val listCopy = list.toMutableList()
    listCopy.forEachIndexed { index, data ->
        if (data is FormElementSelectorData) {
            handleFormElementSelectorData(data, listCopy, index)
        }
    }
    return@withContext listCopy
}
