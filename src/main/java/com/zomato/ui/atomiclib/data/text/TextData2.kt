package com.zomato.ui.atomiclib.data.text

/** The server text model under the second name some callers use. */
typealias TextData2 = TextData
