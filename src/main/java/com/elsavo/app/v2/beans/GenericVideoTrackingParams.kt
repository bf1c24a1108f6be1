package com.elsavo.app.v2.beans

import com.google.gson.JsonObject

/** Tracking the server attaches to a control (its event and attributes), kept as the JSON object it sends. */
typealias GenericVideoTrackingParams = JsonObject
