package com.application.services.uikit.utils.recyclerview.adapter

/* Other names the partner screens give the kit's one list adapter. */
typealias ItemListAdapter = com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
typealias RecyclerViewAdapter = com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
