/*
 * Carries a message together with the underlying Throwable as its cause.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

class ZV3ImageTextSnippetType54AutoSizeException(message: String, throwable: Throwable) : Exception(message, throwable)
