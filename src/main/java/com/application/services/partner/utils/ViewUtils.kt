package com.application.services.partner.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/** Helpers of the partner screens' views. */
object ViewUtils {
    /**
     * Scrolls [recyclerView] to [position]: a target more than [jumpThreshold] rows away is first
     * jumped to within that many rows, so the animated part stays short on a long list.
     */
    fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int, jumpThreshold: Int) {
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        if (first != null && first != RecyclerView.NO_POSITION) {
            if (position - first > jumpThreshold) recyclerView.scrollToPosition(position - jumpThreshold)
            else if (first - position > jumpThreshold) recyclerView.scrollToPosition(position + jumpThreshold)
        }
        recyclerView.smoothScrollToPosition(position)
    }

    /** [text] with its first letter in upper case ("dismiss" -> "Dismiss"). */
    fun capitalizeFirstLetter(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
}
