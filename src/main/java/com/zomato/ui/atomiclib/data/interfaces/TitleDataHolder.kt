/*
 * TitleDataProvider under another name, for models holding a nullable title.
 */
package com.zomato.ui.atomiclib.data.interfaces

typealias TitleDataHolder = TitleDataProvider
