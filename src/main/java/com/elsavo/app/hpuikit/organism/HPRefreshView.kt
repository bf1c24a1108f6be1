package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The supplies kit's HPRefreshView as the data-bound layouts place it; its screens give it their members when they join.
 */
open class HPRefreshView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs)
