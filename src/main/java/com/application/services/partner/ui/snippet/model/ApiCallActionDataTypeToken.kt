/*
 * Subclassing TypeToken keeps ApiCallActionData's type available at runtime so Gson can
 * deserialize into it.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.uikit.utils.ApiCallActionData
import com.google.gson.reflect.TypeToken

class ApiCallActionDataTypeToken : TypeToken<ApiCallActionData>()
