package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2

/** An item's own spacing on each side: the kit's spacing config under the name snippet models use. */
typealias ItemSpacing = SpacingConfig2
