package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.v2.cartv4.CollapsingTitleStyle
import com.elsavo.app.v2.wallet.WalletActivityV2
import com.google.android.material.appbar.AppBarLayout

/**
 * The module's header offset listener; [id] picks the screen it serves. 2: the wallet activity's title shrinks to its
 * small style once its header is fully collapsed and takes its own size and spacing back when it opens.
 */
class QuickLinksDetailListener(
    private val target: Any,
    private val id: Int
) : AppBarLayout.OnOffsetChangedListener {

    private val titleStyle = CollapsingTitleStyle()

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (id) {
            2 -> {
                val activity = target as WalletActivityV2
                val title = activity.binding.headerTitle
                titleStyle.update(appBarLayout, verticalOffset, title) { color, size, spacing ->
                    activity.applyHeaderStyle(title.text.toString(), color, size, spacing)
                }
            }
        }
    }
}
