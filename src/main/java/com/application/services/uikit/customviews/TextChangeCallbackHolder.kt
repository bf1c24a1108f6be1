/*
 * Wraps a callback taking a CharSequence and an Int as one object.
 */
package com.application.services.uikit.customviews

class TextChangeCallbackHolder(val callback: (CharSequence, Int) -> Unit)
