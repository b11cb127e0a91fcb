/*
 * Binds the content_main layout, a RelativeLayout root containing a FrameLayout, to typed fields.
 * inflate creates the tree and passes it to bind. bind finds the FrameLayout by the content_frame
 * id and throws if it is absent. bind can also wrap a tree inflated elsewhere.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

@SuppressWarnings("unused")
public final class ContentMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as FrameLayout, so the view with the content_frame id may be a FrameLayout or a
     * subclass. Any other type fails in bind with a ClassCastException.
     */
    @NonNull
    public final FrameLayout contentFrame;

    private ContentMainBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView rather than by the inflater, so the binding wraps the
        // inflated root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        String resourceName;
        int id;
        id = R.id.content_frame;
        // The field contentFrame is bound to the snake-case id content_frame.
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new ContentMainBinding((RelativeLayout) rootView, contentFrame);
    }
}
