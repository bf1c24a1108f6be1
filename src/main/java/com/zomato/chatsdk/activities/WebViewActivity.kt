package com.zomato.chatsdk.activities

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** A chat message's web content shown full screen: the html of the extra "HTML_CONTENT", titled by "HEADER_TEXT". */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("HEADER_TEXT")?.let { title = it }
        val webView = WebView(this)
        setContentView(webView)
        webView.loadDataWithBaseURL(null, intent.getStringExtra("HTML_CONTENT").orEmpty(), "text/html", "utf-8", null)
    }
}
