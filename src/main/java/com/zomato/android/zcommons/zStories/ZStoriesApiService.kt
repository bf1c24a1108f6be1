package com.zomato.android.zcommons.zStories

/** The stories' server calls (Retrofit), made on a module's network tag; ZStoriesParamsMerger builds it. */
interface ZStoriesApiService
