package com.zomato.android.zcommons.genericsnippetslist

import androidx.fragment.app.DialogFragment

/** A dialog of snippets with a sticky bottom button; [actionListener] hears the button's taps. */
class GenericSnippetDialogFragment : DialogFragment() {

    /** What the dialog shows. */
    var dialogData: GenericSnippetDialogData? = null

    var actionListener: DialogFragmentActionListener? = null

    /** Told when the sticky bottom button is tapped (unless its action just dismisses the dialog). */
    interface DialogFragmentActionListener {
        fun onBottomButtonClick()
    }
}
