/*
 * Callbacks a host implements so an ImageTextSnippetDataType33 snippet can report body taps,
 * impressions, cross-button taps and top-right-button taps, each receiving the snippet's data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

interface ImageTextSnippetType33Listener: SnippetInteraction {
    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)
}
