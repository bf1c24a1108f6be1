package com.application.services.partner.screens.editcontactdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsCurator
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsRepo
import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.screens.editcontactdetails.model.withEdit
import com.application.services.partner.ui.redux.ReduxAction
import com.application.services.partner.screens.verifycontactdetails.VerifyContactDetailsFragment
import com.application.services.partner.ui.redux.ReduxStore
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.snippet.BackClickListener
import com.application.services.uikit.snippet.ImageInputItem
import com.application.services.uikit.snippet.PhoneInputData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** The edit-contact-details screen's model: its state store, row curator and save calls. */
class EditContactDetailsViewModel(
    val store: ReduxStore,
    val curator: EditContactDetailsCurator,
    val repo: EditContactDetailsRepo,
) : ViewModel() {

    /** A page to open over this one: a saved email or landline's verification page, once. */
    val fragmentEvents = LiveEvent<Fragment>()

    private val verificationWatch = Observer<Any?> { state ->
        val data = (state as EditContactDetailsState?)?.verification ?: return@Observer
        store.dispatch(object : ReduxAction {
            override fun reduce(state: Any?): Any? = (state as EditContactDetailsState?)?.copy(verification = null)
        })
        fragmentEvents.setValue(VerifyContactDetailsFragment.newInstance(data))
    }

    init {
        store.state.observeForever(verificationWatch)
    }

    override fun onCleared() = store.state.removeObserver(verificationWatch)

    /** The save's refusal, as a dialog with its message. */
    val dialogEvents = MediatorLiveData<DialogData>().apply {
        addSource(store.state) { state -> (state as EditContactDetailsState?)?.error?.let { value = DialogData(message = it) } }
    }

    /** A phone row's country chooser tapped: the country list opens (its row waits in [pendingCountryPair]). */
    val otpEvents = MutableLiveData<Unit>()

    /** An image row's button tapped: the photo picker opens (its row waits in [pendingImageInput]). */
    val loadingEvents = MutableLiveData<Unit>()

    /** Saved: the answer's dialog goes back to the opener and the page closes. */
    val screenEvents = MediatorLiveData<DialogData?>().apply {
        addSource(store.state) { state -> (state as EditContactDetailsState?)?.takeIf { it.isSaved }?.let { value = it.savedDialog } }
    }

    /** The phone row (id, position) a picked country is for. */
    var pendingCountryPair: Pair<String?, Int>? = null

    /** The image row (row, position) a picked photo is for. */
    var pendingImageInput: Pair<ImageInputItem?, Int>? = null

    /** Where changes from outside the rows (a picked photo) are handed in. */
    val actions = ActionQueue(store)

    /** What the rows report: typed text and numbers become edits; the chooser and image buttons open their pickers. */
    val listener = RowListener()

    inner class RowListener : ListItemListener, BackClickListener.Listener {
        override fun onItemTextChanged(item: ListItem?, position: Int, text: String?) {
            val id = item?.getStableId() ?: return
            edit(id, text.orEmpty())
        }

        override fun onItemClick(item: ListItem?, position: Int) {
            if (item is ImageInputItem) {
                pendingImageInput = item to position
                loadingEvents.value = Unit
            }
        }

        override fun onCountryChooserClicked(item: PhoneInputData, position: Int) {
            pendingCountryPair = item.id to position
            otpEvents.value = Unit
        }

        override fun onPhoneNumberChanged(item: PhoneInputData, number: String) = edit(item.id, number)
    }

    /** The OTP sheet's answer after a verified change: saved, with its dialog. */
    fun onOtpDialogResult(dialogData: DialogData) {
        store.dispatch(object : ReduxAction {
            override fun reduce(state: Any?): Any? =
                (state as EditContactDetailsState?)?.copy(isLoading = false, isSaved = true, savedDialog = dialogData)
        })
    }

    private fun edit(rowId: String, value: String) {
        store.dispatch(object : ReduxAction {
            override fun reduce(state: Any?): Any? =
                (state as EditContactDetailsState?)?.withEdit(rowId.substringBefore(':'), rowId.substringAfter(':'), value)
        })
    }

    /** Hands actions to [store]; fragment results arrive on the main thread, as the store needs. */
    class ActionQueue(private val store: ReduxStore) {
        fun post(action: ReduxAction) = store.dispatch(action)
    }
}
