package com.zomato.android.zcommons.search

/** The search page's callbacks for its suggestion rows: each renderer takes it and hands it to its rows' click listeners. */
interface AutoSuggestActionListener
