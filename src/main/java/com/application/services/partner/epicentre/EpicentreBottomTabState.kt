/*
 * Immutable snapshot of the bottom bar and pager. The renderer reads the tabs, colours, fragments,
 * position and loading flag; the error message is single-use.
 */
package com.application.services.partner.epicentre

import com.application.services.partner.epicentre.tabconfig.TabLabel
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.SingleUseValue

data class EpicentreBottomTabState(
    val isLoading: Boolean = false,
    val selectedTabPosition: Int = 0,
    val tabs: List<TabLabel> = emptyList(),
    val errorMessage: SingleUseValue<String>? = null,

    val activeColor: Int = 0,
    val inactiveColor: Int= 0,

    val tabFragments: List<TabsBaseFragment> = emptyList()
)
