package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.viewmodels.CallbackActivityVM

/** The callback screen's restart confirmation: its button asks for the callback again and closes the dialog. */
class CallbackDialogListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.Interaction {
    override fun onDialogButtonClicked(fragment: ChatSDKDialogFragment) {
        activity.getCallbackViewModel()?.submitAction(CallbackActivityVM.Action.RETRY)
        fragment.dismiss()
    }
}
