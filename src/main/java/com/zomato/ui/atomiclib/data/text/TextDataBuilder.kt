package com.zomato.ui.atomiclib.data.text

/** Display text data under the third name some callers use. */
typealias TextDataBuilder = ZTextData
