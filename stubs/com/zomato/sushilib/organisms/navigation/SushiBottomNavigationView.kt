// Stand-in for the sushi design library's bottom navigation bar (com.zomato.sushilib, not served): the
// material BottomNavigationView, whose menu, selection and badges the home and epicentre screens use.
package com.zomato.sushilib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

open class SushiBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BottomNavigationView(context, attrs)
