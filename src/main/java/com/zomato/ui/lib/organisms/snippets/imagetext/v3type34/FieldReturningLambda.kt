/*
 * Wraps one SwitchItemData as a no-argument function, and every invoke returns it unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import kotlin.jvm.internal.Lambda

class FieldReturningLambda(
    val value: SwitchItemData
) : Lambda<SwitchItemData>(0), Function0<SwitchItemData> {
    override fun invoke(): SwitchItemData = value
}
