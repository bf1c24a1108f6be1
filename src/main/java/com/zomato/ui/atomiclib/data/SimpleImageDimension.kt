package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** An image's size in pixels. */
data class SimpleImageDimension(val width: Int, val height: Int) : Serializable
