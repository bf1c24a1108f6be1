package com.zomato.ui.atomiclib.data.image

/** The server image model under the second name some callers use. */
typealias ImageData2 = ImageData
