package com.zeus.utils

import android.graphics.Color
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import androidx.lifecycle.MutableLiveData

/** Marks the log's search text in a row's snippet, and holds whether the log shows live events only. */
object SearchHighlighter {

    /** Whether the log lists only the events arriving while it is open (`LiveModeSetter`). */
    val isLiveMode = MutableLiveData(false)

    /** Every occurrence of [searchText] in [text] (case ignored) gets a yellow background. */
    fun highlight(searchText: String, text: Spannable) {
        if (searchText.isEmpty()) return
        var start = text.indexOf(searchText, 0, ignoreCase = true)
        while (start >= 0) {
            val end = start + searchText.length
            text.setSpan(BackgroundColorSpan(Color.YELLOW), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(searchText, end, ignoreCase = true)
        }
    }
}
