/*
 * Builds the edit page's opening rows and puts them in the store's state. The curator makes the
 * rows from the fields the page was opened with, then one dispatched action swaps them into the
 * state's items.
 */
package com.application.services.partner.screens.editcontactdetails

import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.screens.editcontactdetails.model.EditItem
import com.application.services.partner.ui.redux.ReduxAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The page's opening load: the fields it was opened with become its rows. */
class LoadEditItemsTask(
    private val viewModel: EditContactDetailsViewModel,
    private val items: List<EditItem>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rows = viewModel.curator.createItems(items)
        viewModel.store.dispatch(object : ReduxAction {
            // A null state stays null; copy keeps the edits and the loading and saved flags as
            // they were.
            override fun reduce(state: Any?): Any? = (state as EditContactDetailsState?)?.copy(items = rows)
        })
    }
}
