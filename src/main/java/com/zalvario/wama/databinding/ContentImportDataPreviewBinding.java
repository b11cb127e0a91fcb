/*
 * Binds the content_import_data_preview layout, a RelativeLayout root holding a single
 * RecyclerView, to typed fields. Both inflate overloads build the view tree and then defer to
 * bind. bind finds the RecyclerView below the root and throws a NullPointerException naming the
 * resource when it is absent.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

@SuppressWarnings("unused")
public final class ContentImportDataPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ContentImportDataPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentImportDataPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentImportDataPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and addView does the attaching. This keeps
        // the inflated view, not the parent, as the object passed to bind. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.content_import_data_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentImportDataPreviewBinding bind(@NonNull View rootView) {
        String resourceName;
        int id;
        id = R.id.recyclerView;
        // findChildViewById searches the root's descendants and skips the root itself, so the id
        // must sit on a child view. A view of another type under this id fails with a
        // ClassCastException at this assignment.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new ContentImportDataPreviewBinding((RelativeLayout) rootView, recyclerView);
    }
}
