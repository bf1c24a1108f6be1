package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/** An animation a snippet's container runs; [data] says which (a [ColorSwitchData] switches its colour). */
data class ContainerAnimationData(
    val data: Serializable? = null
) : Serializable
