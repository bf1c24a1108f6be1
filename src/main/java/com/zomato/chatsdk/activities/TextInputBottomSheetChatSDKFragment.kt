package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/** The chat's text input sheet: the text typed in [editText] goes to [callback] in [inputData] when submitted. */
class TextInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    /** What the sheet asks for and, once submitted, the text typed. */
    class InputData : Serializable {
        var inputText: String? = null
    }

    /** Told of the input submitted. */
    interface Callback {
        fun onInputSubmitted(inputData: InputData?)
    }

    var callback: Callback? = null
    var inputData: InputData? = null
    var editText: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val input = EditText(inflater.context)
        editText = input
        return input
    }

    override fun onDestroyView() {
        super.onDestroyView()
        editText = null
    }
}
