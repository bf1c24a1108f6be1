/*
 * Turns an ApiCallActionData tap action into a Retrofit call on APIInterface and enqueues it with
 * a TriggerNetworkCallCallback. executeApiOnTap resolves the URL against the kit's base URL. It
 * then picks one request shape from the action's type, its content type and which of its two
 * payload strings are set. parseJsonMap and buildPostbackParams turn those JSON strings into
 * query, form or body maps, and their parse failures are logged through AtomicInitHolder and
 * replaced with empty or partial data rather than thrown.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.commons.network.ApiCallbackListener
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.GsonParserType
import com.zomato.ui.atomiclib.data.action.ApiActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import java.lang.ref.WeakReference
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call

object ApiOnTapHelper {
    /**
     * Decodes a flat JSON object into string pairs with the Gson instance for the kit's network
     * tag. Null input gives an empty map without parsing, and any parse exception is logged and
     * also gives an empty map.
     */
    fun parseJsonMap(json: String?, commonsKitTag: String): Map<String, String> {
        val emptyMap = emptyMap<String, String>()
        if (json == null) return emptyMap
        return try {
            BaseGsonParser.getGson(
                GsonParserType.APP,
                ClickActionHandlerRegistry.getNetworkTag(
                    commonsKitTag
                )
            ).fromJson<Map<String, String>>(
                json,
                object : TypeToken<Map<String, String>>() {}.type,
            )
        } catch (e: Exception) {
            AtomicInitHolder.provider?.logException(e)
            emptyMap
        }
    }

    /**
     * Fills the map in a fixed order, so later steps overwrite earlier keys: postback_params, then
     * every jsonParams entry, then custom_data as a parsed JSON tree. For example jsonParams
     * {"a":"1","postback_params":"x"} with postbackParams "p" gives postback_params = "x" and a =
     * "1". postback_params is always present, with a null value when postbackParams is null.
     */
    fun buildPostbackParams(
        jsonParams: String?,
        postbackParams: String?,
        customDataJson: String?,
        commonsKitTag: String
    ): HashMap<String, Any?> {
        val params = jsonParams?.let {
            try {
                BaseGsonParser.getGson(
                    GsonParserType.APP,
                    ClickActionHandlerRegistry.getNetworkTag(commonsKitTag)
                ).fromJson<Map<String, Any?>>(
                    it,
                    object : TypeToken<Map<String, Any?>>() {}.type
                )
            } catch (e: Exception) {
                AtomicInitHolder.provider?.logException(e)
                emptyMap<String, Any?>()
            }
        } ?: emptyMap<String, Any?>()

        return HashMap<String, Any?>().apply {
            put(POSTBACK_PARAMS, postbackParams)
            for ((key, value) in params) {
                put(key, value)
            }
            // Invalid custom data JSON is logged and custom_data is left out, unless jsonParams
            // already supplied that key.
            customDataJson?.let {
                try {
                    put(CUSTOM_DATA, JsonParser.parseString(it))
                } catch (e: JsonSyntaxException) {
                    AtomicInitHolder.provider?.logException(e)
                }
            }
        }
    }

    /**
     * A null data returns before onStarted, so result hears nothing. Otherwise one request is
     * built from the first matching branch below and enqueued.
     */
    fun executeApiOnTap(
        commonsKitTag: String,
        data: ApiCallActionData?,
        interfaceProvider: ApiCallbackListener? = null,
        shouldUpdateWholeEvent: Boolean = false,
        eventView: WeakReference<Any>? = null,
        eventContext: Context? = null,
        result: ApiActionListener? = null,
        triggerOnFailure: Boolean? = true
    ) {
        data ?: return
        val subscriber = WeakReference<Any>(interfaceProvider)
        // URLs outside the zomato.com domain are treated as paths on the kit's base URL
        val url = data.url.let {
            when {
                it == null -> ""
                // isZomatoHost is false for anything that doesn't parse as an absolute http(s)
                // URL, so a relative path such as "v2/order" becomes the base URL followed by
                // "v2/order".
                !isZomatoHost(it) -> {
                    UrlValidator.getBaseUrl(commonsKitTag) + it
                }

                else -> it
            }
        }
        val apiInterface = RetrofitHelper.createService(
            APIInterface::class.java,
            ClickActionHandlerRegistry.getNetworkTag(
                commonsKitTag
            )
        )
        val postbackParams = data.postBody
        val dataString = data.postBackParams
        // This only matters after the FORCE_GET and JSON content-type branches, which are tested
        // first.
        val forceFormData =
            shouldUpdateWholeEvent || data.contentType == MEDIA_TYPE_FORM_URL_ENCODED
        val customData = data.customData
        val headers = data.extraParams
        val contentType = data.contentType
        val type = data.type
        var call: Call<Any>? = null
        try {
            // Branches are tested top to bottom and the first match wins; postbackParams comes
            // from postBody and dataString from postBackParams.
            call = when {
                // Sends a GET whose query map is dataString parsed as flat JSON; postbackParams,
                // custom data and extraParams are not sent.
                type == FORCE_GET -> {
                    val params = parseJsonMap(
                        json = dataString,
                        commonsKitTag = commonsKitTag
                    )
                    apiInterface.callGetApiOnTap(url, params)
                }

                // Always uses buildPostbackParams, even when both payload strings are null, which
                // gives a map holding only a null postback_params.
                contentType == MEDIA_TYPE_JSON -> {
                    apiInterface.callApiOnTap(
                        url,
                        buildPostbackParams(
                            jsonParams = postbackParams,
                            postbackParams = dataString,
                            customDataJson = customData,
                            commonsKitTag = commonsKitTag
                        )
                    )
                }

                // extraParams entries are written as form fields, not HTTP headers, after the
                // postback_params field.
                forceFormData && dataString != null -> {
                    val builder = FormBody.Builder().apply {
                        add(POSTBACK_PARAMS, dataString)
                        headers?.forEach { (k, v) -> add(k, v) }
                    }
                    apiInterface.callApiOnTapForm(url, builder.build())
                }

                forceFormData && postbackParams != null -> {
                    val builder = FormBody.Builder().apply {
                        // If postbackParams fails to parse, the form carries only extraParams.
                        parseJsonMap(
                            json = postbackParams,
                            commonsKitTag = commonsKitTag
                        ).forEach { (k, v) -> add(k, v) }
                        headers?.forEach { (k, v) -> add(k, v) }
                    }
                    apiInterface.callApiOnTapForm(url, builder.build())
                }

                // Even with no payload string, a form body is sent, made only of extraParams and
                // empty when those are null.
                forceFormData -> {
                    val builder = FormBody.Builder().apply {
                        headers?.forEach { (k, v) -> add(k, v) }
                    }
                    apiInterface.callApiOnTapForm(url, builder.build())
                }

                // The map holds postback_params and, when it parses, custom_data; extraParams are
                // not included.
                dataString != null && postbackParams == null -> {
                    val paramsMap = HashMap<String, Any?>().apply {
                        put(POSTBACK_PARAMS, dataString)
                        customData?.let {
                            try {
                                put(CUSTOM_DATA, JsonParser.parseString(it))
                            } catch (e: JsonSyntaxException) {
                                AtomicInitHolder.provider?.logException(e)
                            }
                        }
                    }
                    apiInterface.callApiOnTap(url, paramsMap)
                }

                postbackParams != null && dataString == null -> {
                    // The form-data content type sends the parsed postbackParams as form fields,
                    // without extraParams or custom data.
                    if (contentType == MEDIA_TYPE_FORM_DATA) {
                        val params = parseJsonMap(
                            json = postbackParams,
                            commonsKitTag = commonsKitTag
                        )
                        val body = FormBody.Builder().apply {
                            for (key in params.keys) {
                                add(key, params[key].toString())
                            }
                        }.build()
                        apiInterface.callApiOnTapForm(url, body)
                    } else {
                        // Sends postbackParams as a raw JSON body. JSONObject throws on invalid
                        // JSON, and the outer catch logs it with call left null. Here custom_data
                        // is added as a plain string rather than a parsed tree, and extraParams
                        // become top-level keys that overwrite keys of the same name.
                        val postbackMap = JSONObject(postbackParams)
                        customData?.let { postbackMap.put(CUSTOM_DATA, it) }
                        headers?.forEach { (k, v) -> postbackMap.put(k, v) }
                        val requestBody = postbackMap.toString().toRequestBody(
                            MEDIA_TYPE_JSON_UTF8.toMediaTypeOrNull()
                        )
                        apiInterface.callApiOnTapWithJSonContent(url, requestBody)
                    }
                }

                postbackParams != null && dataString != null -> {
                    apiInterface.callApiOnTap(
                        url,
                        buildPostbackParams(
                            jsonParams = postbackParams,
                            postbackParams = dataString,
                            customDataJson = customData,
                            commonsKitTag = commonsKitTag
                        )
                    )
                }

                // The body map is just the extraParams, and empty when those are null.
                dataString == null && postbackParams == null -> {
                    val allParams = hashMapOf<String, Any?>().apply {
                        headers?.forEach { (k, v) -> put(k, v) }
                    }
                    apiInterface.callApiOnTap(url, allParams)
                }

                else -> null
            }
        } catch (e: Exception) {
            // Any exception while building the request is logged and leaves call null, so nothing
            // is enqueued below.
            AtomicInitHolder.provider?.logException(e)
        }

        // Runs whenever data was non-null, including when call is null and no response callback
        // will follow.
        result?.onStarted()

        call?.enqueue(
            TriggerNetworkCallCallback(
                subscriber,
                interfaceProvider,
                result,
                data,
                false,
                commonsKitTag,
                eventView,
                eventContext,
                false,
                triggerOnFailure
            )
        )
    }

    /**
     * True only for an absolute URL whose lowercased host ends in ".zomato.com" and is longer than
     * that suffix. So "api.zomato.com" passes, while a bare "zomato.com" fails and gets the base
     * URL prefixed.
     */
    private fun isZomatoHost(url: String): Boolean {
        val host = url.toHttpUrlOrNull()?.host?.lowercase() ?: return false
        return host.length > ZOMATO_DOMAIN_SUFFIX.length && host.endsWith(ZOMATO_DOMAIN_SUFFIX)
    }

    const val MEDIA_TYPE_JSON = "application/json"
    const val MEDIA_TYPE_FORM_DATA = "application/form-data"
    const val MEDIA_TYPE_FORM_URL_ENCODED = "application/x-www-form-urlencoded"
    private const val POSTBACK_PARAMS = "postback_params"
    private const val CUSTOM_DATA = "custom_data"
    /**
     * Content type of the raw JSON body built from postbackParams.
     */
    private const val MEDIA_TYPE_JSON_UTF8 = "$MEDIA_TYPE_JSON; charset=utf-8"
    private const val FORCE_GET = "forceGet"
    private const val ZOMATO_DOMAIN_SUFFIX = ".zomato.com"
}
