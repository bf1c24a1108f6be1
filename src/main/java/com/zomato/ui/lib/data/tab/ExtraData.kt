package com.zomato.ui.lib.data.tab

import java.io.Serializable

/** A tab's "extra_data" payload; the app reads nothing of it yet, so no field is named. */
class ExtraData : Serializable
