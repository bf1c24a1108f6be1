/*
 * Holds the comment box's data for its row.
 */
package com.elsavo.app.v2.widgets.hpcommentbox

import com.elsavo.app.v2.beans.HPWidgetCommentBoxData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A free-text box (section "HP_WIDGET_COMMENT_BOX"). */
@Parcelize
data class HpCommentBoxWidgetConfig(
    val data: HPWidgetCommentBoxData? = null,

    override val type: String = "HP_WIDGET_COMMENT_BOX",
    override val typeInt: Int = 5,
) : HPWidgetConfig() {

    /**
     * The copy shares the same data object; only the config around it is new, then it is handed to
     * copyFrom with this config.
     */
    override fun copy(): HPWidgetConfig = copy(data = data).also { it.copyFrom(this) }
}
