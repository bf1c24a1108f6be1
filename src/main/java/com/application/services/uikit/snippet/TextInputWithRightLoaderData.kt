/*
 * Describes a text-input list row that can show a loading state. It keeps the starting value, a
 * mutable newValue and an isLoading flag that callers change at runtime. Layout configuration and
 * click payload come from ConfigHolder and PayloadHolder instances created per object. Those
 * instances are not constructor properties, so copy() starts them fresh and equality ignores them.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.recyclerview.data.list.ClickableListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.PayloadHolder

data class TextInputWithRightLoaderData (
    val id: String?,
    val placeholder: String?,
    val initialValue: String? = null,
    val type: TextInputType = TextInputType.Text(inputFilter = null),
    var newValue:String? = null, // the value may also be set via code
    val extraData: Any? = null,
    val isSingleLine: Boolean = true,
    val maxLength: Int? = null,
    val isAllCaps:Boolean = true,
    var rvDataList: List<ListItem> = mutableListOf<ListItem>(),
    var isLoading: Boolean = false,
) : ListItem,LayoutConfigAccessor by ConfigHolder(), ClickableListItem by PayloadHolder() {
    /**
     * When id is null the stable id is the data-class hash of every constructor property. Changing
     * newValue, isLoading or rvDataList therefore produces a different stable id.
     */
    override fun getStableId(): String = id ?: hashCode().toString()
}
