package com.zomato.ui.atomiclib.utils.rv.helper

/** RvHelperData under the name some list items implement it by. */
typealias HelperItem = RvHelperData
