package com.zomato.ui.atomiclib.data.inputtext

import android.view.inputmethod.EditorInfo

/** The keyboard action key a server input field asks for ("done", "next", "search", "go", "send"). */
enum class InputTextAction(val value: String, val imeOption: Int) {
    IME_ACTION_DONE("done", EditorInfo.IME_ACTION_DONE),
    IME_ACTION_NEXT("next", EditorInfo.IME_ACTION_NEXT),
    IME_ACTION_SEARCH("search", EditorInfo.IME_ACTION_SEARCH),
    IME_ACTION_GO("go", EditorInfo.IME_ACTION_GO),
    IME_ACTION_SEND("send", EditorInfo.IME_ACTION_SEND);

    companion object {
        /** The action value names, or null for none or an unknown one. */
        @JvmStatic
        fun from(value: String?): InputTextAction? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
