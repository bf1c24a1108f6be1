package com.application.services.partner.screens.editcontactdetails.action

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsRepo
import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.screens.verifycontactdetails.model.VerifyContactDetailsData
import com.application.services.partner.ui.redux.ReduxAction
import com.application.services.partner.ui.redux.ReduxStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The save button: the edits made so far go to the server through [repo] in [scope] while the
 * state shows the loader; the answer comes back to [store] (saved with its dialog, a verification to make first,
 * or the error).
 * A save while one runs, or with nothing edited, changes nothing.
 */
class SaveEditAction(
    private val repo: EditContactDetailsRepo,
    private val store: ReduxStore,
    private val scope: CoroutineScope,
) : ReduxAction {
    override fun reduce(state: Any?): Any? {
        val current = state as EditContactDetailsState? ?: return state
        if (current.isLoading || current.edits.isEmpty()) return state
        scope.launch {
            val result = repo.saveEdits(current.edits)
            store.dispatch(SaveResultAction(result.getOrNull()?.dialogData, result.isSuccess,
                result.exceptionOrNull()?.message, result.getOrNull()?.verification))
        }
        return current.copy(isLoading = true, error = null)
    }
}

/** The save's answer: saved (with the answer's dialog, if any) or its error. */
private class SaveResultAction(
    private val dialog: DialogData?,
    private val saved: Boolean,
    private val error: String?,
    private val verification: VerifyContactDetailsData?,
) : ReduxAction {
    override fun reduce(state: Any?): Any? =
        (state as EditContactDetailsState?)?.copy(isLoading = false, isSaved = saved && verification == null, savedDialog = dialog,
            error = if (saved) null else error.orEmpty(), verification = verification)
}
