package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2

/** One attachment option as the input draws it: its picker, its icon and its label. */
data class ChatMoleculeItem(
    val type: ChatMoleculeType,
    val icon: IconData?,
    val label: TextData2?,
)
