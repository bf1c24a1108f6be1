package com.zomato.chatsdk.activities

import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.viewmodels.CancelCallbackRequestCoroutine
import kotlinx.coroutines.launch

/** The callback screen's cancel confirmation: its button cancels the callback request and closes the dialog. */
class CallbackDismissListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.Interaction {
    override fun onDialogButtonClicked(fragment: ChatSDKDialogFragment) {
        activity.getCallbackViewModel()?.let { vm ->
            vm.viewModelScope.launch { CancelCallbackRequestCoroutine(vm)() }
        }
        fragment.dismiss()
    }
}
