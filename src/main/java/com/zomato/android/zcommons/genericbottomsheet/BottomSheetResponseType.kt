package com.zomato.android.zcommons.genericbottomsheet

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.BaseResponseContainer
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

// Gson type token for parsing the bottom sheet response.
class BottomSheetResponseType: TypeToken<BaseResponseContainer<GenericBottomSheetData>>()
