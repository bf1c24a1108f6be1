package com.zomato.ui.atomiclib.utils.rv.interfaces

/** CornerRadiusProvider under the name some items use. */
typealias RadiusProvider = CornerRadiusProvider
