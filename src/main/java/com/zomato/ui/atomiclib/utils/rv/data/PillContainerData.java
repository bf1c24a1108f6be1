package com.zomato.ui.atomiclib.utils.rv.data;

import java.util.List;

/** A list item that holds a row of items of its own (a rail of pills or snippets). */
public interface PillContainerData {
    List<RecyclerItemData> getItems();
}
