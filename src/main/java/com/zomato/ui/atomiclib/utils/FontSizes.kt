package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.text.FontData

/** The text size (sp) this server font names (see ViewUtils2.getFontSize). */
fun FontData.toTextSize(): Int = ViewUtils2.getFontSize(this)
