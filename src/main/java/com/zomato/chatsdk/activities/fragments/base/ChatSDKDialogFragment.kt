package com.zomato.chatsdk.activities.fragments.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData

/**
 * The chat SDK's dialog over [dialogData]: its positive button goes to [interaction], its neutral one
 * closes it. The screen that shows it finds it again by its tag to show new data ([refreshDialog]).
 */
class ChatSDKDialogFragment : DialogFragment() {

    /** Hears the dialog's positive button. */
    interface Interaction {
        fun onDialogButtonClicked(fragment: ChatSDKDialogFragment)
    }

    /** Kept in the arguments, so a dialog the system makes again shows the same data. */
    var dialogData: ChatSDKDialogViewData?
        get() = arguments?.getSerializable(KEY_DIALOG_DATA) as? ChatSDKDialogViewData
        set(value) = (arguments ?: Bundle().also { arguments = it }).putSerializable(KEY_DIALOG_DATA, value)
    var interaction: Interaction? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = dialogData?.isBlocking != true
        return AlertDialog.Builder(requireContext())
            .setTitle(dialogData?.title?.text)
            .setMessage(dialogData?.subtitle?.text)
            .setPositiveButton(dialogData?.positiveAction?.text) { _, _ -> interaction?.onDialogButtonClicked(this) }
            .setNeutralButton(dialogData?.neutralAction?.text) { _, _ -> dismiss() }
            .create()
    }

    /** Shows the current [dialogData] in the open dialog. */
    fun refreshDialog() {
        val alertDialog = dialog as? AlertDialog ?: return
        isCancelable = dialogData?.isBlocking != true
        alertDialog.setTitle(dialogData?.title?.text)
        alertDialog.setMessage(dialogData?.subtitle?.text)
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.text = dialogData?.positiveAction?.text
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.text = dialogData?.neutralAction?.text
    }

    /** Puts a dialog together for [activity] and shows it there under the tag [TAG]. */
    class Builder(private val activity: FragmentActivity) {
        var dialogData: ChatSDKDialogViewData? = null
        var interaction: Interaction? = null

        fun show() {
            val fragment = ChatSDKDialogFragment()
            fragment.dialogData = dialogData
            fragment.interaction = interaction
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }

    companion object {
        const val TAG = "ChatSDKDialogFragment"
        private const val KEY_DIALOG_DATA = "dialog_data"
    }
}
