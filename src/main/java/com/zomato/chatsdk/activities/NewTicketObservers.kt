package com.zomato.chatsdk.activities

import android.view.View
import android.view.ViewTreeObserver
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatuikit.data.ChatHeaderData
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.data.ChatSDKExpandableBannerData
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentViewData
import com.zomato.chatsdk.utils.helpers.ChatFormHelper
import com.zomato.chatsdk.utils.media.MediaHelper
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A loaded page's header (the observers here are what the page's live data hand their values to): the retry state goes, the header and the form show. */
class NewTicketHeaderObserver(private val activity: NewTicketActivity) : (ChatHeaderData?) -> Unit {
    override fun invoke(value: ChatHeaderData?) {
        activity.headerData = value
        activity.retryLayout?.visibility = View.GONE
        activity.setupHeader(value)
        activity.updateFormVisibility(true)
    }
}

/** While the page loads or the ticket is sent, the form and the submit button take no input. */
class NewTicketLoaderObserver(private val activity: NewTicketActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.footerRightButton?.isEnabled = !value
        activity.formView?.isEnabled = !value
    }
}

/** The page failed to load: its views go and the retry state shows the error. */
class NewTicketErrorObserver(private val activity: NewTicketActivity) : (ChatSDKNoContentViewData) -> Unit {
    override fun invoke(value: ChatSDKNoContentViewData) {
        activity.hideViews()
        activity.bannerVisible = false
        activity.leftButtonVisible = false
        activity.rightButtonVisible = false
        activity.formVisible = false
        activity.retryLayout?.setData(value)
        activity.retryLayout?.visibility = View.VISIBLE
    }
}

/** The banner over the form: shown with its data, hidden when the page has none. */
class NewTicketBannerObserver(private val activity: NewTicketActivity) : (ChatSDKExpandableBannerData?) -> Unit {
    override fun invoke(value: ChatSDKExpandableBannerData?) {
        value?.let { activity.expandableBanner?.setData(it) }
        activity.updateBannerVisibility(value != null)
    }
}

/** A note from the form (a media field is full) goes to a toast. */
class NewTicketFormMessageObserver(private val activity: NewTicketActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        ChatFragmentHelper.showToast(activity, value)
    }
}

/** The footer's left and right buttons: each shown with its data, hidden when the page has none. */
class NewTicketFooterObserver(private val activity: NewTicketActivity) : (Pair<ButtonData?, ButtonData?>) -> Unit {
    override fun invoke(value: Pair<ButtonData?, ButtonData?>) {
        activity.footerLeftButton?.setButtonData(value.first)
        activity.footerRightButton?.setButtonData(value.second)
        activity.updateLeftButtonVisibility(value.first != null)
        activity.updateRightButtonVisibility(value.second != null)
    }
}

/** The answer to a submit shows as the submit popup. */
class NewTicketPopupObserver(private val activity: NewTicketActivity) : (ChatSDKDialogViewData) -> Unit {
    override fun invoke(value: ChatSDKDialogViewData) {
        NewTicketActivity.showSubmitPopup(activity, value)
    }
}

/** A field to check again: its error is shown or cleared. */
class NewTicketFieldValidationObserver(private val activity: NewTicketActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        NewTicketActivity.updateFieldError(activity, value)
    }
}

/**
 * The submit popup's button: it closes the popup, and once the ticket is raised the page closes too, telling its
 * opener the ticket went through.
 */
class NewTicketDialogInteraction(private val activity: NewTicketActivity) : ChatSDKDialogFragment.Interaction {
    override fun onDialogButtonClicked(fragment: ChatSDKDialogFragment) {
        fragment.dismissAllowingStateLoss()
        if (activity.viewModel?.raiseTicketResponse?.value?.status == ResponseStatus.SUCCESS) {
            activity.setResult(android.app.Activity.RESULT_OK)
            activity.finish()
        }
    }
}

/**
 * The ticket form's side in the page: the view model's form state, and a media field tapped: its files are then
 * taken for that field, from the audio recorder or the camera or picker its config names.
 */
class NewTicketFormInteraction(private val activity: NewTicketActivity) : ChatDynamicFormView.Interaction {
    override fun getFormHelper(): ChatFormHelper? = activity.viewModel?.formHelper

    override fun onMediaFieldClicked(inputId: String) {
        activity.currentInputId = inputId
        when (getFormHelper()?.getMediaInputConfig(inputId)?.source) {
            MediaHelper.SOURCE_AUDIO -> {
                val sheet = AudioInputBottomSheetChatSDKFragment.newInstance(null, null)
                sheet.listener = activity
                sheet.show(activity.supportFragmentManager, AUDIO_TAG)
            }
            MediaHelper.SOURCE_CAMERA -> activity.mediaHelper.openPicker(activity, activity.cameraLauncher)
            else -> activity.mediaHelper.openPicker(activity, activity.photoLauncher)
        }
    }

    private companion object {
        const val AUDIO_TAG = "AudioInputBottomSheetChatSDKFragment"
    }
}

/** While the keyboard is up, the focused form field is kept in sight above it. */
class TaskLayoutListener(private val activity: NewTicketActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val focused = activity.formView?.findFocus() ?: return
        val rect = android.graphics.Rect()
        focused.getDrawingRect(rect)
        focused.requestRectangleOnScreen(rect)
    }
}
