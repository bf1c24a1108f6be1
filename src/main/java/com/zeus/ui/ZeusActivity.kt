package com.zeus.ui

import androidx.appcompat.app.AppCompatActivity

/** The event-log screen of the in-app debug tool; a touch outside its content closes the app's screens (ViewTouchListener 4). */
class ZeusActivity : AppCompatActivity()
