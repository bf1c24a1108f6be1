package com.zomato.ui.atomiclib.data.text

/** ZTextData under the name many callers build it by (TextDataFactory.create). */
typealias TextDataFactory = ZTextData
