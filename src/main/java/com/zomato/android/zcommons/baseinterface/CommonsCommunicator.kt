package com.zomato.android.zcommons.baseinterface

/** What a commons kit page hands its module's tag to once its content is shown. */
interface CommonsCommunicator : TagReceiver
