package com.application.services.uikit.snippet

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A form's selector row: a title, the placeholder or picked value, and the action that opens the
 * choices. A required row with nothing picked is highlighted in the alert colour.
 */
data class FormElementSelectorData(
    val listItemIdentity: String? = null,
    val title: TextData? = null,
    val subtitle: CharSequence? = null,
    val selectedValue: String? = null,
    val selectorRightIcon: IconData? = null,
    val selectorIconLink: String? = null,
    val selectorInfoText: TextData? = null,
    val footerText: TextData? = null,
    val identityConfig: IdentityConfig? = null,
    val isShimmerVisible: Boolean = false,
    val selectorStrokeAColor: Int? = null,
    val clickActionType: String? = null,
    val layoutConfig: LayoutConfigData = LayoutConfigData(),
    val bgConfigData: BgConfigData? = null,
    val clickActionData: ClickActionData? = null,
    val isFormElementNecessary: Boolean = true,
    val isHighlighted: Boolean = false,
) : ListItem {

    /** Whether a value is picked for the row. */
    fun isInputProvided(): Boolean = !selectedValue.isNullOrBlank()

    override fun getStableId(): String = listItemIdentity ?: identityConfig?.id ?: hashCode().toString()
}
