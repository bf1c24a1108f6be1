/*
 * TitleDataProvider under a shorter name: any model exposing a nullable title.
 */
package com.zomato.ui.atomiclib.data.interfaces

typealias TitleProvider = TitleDataProvider
