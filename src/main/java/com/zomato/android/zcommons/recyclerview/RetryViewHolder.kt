package com.zomato.android.zcommons.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list's retry row: a tap on its retry (the merged `exoplayer2.analytics.l_2`'s retry listener) goes to [interaction]. */
class RetryViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onRetry()
    }
}
