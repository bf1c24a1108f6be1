/*
 * TitleDataProvider under a header name: a model with a nullable title.
 */
package com.zomato.ui.atomiclib.data.interfaces

typealias HeaderDataProvider = TitleDataProvider
