/*
 * Declares the callbacks a host implements to react to clicks inside a V3 image-text type 34
 * snippet. Each callback gets either the whole snippet data or one bottom-container or switch item
 * with its parent id.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

interface V3ImageTextSnippetType34Listener {
    fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data)
    fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data)
    fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data)
    fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data)
    fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data)
    /**
     * Unlike the switch-item callback, parentId here is non-null.
     */
    fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData,
        parentId: String
    )

    fun onV3ImageTextSnippetType34SwitchItemClicked(
        data: SwitchItem,
        parentId: String?,
    )

    fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        data: V3ImageTextSnippetType34Data,
    )

    /**
     * This getter and setter pair lets the host hold the animation-shown flag.
     */
    fun haveShownPureVegFleetCheckboxAnimation(): Boolean

    fun setShownPureVegFleetCheckboxAnimation(value: Boolean)
}
