/*
 * Declares the callbacks a host implements for clicks, right-action clicks, impressions and
 * subtitle tail-button clicks, each receiving the whole V2ImageTextSnippetDataType14.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

interface ImageTextType14ActionListener {

    fun onV2ImageTextSnippetType14Clicked(snippetData: V2ImageTextSnippetDataType14)

    fun onImageTextType14V2RightActionClick(snippetData: V2ImageTextSnippetDataType14)

    fun onImageTextType14V2Impression(snippetData: V2ImageTextSnippetDataType14)

    fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData: V2ImageTextSnippetDataType14)
}
