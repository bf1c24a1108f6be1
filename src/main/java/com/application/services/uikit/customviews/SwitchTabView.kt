/*
 * Shows a row of tab buttons from an inflated layout and tracks which tab is selected in the
 * attached SwitchTabData. Buttons are matched to items by their position among the root layout's
 * SushiButton children, both for click handling and in setSwitchTabRVData. Each click rewrites the
 * items' selection flags, then hands the whole data to the listener.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.uikit.databinding.TabButtonsBinding
import com.application.services.uikit.snippet.SwitchTabData
import com.application.services.uikit.snippet.SwitchTabInteraction
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton

class SwitchTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TabButtonsBinding?
    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_switch_tab_item, this, false)
        addView(view)
        binding = TabButtonsBinding.bind(view).apply {
            ViewUtils2.applyLayoutStyle(
                rootLayout,
                bgColor = PartnerUtils.getColorValue(
                    ResourceUtils2.mContext,
                    ResourceUtils2.mContext.resources,
                    R.color.tab_bg_color
                ),
                cornerRadius = R.dimen.spacing_normal,
                strokeColor = ResourceUtils2.mContext.resources
                    .getColor(R.color.color_transparent, ResourceUtils2.mContext.theme),
                strokeWidth = R.dimen.sushi_spacing_femto
            )
            rootLayout.children.filterIsInstance<SushiButton>()
                .forEachIndexed { index, button ->
                    ViewUtils2.setClickListener(button) {
                        // Reads data and the listener at click time, so values set after
                        // construction are used. The item at the clicked button's index, if one
                        // exists, is selected and every other item is cleared.
                        this@SwitchTabView.data?.items?.forEachIndexed { tabIndex, value ->
                            value.isSelected = (tabIndex == index)
                        }
                        this@SwitchTabView.interactionListener?.onTabSelected(this@SwitchTabView.data)
                    }
                }
        }
    }

    /**
     * Declared after the init block, but only read inside click lambdas, which run after
     * construction.
     */
    private var interactionListener: SwitchTabInteraction? = null
    var data: SwitchTabData? = null

    fun setInteractionListener(switchTabInteraction: SwitchTabInteraction) {
        interactionListener = switchTabInteraction
    }

    /**
     * Button i shows item i's tabButtonData. Buttons past the end of the item list get null, and
     * extra items get no button. Selection flags are not touched here.
     */
    fun setSwitchTabRVData(item: SwitchTabData) {
        this.data = item
        binding?.apply {
            rootLayout.children.filterIsInstance<SushiButton>()
                .forEachIndexed { index, button ->
                    ViewUtils2.bindButtonData(button, item.items?.getOrNull(index)?.tabButtonData)
                }
        }
    }

}
