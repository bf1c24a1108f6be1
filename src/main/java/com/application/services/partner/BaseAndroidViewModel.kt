package com.application.services.partner

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** A view model that holds the application, for the app's own services it builds. */
open class BaseAndroidViewModel(app: Application) : AndroidViewModel(app)
