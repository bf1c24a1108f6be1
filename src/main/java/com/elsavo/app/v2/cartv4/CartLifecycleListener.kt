package com.elsavo.app.v2.cartv4

import android.widget.TextView
import com.elsavo.app.v2.wallet.HPWalletFragment
import com.elsavo.app.v2.wallet.WalletActivityV2
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * The module's header offset listener; [id] picks the screen it serves. 2: the wallet page's (or screen's) title shrinks to its
 * small style once its header is fully collapsed and grows back when it opens.
 */
class CartLifecycleListener(
    private val target: Any,
    private val id: Int
) : AppBarLayout.OnOffsetChangedListener {

    private var collapsed: Boolean? = null

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (id) {
            2 -> {
                val isCollapsed = appBarLayout.totalScrollRange > 0 && abs(verticalOffset) >= appBarLayout.totalScrollRange
                // Restyled only when the state changes, not on every offset.
                if (collapsed == isCollapsed) return
                collapsed = isCollapsed
                val size = if (isCollapsed) 16f else 20f
                val spacing = if (isCollapsed) 0.05f else 0f
                if (target is WalletActivityV2) {
                    val title = target.binding.headerTitle
                    target.applyHeaderStyle(title.text.toString(), colorOf(title), size, spacing)
                } else {
                    val fragment = target as HPWalletFragment
                    val title = fragment.binding.titleTv
                    fragment.styleTitleText(title.text?.toString(), colorOf(title), size, spacing)
                }
            }
        }
    }

    /** [view]'s text colour as the "#AARRGGBB" string the title styles take. */
    private fun colorOf(view: TextView): String = String.format("#%08X", view.currentTextColor)
}
