/*
 * TypeToken that keeps the List<TrackingData> element type, so Gson can build the typed list.
 */
package com.application.services.partner.ui.snippet.model

import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.google.gson.reflect.TypeToken

class TrackingDataListTypeToken: TypeToken<List<TrackingData>>()
