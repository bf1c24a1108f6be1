/*
 * Gives Gson the generic type QuickLinksSectionPOJO for deserializing quick links sections.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.QuickLinksSectionPOJO

internal class QuickLinksSectionTypeToken :
    TypeToken<QuickLinksSectionPOJO>()
