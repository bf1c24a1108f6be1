package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** The reaction shown on a bubble: its icon. */
data class ReactionIconData(val icon: IconData? = null) : Serializable
