/*
 * Registration screen that collects an email, a password of at least seven trimmed characters and
 * a newsletter choice, then creates the account and goes straight on to log in and fetch the
 * profile. The register button starts a chain of callbacks: createNewAccount registers the user,
 * its success calls login, and login's success calls getUserInfo. getUserInfo then hands the user,
 * the shared progress dialog and the database handler to ActivityUtils. The progress dialog is
 * shown once before registration and is dismissed in each failure callback. The database handler
 * is opened in onCreate and closed in onStop.
 */
package com.zalvario.wama;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.utility.ActivityUtils;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

public class RegistrationActivity extends AppCompatActivity {

    private AutoCompleteTextView email;
    private TextInputEditText password;
    private CheckBox newsletter;
    private TextView textTermsAndConditions;
    private Button registerBtn;
    /**
     * Progress dialog shown once in createNewAccount. It stays up through login and the profile
     * fetch and is either dismissed by a failure callback or passed on to ActivityUtils on
     * success.
     */
    private TransparentProgressDialog tp;
    /**
     * Holds the activity so the anonymous Callback in getUserInfo can pass it on, since inside
     * that callback "this" is the callback.
     */
    private Activity currentActivity;
    /**
     * Created in onCreate, closed in onStop and lent to ActivityUtils after a successful profile
     * fetch.
     */
    private DatabaseHandler db;

