package com.application.services.uikit.utils

import android.view.View

/** Hands the view's touches to [listener] (a drag handle, a swipe area). */
fun View.attachListener(listener: View.OnTouchListener) = setOnTouchListener(listener)
