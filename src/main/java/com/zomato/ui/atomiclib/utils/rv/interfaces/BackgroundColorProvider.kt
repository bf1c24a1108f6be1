/*
 * Gives the list interfaces the shared background colour provider under this name.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

typealias BackgroundColorProvider = com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
