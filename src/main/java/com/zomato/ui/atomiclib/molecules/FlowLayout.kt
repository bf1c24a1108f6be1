package com.zomato.ui.atomiclib.molecules

/** The partner kit's FlowLayout under the atomic kit's name. */
typealias FlowLayout = com.application.services.uikit.customviews.FlowLayout
