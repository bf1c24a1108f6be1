package com.application.services.uikit.utils.recyclerview.adapter.list

// Other names the partner screens give the kit's one list adapter.
typealias RendererListAdapter = ListAdapter
typealias ListItemAdapter = ListAdapter
typealias BaseListAdapter = ListAdapter
typealias SnippetListAdapter = ListAdapter
typealias ItemListAdapter = ListAdapter
