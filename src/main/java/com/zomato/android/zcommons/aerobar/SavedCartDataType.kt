/*
 * Gson type token capturing the AerobarSavedCartData type for deserialization.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.reflect.TypeToken

class SavedCartDataType : TypeToken<AerobarSavedCartData>()
