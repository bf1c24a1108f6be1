package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/** A model whose card paints its container: a gradient and a border. */
interface ContainerConfigProvider {
    val contentConfig: ContainerConfig?
}

/** The container's gradient and border. */
data class ContainerConfig(
    val bgGradient: GradientColorData? = null,
    val border: Border? = null
) : Serializable
