package com.elsavo.app.v2.notification.utilities

/** A logout's ask to leave the module for the host app's logout route afterwards (`HPLogoutTask.execute`). */
object LogoutRedirectOptions
