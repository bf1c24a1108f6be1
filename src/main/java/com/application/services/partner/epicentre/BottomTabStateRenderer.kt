/*
 * Renders a bottom-tab state onto the activity. It rebuilds the navigation menu and tints it,
 * gives the tab fragments to the pager at the selected page, and shows or hides the progress bar.
 * One flag, kept across calls, makes deep-link navigation from the activity's intent fire once.
 */
package com.application.services.partner.epicentre

import android.content.res.ColorStateList
import android.view.Menu
import android.view.View

import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.getIconDrawable
import com.application.services.partner.utils.UriUtils

class BottomTabStateRenderer(private val activity: EpicentreActivity) : (EpicentreBottomTabState?) -> Unit {
    private var deepLinkHandled = false

    override fun invoke(state: EpicentreBottomTabState?) {
        // A null state throws here, so callers must always pass a state.
        state!!
        with(activity) {
            binding?.bottomNavigation?.apply {

                bottomTabHelper
                // Clearing first makes each render replace the menu instead of appending to it.
                // Item ids are the tab indices, which the item-selected listener uses as pager
                // positions.
                menu.clear()
                state.tabs.forEachIndexed { index, tabLabel ->
                    val menuItem = menu.add(Menu.NONE,index,Menu.NONE,tabLabel.label)
                    menuItem?.icon = tabLabel.icon?.let { getIconDrawable(it, context) }

                    if(tabLabel.highlighted) getOrCreateBadge(index)
                    else removeBadge(index)
                }


                // The unchecked spec is listed first, matching the order of the colours below. A
                // checked item therefore gets activeColor and any other item gets inactiveColor.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                )

                val colors = intArrayOf(
                    state.inactiveColor,
                    state.activeColor
                )

                val colorStateList = ColorStateList(states, colors)
                itemIconTintList = colorStateList
                itemTextColor = colorStateList

                setBackgroundColor(ResourceUtils2.mContext.resources.getColor(R.color.colorPrimary,ResourceUtils2.mContext.theme))

            }

            pager.fragments = state.tabFragments

            binding?.viewPager?.apply {
                adapter = pager
                setCurrentItem(state.selectedTabPosition)
                // With swiping off, pages change only through setCurrentItem calls, such as the
                // one above or the bar's item listener.
                isUserInputEnabled = false
            }

            val visible = state.isLoading
            binding?.progressBar?.apply {
                visibility = if(visible) View.VISIBLE else View.GONE
            }

            // Deep link navigation runs only on the first render that is not loading.
            if(visible.not() && !deepLinkHandled){
                deepLinkHandled = true
                // after loading completed
                PartnerUtils.navigateToDeepLink(this@with, UriUtils.getDeepLinkUri(intent))
            }
        }
    }
}
