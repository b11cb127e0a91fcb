/*
 * Binds the content_mlscanner layout, which exposes no child views, so the binding only wraps its
 * ConstraintLayout root. Both inflate overloads end in bind, which rejects a null view and casts
 * the view to ConstraintLayout.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvario.wama.R;

@SuppressWarnings("unused")
public final class ContentMlscannerBinding implements ViewBinding {
    /**
     * This root is the binding's only state, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ContentMlscannerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMlscannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMlscannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_mlscanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMlscannerBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this check is the only guard. Without it, a null
        // view would pass the cast, since casting null succeeds in Java, and getRoot would then
        // return null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContentMlscannerBinding((ConstraintLayout) rootView);
    }
}
