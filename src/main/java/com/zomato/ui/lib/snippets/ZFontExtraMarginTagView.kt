package com.zomato.ui.lib.snippets

import com.zomato.ui.atomiclib.atom.ZTag

/** The kit's tag under the name the image-text snippets give it. */
typealias ZFontExtraMarginTagView = ZTag
