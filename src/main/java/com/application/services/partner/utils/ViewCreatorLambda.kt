/*
 * A function object that creates a NotificationHelper for a context, passing null as its second
 * argument.
 */
package com.application.services.partner.utils

import android.content.Context

object ViewCreatorLambda: (Context) -> NotificationHelper {
    override fun invoke(context: Context): NotificationHelper {
              return NotificationHelper(context, null)
          }
}
