package com.zomato.ui.atomiclib.data.image

/** ZImageData under the name some callers build it by (ImageDataFactory.create). */
typealias ImageDataFactory = ZImageData
