package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout/activity_hp_search_suggestions_v2 (the search page), as its activity reads it: the list under
 * its pull-to-refresh and the header with the search field and the cart button.
 */
public abstract class SuggestionsListBinding extends EmptyBindingBase {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SearchHeader searchHeader;
    public final SearchBar searchBar;

    protected SuggestionsListBinding(Object bindingComponent, View root, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, SearchHeader searchHeader) {
        super(bindingComponent, root, VERSION);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.searchHeader = searchHeader;
        this.searchBar = new SearchBar(root);
    }

    /**
     * The header's search bar as the app mode styles it: the bar, its card with the left and right icons, the hint
     * (hidden while the field shows), the field (the header's own) and the action beside the card.
     */
    public static class SearchBar {
        public final View rootContainer;
        public final MaterialCardView searchCard;
        public final TextView leftIcon;
        public final TextView rightIcon;
        public final View searchHintContainer;
        public final TextView searchHint;
        public final EditText searchInput;
        public final View actionButton;

        public SearchBar(View root) {
            rootContainer = root.findViewById(R.id.search_bar);
            searchCard = root.findViewById(R.id.search_card);
            leftIcon = root.findViewById(R.id.left_icon);
            rightIcon = root.findViewById(R.id.right_icon);
            searchHintContainer = root.findViewById(R.id.search_hint_container);
            searchHint = root.findViewById(R.id.search_hint);
            searchInput = root.findViewById(R.id.search_edit_text);
            actionButton = root.findViewById(R.id.action_button);
        }
    }

    /** The page's header: the search field with its clear button, and the cart button with its count badge. */
    public static class SearchHeader {
        public final EditText searchEditText;
        public final View clearSearch;
        public final MaterialCardView cartContainer;
        public final ImageView cartIcon;
        public final MaterialCardView cartCountContainer;
        public final HPIconTextView cartCount;

        public SearchHeader(EditText searchEditText, View clearSearch, MaterialCardView cartContainer, ImageView cartIcon,
                MaterialCardView cartCountContainer, HPIconTextView cartCount) {
            this.searchEditText = searchEditText;
            this.clearSearch = clearSearch;
            this.cartContainer = cartContainer;
            this.cartIcon = cartIcon;
            this.cartCountContainer = cartCountContainer;
            this.cartCount = cartCount;
        }
    }
}
