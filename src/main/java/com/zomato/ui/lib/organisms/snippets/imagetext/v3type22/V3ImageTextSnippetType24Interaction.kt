/*
 * Declares the callbacks a host implements to receive a type-24 snippet's body, right-button and
 * left-button clicks, each with the snippet data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl

interface V3ImageTextSnippetType24Interaction : RestaurantInteractionImpl {
    fun onV3ImageTextSnippetType24Click(data : V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)
}
