/*
 * Binds the content_login_new layout to nine typed view fields under a RelativeLayout root: three
 * TextViews, two AutoCompleteTextViews, a TextInputLayout, a TextInputEditText, a Button and a
 * ProgressBar. The layout is either inflated through inflate, which then calls bind, or an
 * existing tree is passed to bind directly. bind resolves each id among the root's descendants and
 * throws on the first one missing. Only after every id is found does it build the binding, whose
 * root and public fields callers then read.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentLoginNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView, so the layout may use a TextView or any subclass here. Callers get only
     * the TextView API.
     */
    @NonNull
    public final TextView buttonDedicatedCloud;

    @NonNull
    public final AutoCompleteTextView companyIdentifier;

    /**
     * Exposed as a TextInputLayout, so callers get that container's API, such as setError, without
     * looking the view up again.
     */
    @NonNull
    public final TextInputLayout companyInputLayout;

    /**
     * An AutoCompleteTextView, not a TextInputEditText like password, so callers can attach a
     * suggestion adapter through setAdapter. companyIdentifier has the same type.
     */
    @NonNull
    public final AutoCompleteTextView email;

    @NonNull
    public final Button emailSignInButton;

    @NonNull
    public final TextView loginForgotPassword;

    @NonNull
    public final TextView loginNormalButton;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so the public fields are set only through bind, after every lookup has succeeded.
     */
    private ContentLoginNewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView buttonDedicatedCloud,
            @NonNull AutoCompleteTextView companyIdentifier,
            @NonNull TextInputLayout companyInputLayout, @NonNull AutoCompleteTextView email,
            @NonNull Button emailSignInButton, @NonNull TextView loginForgotPassword,
            @NonNull TextView loginNormalButton, @NonNull TextInputEditText password,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.buttonDedicatedCloud = buttonDedicatedCloud;
        this.companyIdentifier = companyIdentifier;
        this.companyInputLayout = companyInputLayout;
        this.email = email;
        this.emailSignInButton = emailSignInButton;
        this.loginForgotPassword = loginForgotPassword;
        this.loginNormalButton = loginNormalButton;
        this.password = password;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated view rather than the
        // parent. addView below then attaches that view, which means a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.content_login_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLoginNewBinding bind(@NonNull View rootView) {
        String resourceName;
        int id;
        id = R.id.buttonDedicatedCloud;
        TextView buttonDedicatedCloud = ViewBindings.findChildViewById(rootView, id);
        if (buttonDedicatedCloud == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.companyIdentifier;
        AutoCompleteTextView companyIdentifier = ViewBindings.findChildViewById(rootView, id);
        if (companyIdentifier == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.companyInputLayout;
        TextInputLayout companyInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (companyInputLayout == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.email;
        AutoCompleteTextView email = ViewBindings.findChildViewById(rootView, id);
        if (email == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The ids email_sign_in_button and login_forgot_password are snake case, while their
        // fields are camel case. Renaming either id in the layout means changing the reference
        // here as well.
        id = R.id.email_sign_in_button;
        Button emailSignInButton = ViewBindings.findChildViewById(rootView, id);
        if (emailSignInButton == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.login_forgot_password;
        TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
        if (loginForgotPassword == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The field is typed as TextView, so a Button or other TextView subclass in the layout is
        // accepted here.
        id = R.id.loginNormalButton;
        TextView loginNormalButton = ViewBindings.findChildViewById(rootView, id);
        if (loginNormalButton == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.password;
        TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
        if (password == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This is the last lookup, so a missing progressBar is reported only when all eight
        // earlier views were found.
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The arguments must match the constructor's order. The three TextViews and the two
        // AutoCompleteTextViews share types, so swapping any of them still compiles but binds the
        // wrong view to a field.
        return new ContentLoginNewBinding((RelativeLayout) rootView, buttonDedicatedCloud,
            companyIdentifier, companyInputLayout, email, emailSignInButton, loginForgotPassword,
            loginNormalButton, password, progressBar);
    }
}
