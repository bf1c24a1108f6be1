package com.zeus.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableSharedFlow

/** The event-log screen of the in-app debug tool; a touch outside its content closes the app's screens (ViewTouchListener 4). */
class ZeusActivity : AppCompatActivity() {

    /** The user's actions on the screen, in order. */
    val actionFlow = MutableSharedFlow<ZeusUiAction>(extraBufferCapacity = 1)

    /** The log's list of events, once the screen shows it. */
    var recyclerView: RecyclerView? = null
}
