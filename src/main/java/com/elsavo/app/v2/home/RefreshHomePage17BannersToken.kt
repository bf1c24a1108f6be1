package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.BannersData

/**
 * Gson type token for parsing [BannersData].
 */
class RefreshHomePage17BannersToken : TypeToken<BannersData?>()
