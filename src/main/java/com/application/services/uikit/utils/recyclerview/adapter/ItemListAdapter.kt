package com.application.services.uikit.utils.recyclerview.adapter

/** Another name the partner screens give the kit's one list adapter. */
typealias ItemListAdapter = com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
