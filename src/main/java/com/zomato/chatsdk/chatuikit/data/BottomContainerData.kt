package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The button a bubble shows under its message. */
data class BottomContainerData(val button: ButtonData?) : Serializable
