package com.application.services.partner.data.model.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The app's video channel as the learning centre shows it. */
@Parcelize
class YoutubeChannelInfo : Parcelable
