package androidx.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.h1
import androidx.camera.core.VideoCapture
import androidx.camera.core.j1
import androidx.core.widget.ContentLoadingProgressBar
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.ComputableLiveData
import androidx.media3.exoplayer.source.y
import androidx.room.v
import androidx.work.CoroutineWorker
import com.airbnb.lottie.LottieDrawable
import com.amazon.apay.hardened.activity.APayBrowserActivity
import com.amazon.identity.auth.device.authorization.ServiceConnectionState
import com.amazon.identity.auth.device.authorization.ThirdPartyAuthorizationHelper
import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.utils.aerobar.AerobarContainerView
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.databinding.RoundImageTagTextBinding
import com.facebook.GraphRequest
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.b0
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.k1
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale

/**
 * One Runnable for many small jobs: taskId picks the job, and target must have the type that job
 * casts it to.
 */
class TaskRunnable(val target: Any, val taskId: Int) : Runnable {
    override fun run() {
        // Ids not listed, 10 included, fall to the last branch and need a DashMediaSource target;
        // a target of another type fails with ClassCastException.
        when (taskId) {
            0 -> invalidateMenu2()
            1 -> runPendingCallback()
            2 -> finishReopening()
            3 -> updateSurface()
            4 -> runTask()
            5 -> stopRecording()
            6 -> showProgressDelayed()
            7 -> retryFontLoad()
            8 -> refreshLiveData()
            9 -> releaseSource()
            11 -> (target as androidx.media3.ui.q).j(2)
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = target as v<Any?>

                // register the invalidation observer only once
                if (liveData.s.compareAndSet(false, true)) {
                    val registry = liveData.l.e
                    val observer = liveData.p
                    registry.a(androidx.room.m.e_2(registry, observer))
                }

                // Only one run at a time gets past the compareAndSet on r; a concurrent run
                // returns at once and leaves the work to the run that holds it.
                while (true) {
                    var didCompute: Boolean
                    val isComputing = liveData.r
                    if (!isComputing.compareAndSet(false, true)) {
                        return
                    }
                    didCompute = false
                    var value: Any? = null
                    try {
                        // Each pass clears q and recomputes, so several sets of q while o.call()
                        // runs collapse into one published value.
                        while (true) {
                            val queryTask = liveData.q
                            if (queryTask.compareAndSet(true, false)) {
                                try {
                                    value = liveData.o.call()
                                    didCompute = true
                                    continue
                                } catch (e: Exception) {
                                    // A checked exception from o.call() is rethrown unchecked; the
                                    // outer catch still releases r first, so a later run can
                                    // compute again.
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                            }
                            if (didCompute) {
                                liveData.j(value)
                            }
                            // r is released only after j(value) publishes, so no second run can
                            // publish in between.
                            isComputing.set(false)
                            break
                        }
                        // If q was set after the last check but before r was released, the run
                        // that set it may already have returned on the busy r, so this run loops
                        // again to pick it up.
                        if (didCompute && liveData.q.get()) {
                            continue
                        }
                    } catch (th: Throwable) {
                        isComputing.set(false)
                        throw th
                    }
                    return
                }
            }
            13 -> {
                val cw = target as CoroutineWorker
                if (cw.f.a is androidx.work.impl.utils.futures.a_2.b_2) {
                    k1.a_2.a(cw.e)
                }
            }
            14 -> androidx.work.impl.background.systemalarm.e_2.b(target as androidx.work.impl.background.systemalarm.e_2)
            15 -> {
                val inputStream = target as InputStream
                com.airbnb.lottie.utils.a_2.b(inputStream)
            }
            16 -> {
                val ld = target as LottieDrawable
                val instance = LottieDrawable.A0
                val callback = ld.callback
                // Without an attached callback the invalidation is skipped.
                if (callback != null) {
                    callback.invalidateDrawable(ld)
                }
            }
            17 -> {
                val activity = target as APayBrowserActivity
                val companion = APayBrowserActivity.g
                // a.y is set before the cancel result is posted to the UI thread; nothing happens
                // if the activity is finishing or the status is no longer UNINITIATED.
                if (!activity.isFinishing && ThirdPartyAuthorizationHelper.serviceStatus == ServiceConnectionState.UNINITIATED) {
                    activity.a.y = true
                    activity.runOnUiThread(com.amazon.apay.hardened.activity.a_2(activity, "OPERATION_CANCELLED"))
                }
            }
            18 -> {
                val dialog = target as BoxDialog
                val owner = dialog.ownerActivity
                // Dismissing is skipped when the dialog has no owner, the owner is finishing, or
                // the dialog is not showing.
                if (owner != null && !owner.isFinishing && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            19 -> {
                val sheet = target as ValueSelectBottomSheet
                val binding = sheet.binding
                // A null binding passes null to onContentViewReady rather than skipping the call.
                sheet.onContentViewReady(binding?.getContentLayout())
            }
            20 -> {
                val container = target as AerobarContainerView
                val binding = container.binding
                if (binding != null) {
                    val viewPager = binding.viewPager
                    if (viewPager != null) {
                        val currentItem = viewPager.getCurrentItem()
                        val adapter = container.adapter
                        // With 4 items the pages go 0, 1, 2, 3, 0; with no adapter itemCount is 0,
                        // the wrap test never matches and the pager just advances.
                        val itemCount = adapter?.getItemCount() ?: 0
                        // wrap around to the first page after the last one
                        viewPager.e(if (currentItem == itemCount - 1) 0 else viewPager.getCurrentItem() + 1, true)
                    }
                }
            }
            21 -> {
                val fragment = target as SelectPhotoFragment
                val args = fragment.getArguments()
                // The system camera is used only when arguments exist, use_system_camera is true
                // and cameraUri is set; every other case opens the camera fragment.
                if (args == null || !args.getBoolean("use_system_camera")) {
                    fragment.openCameraFragment()
                } else {
                    val uri = fragment.cameraUri
                    if (uri != null) {
                        fragment.takePictureLauncher.a(uri, null)
                    } else {
                        fragment.openCameraFragment()
                    }
                }
            }
            22 -> {
                val binding = target as RoundImageTagTextBinding
                val view = binding.topLeftTag
                // Null layout params throw here instead of being replaced.
                val params = view.getLayoutParams()
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                val tag = binding.topLeftTag
                // make the tag square, using its larger measured side
                var height = tag.getMeasuredHeight()
                val width = tag.getMeasuredWidth()
                if (height < width) {
                    height = width
                }
                // A tag measured 40 wide and 60 high becomes 60 by 60.
                params.height = height
                params.width = height
                view.setLayoutParams(params)
            }
            23 -> {
                val request = target as GraphRequest
                val acceptedResponseCodes = com.facebook.appevents.cloudbridge.f_2.a

                val graphPathStr = request.b
                val components = if (graphPathStr != null) {
                    graphPathStr.split("/")
                } else {
                    null
                }

                val logBehavior = com.facebook.n.DEVELOPER_ERRORS

                // Only a graph path that splits on "/" into exactly two parts, such as "x/y", is
                // transformed; a null path or any other shape is logged and nothing is queued or
                // sent.
                if (components == null || components.size != 2) {
                    com.facebook.internal.t.a_2.b(logBehavior, "CAPITransformerWebRequests", "\n GraphPathComponents Error when logging: \n%s", *arrayOf(request))
                } else {
                    var serverUrl: String
                    try {
                        // Without credentials the request is logged and dropped before the queue
                        // is touched.
                        val credentials = com.facebook.appevents.cloudbridge.f_2.c
                            ?: throw UninitializedPropertyAccessException("lateinit property credentials has not been initialized")
                        // The endpoint is credentials.b followed by "/capi/", credentials.a and
                        // "/events".
                        serverUrl = credentials.b + "/capi/" + credentials.a + "/events"
                    } catch (e: UninitializedPropertyAccessException) {
                        com.facebook.internal.t.a_2.b(logBehavior, "CAPITransformerWebRequests", "\n Credentials not initialized Error when logging: \n%s", *arrayOf(e))
                        return
                    }

                    val postData = request.c
                    val logBehavior2 = com.facebook.n.APP_EVENTS

                    var eventPayloads: List<Map<String, Any>>? = null

                    // With no post data eventPayloads stays null, so the queue is neither filled
                    // nor drained on this run.
                    if (postData != null) {
                        val eventMap: MutableMap<String, Any> = b0.g(postData).toMutableMap()
                        // custom_events is taken from request.e, replacing any key of that name in
                        // the post data; a null request.e throws.
                        eventMap["custom_events"] = request.e ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")

                        val debugBuilder = StringBuilder()
                        for (key in eventMap.keys) {
                            debugBuilder.append(key).append(" : ").append(eventMap[key]).append(System.getProperty("line.separator"))
                        }
                        com.facebook.internal.t.a_2.b(logBehavior2, "CAPITransformerWebRequests", "\nGraph Request data: \n\n%s \n\n", *arrayOf(debugBuilder))

                        val mappingConfig = com.facebook.appevents.cloudbridge.e_2.a
                        val userData = LinkedHashMap<String, Any>()
                        val appData = LinkedHashMap<String, Any>()
                        val customEventList = ArrayList<Map<String, Any>>()
                        val metadata = LinkedHashMap<String, Any>()

                        // The "event" entry is required: a missing one throws NullPointerException
                        // and a non-String one ClassCastException, neither caught here.
                        val rawEventName = eventMap["event"] ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                        val eventName = rawEventName as String
                        val eventType = if (eventName == "MOBILE_APP_INSTALL") {
                            com.facebook.appevents.cloudbridge.a_2.MOBILE_APP_INSTALL
                        } else if (eventName == "CUSTOM_APP_EVENTS") {
                            com.facebook.appevents.cloudbridge.a_2.CUSTOM
                        } else {
                            com.facebook.appevents.cloudbridge.a_2.OTHER
                        }

                        // OTHER events skip field mapping and get a null payload below, so nothing
                        // is sent for them.
                        if (eventType != com.facebook.appevents.cloudbridge.a_2.OTHER) {
                            for ((paramName, paramValue) in eventMap.entries) {
                                val fieldKey = paramName

                                var stringField: com.facebook.appevents.cloudbridge.b_2? = null
                                // Keys are matched against the a value of each b_2 entry; an
                                // unmatched key falls through to the custom-events and metadata
                                // handling.
                                for (mappingVal in com.facebook.appevents.cloudbridge.b_2.values()) {
                                    if (mappingVal.a == fieldKey) {
                                        stringField = mappingVal
                                        break
                                    }
                                }

                                if (stringField != null) {
                                    val dirtyTokens = mappingConfig[stringField]
                                    if (dirtyTokens != null) {
                                        // Ordinal 0 routes the field into user_data and 1 into
                                        // app_data; any other ordinal drops it.
                                        when (dirtyTokens.a.ordinal) {
                                            0 -> {
                                                // USER_DATA arrives as a JSON string whose entries
                                                // are merged flat into userData; malformed JSON is
                                                // logged and the field skipped.
                                                if (stringField == com.facebook.appevents.cloudbridge.b_2.USER_DATA) {
                                                    try {
                                                        val inner = b0.g(JSONObject(paramValue as String))
                                                        userData.putAll(inner)
                                                    } catch (e: JSONException) {
                                                        com.facebook.internal.t.a_2.b(logBehavior2, "AppEventsConversionsAPITransformer", "\n transformEvents JSONException: \n%s\n%s", *arrayOf(paramValue, e))
                                                    }
                                                } else {
                                                    // Other user fields are stored under the name in
                                                    // f.a, and only when the config entry supplies one.
                                                    val f = mappingConfig[stringField]?.b
                                                    f?.let {
                                                        userData.put(it.a, paramValue)
                                                    }
                                                }
                                            }
                                            1 -> {
                                                val f = mappingConfig[stringField]?.b
                                                f?.let {
                                                    appData.put(it.a, paramValue)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    val isCustomField = fieldKey == "custom_events"
                                    val isCustomValue = paramValue is String

                                    // The value is parsed as a custom-event list only for CUSTOM
                                    // events and only when it is a String; otherwise the key is
                                    // checked against e_2.a_2 like any other unmapped field.
                                    if (eventType == com.facebook.appevents.cloudbridge.a_2.CUSTOM && isCustomField && isCustomValue) {
                                        val appEvents = paramValue as String
                                        var aggregatedEvents: ArrayList<Map<String, Any>>? = null
                                        val parsedList = ArrayList<Map<String, Any>>()
                                        var parseFailed = false

                                        try {
                                            val jsonArray = JSONArray(appEvents)
                                            val collection = b0.f(jsonArray)
                                            for (item in collection) {
                                                // Each array element must be a string holding a JSON
                                                // object; one malformed element discards the whole
                                                // list through parseFailed, not just that element.
                                                parsedList.add(b0.g(JSONObject(item as String)))
                                            }
                                        } catch (e: JSONException) {
                                            com.facebook.internal.t.a_2.b(logBehavior2, "AppEventsConversionsAPITransformer", "\n transformEvents JSONException: \n%s\n%s", *arrayOf(appEvents, e))
                                            parseFailed = true
                                        }

                                        // A failed or empty parse adds no custom events, which
                                        // later leaves the CUSTOM payload null.
                                        if (!parseFailed && !parsedList.isEmpty()) {
                                            aggregatedEvents = ArrayList()
                                            for (mappedEvent in parsedList) {
                                                val mappedParams = LinkedHashMap<String, Any>()
                                                val customData = LinkedHashMap<String, Any>()

                                                for (paramKey in mappedEvent.keys) {
                                                    var selectedParam: com.facebook.appevents.cloudbridge.l_2? = null
                                                    for (enumVal in com.facebook.appevents.cloudbridge.l_2.values()) {
                                                        if (enumVal.a == paramKey) {
                                                            selectedParam = enumVal
                                                            break
                                                        }
                                                    }

                                                    val configEntry = selectedParam?.let { com.facebook.appevents.cloudbridge.e_2.b[it] }
                                                    if (selectedParam != null && configEntry != null) {
                                                        val targetField = configEntry.b

                                                        // An entry with no category maps to a top-level
                                                        // field of the event; one with a category goes into
                                                        // custom_data only when that category is
                                                        // CUSTOM_DATA.
                                                        if (configEntry.a == null) {
                                                            try {
                                                                // Of the top-level parameters only EVENT_NAME and
                                                                // EVENT_TIME are written; others are left out.
                                                                val keyName = targetField.a

                                                                // Known event names are replaced by the a value of
                                                                // their typeMap entry, or by an empty string when
                                                                // that entry is null; unknown names pass through
                                                                // unchanged.
                                                                if (selectedParam == com.facebook.appevents.cloudbridge.l_2.EVENT_NAME && (mappedEvent[paramKey] as String?) != null) {
                                                                    val rawEventStr = mappedEvent[paramKey] ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                                                                    var finalEventStr = rawEventStr as String

                                                                    val typeMap = com.facebook.appevents.cloudbridge.e_2.c
                                                                    if (typeMap.containsKey(finalEventStr)) {
                                                                        val knownType = typeMap[finalEventStr]
                                                                        finalEventStr = knownType?.a ?: ""
                                                                    }
                                                                    mappedParams.put(keyName, finalEventStr)
                                                                    continue
                                                                }

                                                                // The String? and Int? casts throw for a value of
                                                                // another type; the catch logs it and the parameter
                                                                // is left out of mappedParams.
                                                                if (selectedParam == com.facebook.appevents.cloudbridge.l_2.EVENT_TIME && (mappedEvent[paramKey] as Int?) != null) {
                                                                    val rawTime = mappedEvent[paramKey] ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")
                                                                    val finalTime = com.facebook.appevents.cloudbridge.e_2.a(rawTime, paramKey) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")
                                                                    mappedParams.put(keyName, finalTime)
                                                                }
                                                            } catch (e: ClassCastException) {
                                                                val diagnosticMsg = e.stackTraceToString()
                                                                com.facebook.internal.t.a_2.b(logBehavior2, "AppEventsConversionsAPITransformer", "\n transformEvents ClassCastException: \n %s ", *arrayOf(diagnosticMsg))
                                                            }
                                                        } else {
                                                            val categoryValue = configEntry.a
                                                            if (categoryValue == com.facebook.appevents.cloudbridge.j_2.CUSTOM_DATA) {
                                                                val keyStr = targetField.a
                                                                val rawCustom = mappedEvent[paramKey] ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")
                                                                val mappedCustom = com.facebook.appevents.cloudbridge.e_2.a(rawCustom, paramKey) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")
                                                                customData.put(keyStr, mappedCustom)
                                                            }
                                                        }
                                                    }
                                                }
                                                // custom_data is added only when non-empty, so
                                                // events without custom fields carry no such key.
                                                if (!customData.isEmpty()) {
                                                    mappedParams.put("custom_data", customData)
                                                }
                                                aggregatedEvents.add(mappedParams)
                                            }
                                        }

                                        if (aggregatedEvents != null) {
                                            customEventList.addAll(aggregatedEvents)
                                        }
                                    } else {
                                        // Leftover keys are kept only if they match the a value of
                                        // an e_2.a_2 entry, and are then copied unchanged into the
                                        // envelope shared by every event.
                                        var validExtParam: com.facebook.appevents.cloudbridge.e_2.a_2? = null
                                        for (param in com.facebook.appevents.cloudbridge.e_2.a_2.values()) {
                                            if (param.a == fieldKey) {
                                                validExtParam = param
                                                break
                                            }
                                        }

                                        if (validExtParam != null) {
                                            metadata.put(fieldKey, paramValue)
                                        }
                                    }
                                }
                            }
                        }

                        val finalPayload: List<Map<String, Any>>? = if (eventType != com.facebook.appevents.cloudbridge.a_2.OTHER) {
                            val ts = eventMap["install_timestamp"]
                            val envelope = LinkedHashMap<String, Any>()
                            envelope.put("action_source", "app")
                            envelope.put("user_data", userData)
                            envelope.put("app_data", appData)
                            // metadata is added last, so a key of the same name replaces the
                            // envelope entry set above.
                            envelope.putAll(metadata)

                            when (eventType.ordinal) {
                                // The install event needs install_timestamp, which becomes
                                // event_time; without it the payload is null and nothing is sent.
                                0 -> {
                                    if (ts != null) {
                                        val installEnvelope = LinkedHashMap<String, Any>()
                                        installEnvelope.putAll(envelope)
                                        installEnvelope.put("event_name", "MobileAppInstall")
                                        installEnvelope.put("event_time", ts)
                                        listOf(installEnvelope)
                                    } else {
                                        null
                                    }
                                }
                                // Each custom event is laid over a copy of the envelope, so its
                                // own keys win; two parsed custom events queue two entries sharing
                                // the same user_data and app_data.
                                1 -> {
                                    if (!customEventList.isEmpty()) {
                                        val expandedList = ArrayList<Map<String, Any>>()
                                        for (customParam in customEventList) {
                                            val mergedObj = LinkedHashMap<String, Any>()
                                            mergedObj.putAll(envelope)
                                            mergedObj.putAll(customParam)
                                            expandedList.add(mergedObj)
                                        }
                                        expandedList
                                    } else {
                                        null
                                    }
                                }
                                else -> null
                            }
                        } else {
                            null
                        }

                        eventPayloads = finalPayload
                    }

                    if (eventPayloads != null) {
                        val targetQueue = com.facebook.appevents.cloudbridge.f_2.b()
                        targetQueue.addAll(eventPayloads)

                        // keep at most 1000 queued events, dropping the oldest
                        val overflowSize = Math.max(0, com.facebook.appevents.cloudbridge.f_2.b().size - 1000)
                        // With 995 queued and 10 added, overflowSize is 5 and the five oldest
                        // entries are dropped, leaving 1000.
                        if (overflowSize > 0) {
                            val trimmedQueue = com.facebook.appevents.cloudbridge.f_2.b()
                            val keptItems = trimmedQueue.drop(overflowSize)
                            @Suppress("UNCHECKED_CAST")
                            com.facebook.appevents.cloudbridge.f_2.d = keptItems as MutableList<Map<String, Any>>
                        }

                        // send up to 10 events per request
                        val itemsToProcess = Math.min(com.facebook.appevents.cloudbridge.f_2.b().size, 10)
                        val activeBatch = com.facebook.appevents.cloudbridge.f_2.b().slice(IntRange(0, itemsToProcess - 1))
                        // The batch leaves the queue before the request is made, so from here on
                        // it exists only in activeBatch and the g_2 callback built from it.
                        com.facebook.appevents.cloudbridge.f_2.b().subList(0, itemsToProcess).clear()

                        val arrayData = JSONArray(activeBatch)
                        val rootPayload = LinkedHashMap<String, Any>()
                        rootPayload.put("data", arrayData)
                        val creds = com.facebook.appevents.cloudbridge.f_2.c
                            ?: throw UninitializedPropertyAccessException("lateinit property credentials has not been initialized")
                        // Credentials are read again here; if they are null this throws, and
                        // nothing in this branch catches it.
                        rootPayload.put("accessKey", creds.c)

                        val jsonRoot = JSONObject(rootPayload)

                        // the access key stays out of the log
                        val loggedRoot = JSONObject(jsonRoot.toString())
                        // Removing the key from a reparsed copy leaves jsonRoot, which is what
                        // gets sent, still carrying accessKey.
                        loggedRoot.remove("accessKey")
                        com.facebook.internal.t.a_2.b(logBehavior2, "CAPITransformerWebRequests", "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                            serverUrl, request, loggedRoot.toString(2))

                        val payloadString = jsonRoot.toString()
                        val networkHeaders = mapOf("Content-Type" to "application/json")

                        val completionCallback = com.facebook.appevents.cloudbridge.g_2(activeBatch)

                        try {
                            val connection = FirebasePerfUrlConnection.instrument(URL(serverUrl).openConnection()) as HttpURLConnection

                            connection.setRequestMethod("POST")
                            for (headerKey in networkHeaders.keys) {
                                connection.setRequestProperty(headerKey, networkHeaders[headerKey])
                            }

                            val reqMethod = connection.getRequestMethod()
                            // The method was set to POST just above, so output is always enabled
                            // here; getOutputStream() needs doOutput set to true.
                            val isWriteOp = reqMethod == "POST" || reqMethod == "PUT"
                            connection.setDoOutput(isWriteOp)
                            connection.setConnectTimeout(60000)

                            val outStream = BufferedOutputStream(connection.getOutputStream())
                            val bWriter = BufferedWriter(OutputStreamWriter(outStream, "UTF-8"))
                            bWriter.write(payloadString)
                            bWriter.flush()
                            bWriter.close()
                            outStream.close()

                            val responseTracker = StringBuilder()
                            val responseCode = connection.getResponseCode()

                            // The body is read only for codes in f_2.a; for any other code
                            // rawResponse stays an empty string and only the code is meaningful to
                            // the callback.
                            if (com.facebook.appevents.cloudbridge.f_2.a.contains(responseCode)) {
                                val inStream = BufferedReader(InputStreamReader(connection.getInputStream(), "UTF-8"))
                                inStream.use { reader ->
                                    var readLine: String?
                                    while (reader.readLine().also { readLine = it } != null) {
                                        responseTracker.append(readLine)
                                    }
                                }
                            }

                            val rawResponse = responseTracker.toString()

                            com.facebook.internal.t.a_2.b(logBehavior2, "CAPITransformerWebRequests", "\nResponse Received: \n%s\n%s", *arrayOf(rawResponse, connection.getResponseCode()))

                            completionCallback.invoke(rawResponse, connection.getResponseCode())
                        } catch (e: UnknownHostException) {
                            com.facebook.internal.t.a_2.b(logBehavior2, "CAPITransformerWebRequests", "Connection failed, retrying: \n%s", *arrayOf(e.toString()))

                            completionCallback.invoke(null, 503)
                        } catch (e: IOException) {
                            com.facebook.internal.t.a_2.b(logBehavior, "CAPITransformerWebRequests", "Send to server failed: \n%s", *arrayOf(e.toString()))
                        }
                    }
                }
            }
            24 -> {
                val indexingAppId = target as String
                val indexer = com.facebook.appevents.codeless.b_2.a

                // The indexing check is skipped whenever crashshield a_2.b returns true for b_2;
                // any Throwable inside is handed to crashshield a_2.a instead of propagating.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
                    try {
                        val payloadBundle = Bundle()
                        val appContext = com.facebook.h_2.a()
                        val deviceIdentifiers = AttributionIdentifiers.a_2.a(appContext)

                        // extinfo is a five-element array in fixed order: device model, the a()
                        // identifier, a constant "0", the e_2.c() result as "1" or "0", and the
                        // locale; missing values become "" so positions never shift.
                        val configContext = JSONArray()
                        val deviceModel = Build.MODEL
                        configContext.put(deviceModel ?: "")

                        if (deviceIdentifiers?.a() != null) {
                            configContext.put(deviceIdentifiers.a())
                        } else {
                            configContext.put("")
                        }

                        configContext.put("0")

                        val isDaemon = com.facebook.appevents.internal.e_2.c()
                        configContext.put(if (isDaemon) "1" else "0")

                        // Any failure reading the configured locale falls back to
                        // Locale.getDefault().
                        var localeData: Locale? = null
                        try {
                            val context = com.facebook.h_2.a()
                            val res = context.getResources()
                            val cfg = res.getConfiguration()
                            localeData = cfg.locale
                        } catch (e: Exception) {
                        }

                        if (localeData == null) {
                            localeData = Locale.getDefault()
                        }

                        // Written as language_COUNTRY, e.g. "en_US", or "en_" when the country is
                        // empty.
                        configContext.put("${localeData.getLanguage()}_${localeData.getCountry()}")

                        val contextString = configContext.toString()

                        val session = com.facebook.appevents.codeless.b_2.a()
                        payloadBundle.putString("device_session_id", session)
                        payloadBundle.putString("extinfo", contextString)

                        // Locale.US keeps the path formatting independent of the device locale.
                        val urlPath = String.format(Locale.US, "%s/app_indexing_session", indexingAppId)

                        val request = GraphRequest(null, urlPath, payloadBundle, com.facebook.m.POST, null)
                        val graphResponse = request.c()

                        val result = graphResponse.b
                        val stateStore = com.facebook.appevents.codeless.b_2.g

                        // A missing response body or a missing flag counts as disabled.
                        val isEnabled = result != null && result.optBoolean("is_app_indexing_enabled", false)
                        stateStore.set(isEnabled)

                        // Disabling clears e; enabling calls c() on d only when d is set.
                        if (!stateStore.get()) {
                            com.facebook.appevents.codeless.b_2.e = null
                        } else {
                            val activeSet = com.facebook.appevents.codeless.b_2.d
                            activeSet?.c()
                        }
                        // h is reset only when the request completes; an exception skips this
                        // line.
                        com.facebook.appevents.codeless.b_2.h = false
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.b_2::class.java, e)
                    }
                }
            }
            25 -> com.facebook.internal.i_2.g(target as com.facebook.internal.i_2)
            26 -> com.google.android.exoplayer2.mediacodec.f_2.a(target as com.google.android.exoplayer2.mediacodec.f_2)
            27 -> com.google.android.exoplayer2.scheduler.a_2.d_2.a(target as com.google.android.exoplayer2.scheduler.a_2.d_2)
            28 -> com.google.android.exoplayer2.source.d0.a(target as com.google.android.exoplayer2.source.d0)
            else -> DashMediaSource.b(target as DashMediaSource)
        }
    }

    private fun invalidateMenu2() = (target as ComponentActivity).invalidateMenu()

    private fun runPendingCallback() {
        with(target as ComponentActivity.j_2) {
            // b runs at most once: it is cleared right after running, and stays in place only if
            // run() throws.
            b?.run()
            b = null
        }
    }

    private fun finishReopening() {
        with(target as androidx.camera.camera2.internal.s.e_2.b_2) {
            if (!b) {
                com.google.android.play.core.appupdate.c_2.A(
                    null,
                    `this$1`.`this$0`.d === androidx.camera.camera2.internal.s.d_2.REOPENING
                )
                `this$1`.`this$0`.s(true)
            }
        }
    }

    private fun updateSurface() = h1.x(target as h1)

    private fun runTask() = (target as j1).b()

    private fun stopRecording() {
        val videoCapture = target as VideoCapture
        VideoCapture.O
        videoCapture.A()
    }

    private fun showProgressDelayed() {
        val progressBar = target as ContentLoadingProgressBar
        progressBar.c = false
        // c is cleared in every case; a is set to the current time and the view made visible only
        // while d is false.
        if (!progressBar.d) {
            progressBar.a = System.currentTimeMillis()
            progressBar.setVisibility(View.VISIBLE)
        }
    }

    private fun retryFontLoad() = (target as FontRequestEmojiCompatConfig.a_2).c()

    private fun refreshLiveData() {
        @Suppress("UNCHECKED_CAST")
        val liveData = target as ComputableLiveData<Any?>

        // Same single-runner scheme as the branch for 12: d admits one run at a time, c is drained
        // in the inner loop, and the finally releases d even when a() throws.
        while (true) {
            val isComputing = liveData.d
            if (!isComputing.compareAndSet(false, true)) {
                return
            }

            var computed = false
            var value: Any? = null

            try {
                while (true) {
                    val isInvalid = liveData.c
                    if (isInvalid.compareAndSet(true, false)) {
                        value = liveData.a()
                        computed = true
                    } else {
                        break
                    }
                }

                if (computed) {
                    // Only a run that recomputed publishes; a run that finds c already clear posts
                    // nothing.
                    liveData.b.j(value)
                }
            } finally {
                isComputing.set(false)
            }

            // c is checked again after d is released, because an invalidation in that window may
            // have been turned away by the busy d.
            if (computed && liveData.c.get()) {
                continue
            } else {
                return
            }
        }
    }

    private fun releaseSource() {
        val source = target as y
        if (!source.t0) {
            val internalListener = source.Y
            internalListener.e(source)
        }
    }
}
