/*
 * Binds the content_country_select layout to typed fields: a RelativeLayout root holding a confirm
 * Button and a country Spinner. Callers use one of the two inflate overloads to build the view
 * tree, or pass an existing tree to bind. Both paths end in bind, which looks up each child by id
 * and throws as soon as one is absent. The private constructor means bind is the only way to
 * create an instance, and every field is final once it is built.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

@SuppressWarnings("unused")
public final class ContentCountrySelectBinding implements ViewBinding {
    /**
     * getRoot returns this view. The cast in bind requires the layout's top-level view to be a
     * RelativeLayout, and any other type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCountrySelectConfirm;

    @NonNull
    public final Spinner spinnerCountry;

    private ContentCountrySelectBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCountrySelectConfirm, @NonNull Spinner spinnerCountry) {
        this.rootView = rootView;
        this.btnCountrySelectConfirm = btnCountrySelectConfirm;
        this.spinnerCountry = spinnerCountry;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view here. The addView call does the attaching, so a true
     * attachToParent needs a non-null parent. The parent is still passed so the inflater can build
     * layout params for the root from its XML attributes.
     */
    @NonNull
    public static ContentCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_country_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentCountrySelectBinding bind(@NonNull View rootView) {
        String resourceName;
        int id;
        id = R.id.btnCountrySelectConfirm;
        Button btnCountrySelectConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnCountrySelectConfirm == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.spinnerCountry;
        // The lookups run in field order, so if both views are missing, the exception names
        // btnCountrySelectConfirm rather than spinnerCountry.
        Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
        if (spinnerCountry == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new ContentCountrySelectBinding((RelativeLayout) rootView, btnCountrySelectConfirm,
            spinnerCountry);
    }
}
