/*
 * Stand-in for the in-house analytics library's (com.library.zomato.jumbo2) event builder, which no registry
 * serves: the table-to-JSON builders the merged groups call.
 */
package com.library.zomato.jumbo2

import com.google.gson.Gson
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AuthMetrics
import org.json.JSONArray
import org.json.JSONObject

object JumboHelper {
    /** The request metric as the JSON its table sends: its fields by name. */
    @JvmStatic
    fun serialize(metric: AppRequestMetric): JSONObject = JSONObject(Gson().toJson(metric))

    /** The auth metric's fields by name, with the app's header ([buildHeader]) under `header`. */
    @JvmStatic
    fun authMetricsJson(metrics: AuthMetrics, appInterface: e_2): JSONObject =
        JSONObject(Gson().toJson(metrics)).put("header", buildHeader(appInterface))

    /** The performance metric's fields by name. */
    @JvmStatic
    fun appPerfMetricJson(metric: AppPerfMetric): JSONObject = JSONObject(Gson().toJson(metric))

    /** The error metric's fields by name. */
    @JvmStatic
    fun appErrorMetricJson(metric: AppErrorMetric): JSONObject = JSONObject(Gson().toJson(metric))

    /** The debug event's fields by name. */
    @JvmStatic
    fun appDebugEventsJson(tracking: AppDebugEventsTracking): JSONObject = JSONObject(Gson().toJson(tracking))

    /** One event of [table] (named [ename], if any) carrying [payload]. */
    @JvmStatic
    fun buildEvent(table: String, ename: String?, payload: JSONObject): JSONObject =
        JSONObject().put("table", table).put("ename", ename).put("payload", payload)

    /** Who sends: the app's version and user. */
    @JvmStatic
    fun buildHeader(appInterface: e_2): JSONObject =
        JSONObject().put("app_version", appInterface.getAppVersion()).put("user_id", appInterface.getUserId())

    /** What is sent: the [header], the [event] and the app's own header values. */
    @JvmStatic
    fun buildPayload(header: JSONObject, event: JSONObject, headerInfo: Map<String, String>): JSONObject =
        JSONObject().put("header", header).put("events", JSONArray().put(event)).put("header_info", JSONObject(headerInfo))
}
