/*
 * Stand-in for the in-house analytics library's (com.library.zomato.jumbo2) event builder, which no registry
 * serves: the table-to-JSON builders the merged groups call.
 */
package com.library.zomato.jumbo2

import com.google.gson.Gson
import com.library.zomato.jumbo2.tables.AppRequestMetric
import org.json.JSONObject

object JumboHelper {
    /** The request metric as the JSON its table sends: its fields by name. */
    @JvmStatic
    fun serialize(metric: AppRequestMetric): JSONObject = JSONObject(Gson().toJson(metric))
}
