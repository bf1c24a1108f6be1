/*
 * Serializable model for a bottom banner, holding its text labels, an optional action button and
 * an optional background colour that defaults to null.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class BottomActionBannerData(
    val labels: List<TextData2>,
    val actionableButton: ChatCardActionData?,
    val backgroundColor: ColorData? = null,
) : Serializable
