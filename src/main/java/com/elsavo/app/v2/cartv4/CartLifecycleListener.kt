package com.elsavo.app.v2.cartv4

import android.widget.TextView
import com.elsavo.app.v2.wallet.HPWalletFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * The module's header offset listener; [id] picks the screen it serves. 2: the wallet page's title shrinks to its
 * small style once its header is fully collapsed and takes its own size and spacing back when it opens.
 */
class CartLifecycleListener(
    private val target: Any,
    private val id: Int
) : AppBarLayout.OnOffsetChangedListener {

    private val titleStyle = CollapsingTitleStyle()

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (id) {
            2 -> {
                val fragment = target as HPWalletFragment
                val title = fragment.binding.titleTv
                titleStyle.update(appBarLayout, verticalOffset, title) { color, size, spacing ->
                    fragment.styleTitleText(title.text?.toString(), color, size, spacing)
                }
            }
        }
    }
}

/** A header title's style as its app bar collapses: 16sp and 0.05em when fully collapsed, its own size and spacing when open. */
class CollapsingTitleStyle {

    private var collapsed: Boolean? = null
    private var expandedSize = 0f
    private var expandedSpacing = 0f

    /**
     * Hands [apply] [title]'s colour ("#AARRGGBB"), size (sp) and letter spacing (em) when [appBarLayout]'s collapsed
     * state changes; not on every offset.
     */
    fun update(appBarLayout: AppBarLayout, verticalOffset: Int, title: TextView, apply: (String, Float, Float) -> Unit) {
        val isCollapsed = appBarLayout.totalScrollRange > 0 && abs(verticalOffset) >= appBarLayout.totalScrollRange
        if (collapsed == isCollapsed) return
        if (collapsed == null) {
            expandedSize = title.textSize / title.resources.displayMetrics.scaledDensity
            expandedSpacing = title.letterSpacing
        }
        collapsed = isCollapsed
        apply(
            String.format("#%08X", title.currentTextColor),
            if (isCollapsed) 16f else expandedSize,
            if (isCollapsed) 0.05f else expandedSpacing
        )
    }
}
