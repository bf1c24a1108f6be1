/*
 * TypeToken subclass that hands Gson the SelectDateRangeAction type for deserialization.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.google.gson.reflect.TypeToken

class SelectDateRangeActionTypeToken: TypeToken<SelectDateRangeAction>()
