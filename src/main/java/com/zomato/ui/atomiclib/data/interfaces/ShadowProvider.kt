/*
 * ShouldAddShadowProvider under another name: a nullable shadow flag; null defers to the list.
 */
package com.zomato.ui.atomiclib.data.interfaces

typealias ShadowProvider = ShouldAddShadowProvider
