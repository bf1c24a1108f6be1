package com.zomato.android.zcommons.webview.helpers

/** The screen a kit web view's client works for. */
interface WebViewDelegate
