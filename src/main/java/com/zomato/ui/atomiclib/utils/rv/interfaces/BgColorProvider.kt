/*
 * Gives the list interfaces the shared background colour provider under its own name.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

typealias BgColorProvider = com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
