/*
 * Holds the data for one text snippet row: title, subtitle, tag, icons, side containers, bottom
 * tags, click action, layout and background config, a touch-feedback flag and tracking data. The
 * stable id falls back through id, title text and subtitle text, then the hash code. shouldTrack
 * stays true until setTracked is called.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.SnippetSideData
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.Trackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.tracking.TrackingData2

data class TextSnippetType1RvData(
    val id: String? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val tag: MxTagData? = null,
    val rightIcon: IconData? = null,
    val leftIcon: IconData? = null,
    val leftContainer: SnippetSideData? = null,
    val rightContainer: SnippetSideData? = null,
    val bottomTags: List<MxTagData?>? = null,
    override val clickAction: ClickActionData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData =  BgConfigData(),
    val enableTouchFeedback: Boolean = true,
    override val trackingData: TrackingData2? = null,
    private  var isTracked: Boolean = false
) : ListItem, LayoutConfigAccessor, ClickableItem, BgConfigAccessor, Trackable {

    init {
        ConfigHolder()
        BgConfigHolder()
    }

    override fun getStableId(): String {
        // For example, with a null id and a title text of "Offers", the stable id is "Offers". Two
        // rows with no id and the same title therefore share an id.
        return id ?: title?.text?.toString() ?: subtitle?.text?.toString() ?: hashCode().toString()
    }

    /**
     * isTracked is a constructor property, so it takes part in equals and hashCode. A row that
     * falls back to the hash-code stable id gets a different id after this call.
     */
    override fun setTracked(tracked: Boolean) {
        isTracked = true
    }

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    override fun trackImpression(impressionId: Int) {
        super.trackImpression(impressionId)
    }
}
