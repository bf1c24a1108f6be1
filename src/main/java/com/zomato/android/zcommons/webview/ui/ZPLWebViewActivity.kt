/*
 * Opens a web page in a ZPLWebFragment. Before the url is handed to the fragment as its only
 * argument, URL-encoded postback params from the intent are merged into the url's query string.
 * onCreate reads intent flags to hide the back button or toolbar, and makes the action bar
 * background transparent unless hasActionBarBackground is set. A permission result with request
 * code 8 reaches the fragment as a grant or deny call posted on its handler. The fragment is found
 * again by the tag "ZPLWebFragment" that it is added under.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.UrlUtil
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.TreeMap

class ZPLWebViewActivity : WebViewActivity() {

    companion object {}

    override fun openWebFragment(bundle: Bundle?) {
        // A fragment is built from the intent extras only when no bundle is passed. Otherwise
        // nothing is added here.
        if (bundle == null) {
            intent?.extras?.let {
                var url = it.getString("url", "")
                var postbackParams: String? = it.getString("postback_params", "")
                if (postbackParams != null) {
                    // Postback params are merged only when both the url and the params are
                    // non-empty. In every other case the url passes through unchanged.
                    postbackParams = if (url.isNotEmpty() && postbackParams.isNotEmpty()) {
                        postbackParams
                    } else null
                    postbackParams?.let { pp ->
                        // Postback params come as url encoded "key=value" pairs joined by "&"
                        val postbackParamsMap = HashMap<String, String>()
                        if (!TextUtils.isEmpty(pp)) {
                            // Pairs without "=" are dropped and a repeated key keeps its last
                            // value, so "a=1&b&a=2" yields a single entry a=2.
                            for (param in pp.split("&")) {
                                val indexOfEquals = param.indexOf("=")
                                if (indexOfEquals != -1) {
                                    try {
                                        val charsetName = StandardCharsets.UTF_8.name()
                                        postbackParamsMap[URLDecoder.decode(param.substring(0, indexOfEquals), charsetName)] =
                                            URLDecoder.decode(param.substring(indexOfEquals + 1), charsetName)
                                    } catch (e: UnsupportedEncodingException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        // Pairs are taken in HashMap order, so the order of the postback params is
                        // not kept.
                        val extraQueryParamsList: MutableList<Pair<String, String?>?>? =
                            ArrayList<Pair<String, String?>?>(postbackParamsMap.size)?.apply {
                                postbackParamsMap.forEach {
                                    this.add(Pair(it.key, it.value))
                                }
                            }
                        // When there are no usable postback pairs, the url is kept as is.
                        // Otherwise it is rebuilt as base + "?" + merged query.
                        val newUrl = if (url.isEmpty() || ListUtils.isEmpty(extraQueryParamsList)) url
                        else {
                            // The url is split before its parts are decoded, so an encoded "?", "&"
                            // or "=" inside a value stays part of that value.
                            val decodedUrl = url
                            var baseUrl = decodedUrl
                            val indexOfQM = decodedUrl.indexOf("?")
                            // When there is no "?", or the "?" is the last character, no existing
                            // params are parsed. In the second case the trailing "?" is still cut
                            // from the base.
                            val queryParams: MutableMap<String, String?> = if (indexOfQM != -1 && indexOfQM + 1 != decodedUrl.length) {
                                val queryString = decodedUrl.substring(indexOfQM + 1)
                                // A TreeMap makes the rebuilt query come out sorted by key, so
                                // "?b=2&a=1" is written back as "?a=1&b=2".
                                val existingParams = TreeMap<String, String?>()
                                for (param in queryString.split("&")) {
                                    // split at the first "=" only, so a value may itself contain "="
                                    val keyValue = "=".toPattern().split(param, 2)
                                    // "a=" is stored as key "a" with an empty value, and "a=b=c" as
                                    // key "a" with value "b=c". "=x" is stored under an empty key.
                                    if (keyValue.size == 2) {
                                        existingParams[UrlUtil.prepareURL(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8.name()))] =
                                            UrlUtil.prepareURL(URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8.name()))
                                    } else if (!TextUtils.isEmpty(keyValue[0])) {
                                        existingParams[UrlUtil.prepareURL(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8.name()))] = ""
                                    }
                                }
                                baseUrl = decodedUrl.substring(0, indexOfQM)
                                existingParams
                            } else HashMap<String, String?>().also {
                                if (indexOfQM != -1) {
                                    baseUrl = decodedUrl.substring(0, indexOfQM)
                                }
                            }

                            // Postback values overwrite existing query values with the same key,
                            // so url "x?a=1" with postback "a=9" ends with a=9 only once.
                            extraQueryParamsList?.filterNotNull()
                                    ?.forEach {
                                        queryParams[it.first] = it.second
                                    }

                            val queryParamsSB = StringBuilder()
                            // Each key and value is encoded again, and a null value is written as
                            // empty. "&" goes between entries but not after the last, so {a=1,
                            // b=""} gives "a=1&b=".
                            queryParams.entries.size.also { size ->
                                queryParams.entries.forEachIndexed { index, entry ->
                                    queryParamsSB.apply {
                                        append(
                                            URLEncoder.encode(entry.key, StandardCharsets.UTF_8.name()) + "=" +
                                                URLEncoder.encode(entry.value ?: "", StandardCharsets.UTF_8.name())
                                        )
                                        if (index+1 != size) append("&")
                                    }
                                }
                            }
                            baseUrl + "?" + queryParamsSB.toString()

                        }
                        // prepareURL runs on the merged result as well as on each parsed query
                        // part.
                        url = UrlUtil.prepareURL(newUrl)
                    }
                }

                // Other intent extras, such as the raw postback_params, are not copied to the
                // fragment.
                val fragment = ZPLWebFragment()
                Bundle().apply {
                    putString("url", url)
                    fragment.arguments = this
                }
                supportFragmentManager.beginTransaction().apply {
                    // This tag must match the lookup in onRequestPermissionsResult, or permission
                    // results will not reach the fragment.
                    add(R.id.fragment_container, fragment, "ZPLWebFragment")
                    commit()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let { bundle ->
            val url = bundle.getString("url", "")
        }

        // Missing extras give null, and the "== true" checks below treat null as false.
        val shouldHideBackButton = intent?.let {
            it.extras?.getBoolean("should_hide_back_button", false)
        }

        val shouldHideToolbar = intent?.let {
            it.extras?.getBoolean("should_hide_toolbar", false)
        }

        if (!hasActionBarBackground) {
            findViewById<View>(R.id.actionbar_background).setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
        }

        if (shouldHideBackButton == true) {
            findViewById<View>(R.id.back_icon).visibility = View.GONE
        }

        if (shouldHideToolbar == true) {
            findViewById<View>(R.id.toolbar_layout).visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A missing or detached fragment, or one that is not a ZPLWebFragment, makes the result
        // get dropped silently.
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("ZPLWebFragment")
        fragment?.let {
            if (it.isAdded) {
                (it as? ZPLWebFragment)?.let {zplWebFragment ->
                    when (requestCode) {
                        // Only request code 8 is handled. Empty grantResults, as Android delivers
                        // for an interrupted request, count as a denial.
                        8 ->
                            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                // Posting to the fragment's handler defers the grant until after
                                // this callback returns, and the deny path is posted the same way.
                                zplWebFragment.handler.post {
                                    zplWebFragment.grantAudioPermission()
                                }
                            } else {
                                zplWebFragment.handler.post {
                                    zplWebFragment.denyAudioPermission()
                                }
                            }
                    }
                }
            }
        }
    }
}
