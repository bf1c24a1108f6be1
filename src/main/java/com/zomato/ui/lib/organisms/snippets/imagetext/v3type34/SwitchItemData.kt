/*
 * Gives SwitchItem a second name, SwitchItemData, for the same type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

typealias SwitchItemData = SwitchItem
