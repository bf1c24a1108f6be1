/*
 * Lets models typed as BackgroundColorProvider use BgColorProvider's optional background colour.
 */
package com.zomato.ui.atomiclib.data.interfaces

typealias BackgroundColorProvider = BgColorProvider
