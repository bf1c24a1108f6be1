// Stand-in for the sushi design library's tab strip (com.zomato.sushilib, not served): the material
// TabLayout, which also takes listeners that are told only the tab's position.
package com.zomato.sushilib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

open class SushiTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int)
        fun onTabUnselected(position: Int)
        fun onTabReselected(position: Int)
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) =
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) = listener.onTabSelected(tab.position)
            override fun onTabUnselected(tab: Tab) = listener.onTabUnselected(tab.position)
            override fun onTabReselected(tab: Tab) = listener.onTabReselected(tab.position)
        })
}
