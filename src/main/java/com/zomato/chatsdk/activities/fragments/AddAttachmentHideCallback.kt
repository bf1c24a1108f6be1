/*
 * Hides the fragment's attachment view when invoked, then notifies ChatFragmentUtils that the
 * fragment's attachment was removed.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.zomato.chatsdk.utils.ChatFragmentUtils
import kotlin.Unit

class AddAttachmentHideCallback(private val fragment: AddAttachmentFragment) :
    Function0<Unit> {

    override fun invoke() {
        with(fragment) {
            attachmentView?.visibility = View.GONE
            ChatFragmentUtils.onAttachmentRemoved(fragment)
        }
    }
}
