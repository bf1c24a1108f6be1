package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A card view that inflates its layout ([layoutId], none when 0) into itself when it is built and
 * hands the content to [bindViews]; [getShimmerView] is the placeholder a list shows while it loads.
 * A subclass gives [layoutId] as a getter: it is read before the subclass's own fields are set.
 */
abstract class ShimmerBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract val layoutId: Int

    abstract fun bindViews(view: View)

    abstract fun getShimmerView(): View

    init {
        @Suppress("LeakingThis")
        val id = layoutId
        @Suppress("LeakingThis")
        bindViews(if (id != 0) View.inflate(context, id, this) else this)
    }
}
