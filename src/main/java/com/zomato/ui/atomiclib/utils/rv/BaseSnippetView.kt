package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A snippet view that inflates its layout (getLayoutId) into itself when it is built and hands the
 * inflated content to initViews; getShimmerView is the placeholder a list shows while it loads.
 */
abstract class BaseSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun getLayoutId(): Int

    abstract fun initViews(v: View)

    open fun getShimmerView(): View? = null

    init {
        @Suppress("LeakingThis")
        initViews(View.inflate(context, getLayoutId(), this))
    }
}