    @Override
    protected void onStop() {
        // Closes the handler on each stop; only the onCreate that follows opens a new one.
        if (db!=null){
            db.close();
        }
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        db = new DatabaseHandler(this);
        currentActivity = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tp = new TransparentProgressDialog(this);
        email = findViewById(R.id.registration_email);
        password = findViewById(R.id.registration_password);
        newsletter = findViewById(R.id.newsletterCheckBox);
        textTermsAndConditions = findViewById(R.id.textTermsAndConditions);
        registerBtn = findViewById(R.id.register_submit_button);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Must run after textTermsAndConditions is looked up, because the method writes the
        // spanned text into that view.
        makeClickableTermsAndConditions();

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no code necessary
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // no code necessary
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live check on every edit using the trimmed length, the same limit of 7 used by
                // isPasswordValid and the focus listener. For example, "  abc123  " trims to 6
                // characters and shows the inline error.
                if (password.getText().toString().trim().length() < 7) {
                    // The minimum of 7 is formatted into the localized message.
                    String min = String.format(getResources().getString(R.string.password_minlength), 7);
                    password.setError(min);
                } else {
                    password.setError(null);
                }
            }
        });

        registerBtn.setOnClickListener(view -> createNewAccount());

        email.setOnFocusChangeListener((view, hasFocus) -> {
            // Any focus change on the email clears the red tint applied when registration fails
            // with status 400.
            email.getBackground().clearColorFilter();
        });
        password.setOnFocusChangeListener((view, hasFocus) -> {
            // The tint is cleared only once the trimmed password reaches 7 characters, so a short
            // password keeps the red marker that isPasswordValid set.
            if (password.getText().toString().trim().length() >= 7) {
                password.getBackground().clearColorFilter();
            }
        });

    }

    private void createNewAccount() {
        // Stops before any network call or progress dialog, so an invalid password never shows the
        // dialog.
        if (!isPasswordValid()) {
            return;
        }

        UserService userService = (UserService) ServiceLocator.getService("UserService");
        tp.show();
        // Sends trimmed values. login later re-reads the same fields, so they must not change
        // while the request is running.
        userService.registerUser(this, email.getText().toString().trim(), password.getText().toString().trim(), newsletter.isChecked(), getResources(), new Callback() {
            @Override
            public void onSuccess(Object result) {
                login();
            }

            @Override
            public void onFailure() {
                ProgressDialogUtils.dismiss(tp);
                // Without a network response the status becomes 0, which falls through to the
                // generic registration error.
                int statusCode = getNetworkResponse() != null ? getNetworkResponse().statusCode : 0;
                // A 400 is treated as an already-registered email. The email field is tinted red
                // until it next changes focus.
                if (statusCode == 400) {
                    email.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                    Toast toast = Toast.makeText(getApplicationContext(), R.string.error_email_already_exist, Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), R.string.error_unable_to_register, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });
    }


    /**
     * Makes three parts of the terms text clickable, each opening a URL taken from a string
     * resource in a view intent.
     */
    private void makeClickableTermsAndConditions() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent openLink = new Intent(Intent.ACTION_VIEW);
                openLink.setData(Uri.parse(getString(R.string.pref_help_tandc_url)));
                startActivity(openLink);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the span's link colour from the superclass but removes the underline.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent openLink = new Intent(Intent.ACTION_VIEW);
                openLink.setData(Uri.parse(getString(R.string.pref_help_privacy_url)));
                startActivity(openLink);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent openLink = new Intent(Intent.ACTION_VIEW);
                openLink.setData(Uri.parse(getString(R.string.pref_help_cookie_url)));
                startActivity(openLink);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        SpannableString spanString = new SpannableString(getString(R.string.register_tandc));

        // The spans use fixed character offsets that match the exact wording of register_tandc.
        // The Italian set applies only when the language is "it" and the text starts with that
        // word, so an Italian device showing other text gets the second set. Rewording the string
        // means moving these offsets. An end index past the text length makes setSpan throw
        // IndexOutOfBoundsException.
        if (Locale.getDefault().getLanguage().equals("it") && spanString.toString().startsWith("Registrandoti")) {
            spanString.setSpan(clickableSpan, 53, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(clickableSpan2, 80, 105, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(clickableSpan3, 117, 136, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spanString.setSpan(clickableSpan, 27, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(clickableSpan2, 52, 66, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(clickableSpan3, 78, 88, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textTermsAndConditions.setText(spanString);
        // Without LinkMovementMethod the spans receive no clicks. The transparent highlight stops
        // a coloured box from appearing on tap.
        textTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        textTermsAndConditions.setHighlightColor(Color.TRANSPARENT);
    }


    /**
     * Checks the trimmed length against 7. A short password tints the field red and shows a toast;
     * a valid one clears the tint.
     */
    private boolean isPasswordValid() {
        if (password.getText().toString().trim().length() < 7) {
            password.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
            String min = String.format(getResources().getString(R.string.registration_min_char), 7);
            Toast toast = Toast.makeText(getApplicationContext(), min, Toast.LENGTH_LONG);
            toast.show();
            return false;
        } else {
            password.getBackground().clearColorFilter();
            return true;
        }
    }

    /**
     * Perform a login
     */
    private void login() {
        String userName = email.getText().toString().trim();
        String pwd = password.getText().toString().trim();

        // Fields are re-read here because login runs from the registration success callback
        // instead of from user input.
        if (userName.length() == 0 || pwd.length() == 0) {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.login_user_empty, Toast.LENGTH_LONG);
            toast.show();
            return;
        }

        // Repeats the length check so login is never attempted with a password below the minimum.
        if (!isPasswordValid()) {
            return;
        }

        UserService userService = (UserService) ServiceLocator.getService("UserService");
        userService.login(this, userName, pwd, null, new Callback() {
            @Override
            public void onSuccess(Object result) {
                getUserInfo();
            }

            @Override
            public void onFailure() {
                // The dialog is dismissed directly here, while the registration failure uses
                // ProgressDialogUtils.
                tp.dismiss();
                Toast toast = Toast.makeText(getApplicationContext(), R.string.login_error, Toast.LENGTH_LONG);
                toast.show();
            }
        });

    }


    /**
     * GET THE USER FROM THE SERVER
     */
    private void getUserInfo() {
        UserService userService = (UserService) ServiceLocator.getService("UserService");
        userService.getUserInfo(getApplicationContext(), new Callback<UserDTO>() {
            @Override
            public void onSuccess(UserDTO user) {
                // The dialog and database handler are left open here and handed to ActivityUtils
                // to continue from the fetched user.
                ActivityUtils.checkCountrySelectedAndStart(currentActivity, tp, db, user);
            }

            @Override
            public void onFailure() {
                tp.dismiss();
                // When the callback has no error, an empty toast text is shown.
                String errorMessage = getError() != null ? getError().toString() : "";
                Toast toast = Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }


}
