/*
 * Lets code import the data package's SnippetDataProvider from this package too.
 */
package com.zomato.ui.lib.data.interfaces

typealias SnippetDataProvider = com.zomato.ui.lib.data.SnippetDataProvider
