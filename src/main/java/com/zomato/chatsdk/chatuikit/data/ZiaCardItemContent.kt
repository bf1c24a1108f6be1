/*
 * Holds one key and value pair of text, and can be serialized.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZiaCardItemContent(
    val key: TextData,
    val value: TextData
) : Serializable
