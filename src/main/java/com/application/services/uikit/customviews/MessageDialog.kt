package com.application.services.uikit.customviews

/** BoxDialog under the name the orders tab calls it by: (context, title, message). */
typealias MessageDialog = BoxDialog
