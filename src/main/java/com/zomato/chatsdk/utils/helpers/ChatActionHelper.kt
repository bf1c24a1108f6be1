/*
 * Dispatches an ActionItemData by its actionType: it hides the keyboard, opens a generic form
 * bottom sheet, or hands every other action, a null data included, to ChatClickActionHandler. Only
 * the second FragmentActivity argument is used for the bottom sheet and the fallback; the first
 * one reaches only the keyboard call and is otherwise overwritten.
 */
package com.zomato.chatsdk.utils.helpers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

object ChatActionHelper {

    fun handleAction(activity: FragmentActivity?, data: ActionItemData?, activity1: FragmentActivity?) {
        var activity = activity
        when (data?.actionType) {
            "hide_keyboard" -> {
                ChatFragmentHelper.hideKeyboard(activity, activity1)
            }
            "open_generic_form_bottom_sheet" -> {
                // The sheet is shown only when actionData is a GenericFormBottomSheetData and
                // activity1 is an AppCompatActivity that is neither finishing nor destroyed; in
                // any other case the action is dropped, with no fallback.
                val formData = data?.actionData as? GenericFormBottomSheetData
                if (formData != null) {
                    if (activity1 !== null) {
                        if (activity1 is AppCompatActivity) {
                            activity = activity1
                            if (!(!activity.isFinishing and !activity.isDestroyed)) {
                                activity = null // activity is in finishing or destroyed states
                            }
                            if (activity != null) {


                                val fragment =
                                    activity.supportFragmentManager.findFragmentByTag("GenericFormBottomSheet")
                                // A sheet already added under the tag GenericFormBottomSheet
                                // blocks a second one, so repeated taps open a single sheet; a
                                // fragment that is found but not yet added does not block.
                                if (fragment == null || !fragment.isAdded) {
                                    activity =
                                        if (!activity.isFinishing and !activity.isDestroyed) activity else null
                                    if (activity != null) {

                                        val genericFormBottomSheet = GenericFormBottomSheet()
                                        val bundle = Bundle()
                                        // The form data travels under init_model, next to the
                                        // commons tag CHAT, the same tag ChatClickActionHandler
                                        // reports.
                                        bundle.putSerializable("init_model", formData)
                                        bundle.putString("KeyCommonsTag", "CHAT")
                                        genericFormBottomSheet.arguments = bundle
                                        val supportFragmentManager =
                                            activity.supportFragmentManager
                                        genericFormBottomSheet.show(
                                            supportFragmentManager,
                                            "GenericFormBottomSheet"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> ChatClickActionHandler.handleClickAction(data, activity = activity1)
        }
    }

}
