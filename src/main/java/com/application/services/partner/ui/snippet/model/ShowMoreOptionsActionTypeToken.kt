/*
 * A TypeToken subclass that lets Gson deserialize ShowMoreOptionsAction by capturing its runtime
 * type.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.ShowMoreOptionsAction
import com.google.gson.reflect.TypeToken

class ShowMoreOptionsActionTypeToken : TypeToken<ShowMoreOptionsAction>()
