/*
 * TypeToken subclass that gives Gson the RaiseTicketAction type for parsing.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.RaiseTicketAction
import com.google.gson.reflect.TypeToken

class RaiseTicketActionTypeToken: TypeToken<RaiseTicketAction>()
