/*
 * Handles a tab tap: if its segment is not yet selected, it sets that segment's flag, clears the
 * other segment's flag, and reports the segment's selectedView to the widget's listener and the
 * config's viewModel.
 */
package com.elsavo.app.v2.widgets.hpcartv2tab

import android.view.View
import com.elsavo.app.v2.beans.Segment

class TabClickListener(
    private val segment: Segment?,
    private val otherSegment: Segment?,
    private val widget: HPCartV2TabWidgetView,
    private val config: HPCartV2TabWidgetConfig
): View.OnClickListener{
    override fun onClick(v: View?) {
        if (segment?.isSelected != true){
            segment?.isSelected = true
            otherSegment?.isSelected = false
            widget.tabChangeListener?.onTabSelected(config, segment?.selectedView)
            config.viewModel?.handleAction(
                segment?.selectedView,
                "action_cart_tab_click"
            )
        }
    }
}
