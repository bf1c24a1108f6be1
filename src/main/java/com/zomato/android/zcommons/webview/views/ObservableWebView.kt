/*
 * A WebView open for subclassing that adds nothing: its constructors hand context, attributes and
 * default style straight to WebView, for building in code or inflating from XML.
 */
package com.zomato.android.zcommons.webview.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The kit's base web view. */
open class ObservableWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
}
