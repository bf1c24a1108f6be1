/*
 * Lets code in this package use the lib's SnippetDataProvider under the same name.
 */
package com.zomato.ui.atomiclib.snippets

typealias SnippetDataProvider = com.zomato.ui.lib.data.SnippetDataProvider
