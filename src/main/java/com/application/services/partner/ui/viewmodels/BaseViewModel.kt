package com.application.services.partner.ui.viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.ClickAction

/**
 * Base of the app's screen view models: one-off events their screens act on (a click action, a
 * deep link or a screen to open, an error to show) and the screen's empty/error state.
 */
open class BaseViewModel : ViewModel() {

    val clickActionEvent = LiveEvent<ClickAction?>()

    val deeplinkEvent = LiveEvent<String>()

    val fragmentEvent = LiveEvent<Fragment>()
    val fragmentEvents: LiveData<Fragment> = fragmentEvent

    val errorEvent = LiveEvent<String?>()

    /** A bottom sheet for the screen to show. */
    val bottomSheetEvent = LiveEvent<BottomSheetDialogFragment>()

    /** The empty or error page the screen shows instead of its content; null shows the content. */
    val emptyState = MutableLiveData<NoContentViewStateData?>()

    /** Whether the screen shows its empty view, and whether that view reports an error. */
    val emptyOrErrorView = MutableLiveData<Pair<Boolean, Boolean>>()

    fun setEmptyState(state: NoContentViewStateData?) {
        emptyState.value = state
    }

    fun showEmptyOrErrorView(isEmpty: Boolean, isError: Boolean) {
        emptyOrErrorView.value = isEmpty to isError
    }

    /** Reports a failed request to the screen as a one-off error message. */
    open fun handleError(error: Throwable) {
        errorEvent.value = error.message
    }
}
