/*
 * Binds the content_location_search layout to typed final fields: a ConstraintLayout root with an
 * EditText, a RecyclerView and a SwipeRefreshLayout. inflate builds the view tree and hands it to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind checks the three
 * ids in order and constructs the binding only when all three are present, so every public field
 * is non-null afterwards.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

@SuppressWarnings("unused")
public final class ContentLocationSearchBinding implements ViewBinding {
    /**
     * This root is a ConstraintLayout, unlike the RelativeLayout roots of the neighbouring
     * bindings. The cast in bind enforces that, and any other root type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only bind calls this private constructor, after all three views have been found.
     */
    private ContentLocationSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText inputText, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater and attaching with addView keeps the inflated view as the
        // object bound below. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.content_location_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLocationSearchBinding bind(@NonNull View rootView) {
        String resourceName;
        int id;
        id = R.id.inputText;
        // The field is typed as EditText, so any EditText subclass in the layout is accepted here,
        // and callers see only the EditText API.
        EditText inputText = ViewBindings.findChildViewById(rootView, id);
        if (inputText == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This view is looked up last. If it and an earlier view are both absent, the exception
        // names the earlier one.
        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new ContentLocationSearchBinding((ConstraintLayout) rootView, inputText, recyclerView,
            swipeRefreshLayout);
    }
}
