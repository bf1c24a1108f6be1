/*
 * A TypeToken subclass that keeps FetchConfigAndRedirectActionData's type at runtime, so Gson can
 * deserialize JSON into that click-action class.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.FetchConfigAndRedirectActionData
import com.google.gson.reflect.TypeToken

class FetchConfigAndRedirectActionDataTypeToken : TypeToken<FetchConfigAndRedirectActionData>()
