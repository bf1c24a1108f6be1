package com.zomato.ui.atomiclib.data.action

/* ApiCallActionListener under the other names its implementers and callers use. */
typealias ActionCallback = ApiCallActionListener
typealias ApiActionCallback = ApiCallActionListener
typealias ApiCallActionCallback = ApiCallActionListener
typealias ApiActionListener = ApiCallActionListener
