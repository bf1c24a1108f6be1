/*
 * A TypeToken subclass that lets Gson deserialize the OpenDatePickerAction click action by its
 * runtime type.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.google.gson.reflect.TypeToken

class OpenDatePickerActionTypeToken : TypeToken<OpenDatePickerAction>()
