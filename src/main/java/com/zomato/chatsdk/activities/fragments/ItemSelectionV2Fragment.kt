package com.zomato.chatsdk.activities.fragments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The chat's item selection sheet (v2): the user picks items of an order to ask about. */
class ItemSelectionV2Fragment : BottomSheetDialogFragment()
