/*
 * Gives the list helpers the shared background colour provider under their own package.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

typealias BgColorProvider = com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
