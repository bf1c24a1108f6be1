package com.elsavo.app.v2.nps

import android.text.Editable
import android.text.TextWatcher

class NpsCommentTextWatcher(
    private val fragment: HPNPSFragment
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun afterTextChanged(
        s: Editable?
    ) {
        // Stores the full text after every edit, so the feedback text tracks the field; a null Editable
        // stores null.
        fragment.viewModel
            .interactor
            .stateData
            .feedbackText = s?.toString()
    }
}
