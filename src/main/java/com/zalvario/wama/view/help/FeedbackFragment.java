/*
 * A screen that posts free-text feedback and a star rating as a plain string body to the server's
 * feedback endpoint. onCreateView binds the form and fills the sender address from the current
 * user via a DatabaseHandler that is closed on stop or detach. The send menu item runs
 * sendFeedback, which accepts the submission if either the text or the rating is set, appends
 * rating and version lines, shows a TransparentProgressDialog and posts. Success clears both
 * inputs and confirms; failure shows an error snackbar whose retry calls sendFeedback again. The
 * activity saved in onAttach is used for version lookups and for the request.
 */
package com.zalvario.wama.view.help;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.utility.AndroidUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.google.android.material.snackbar.Snackbar;

import org.springframework.util.StringUtils;

public class FeedbackFragment extends Fragment {

    private RequestService requestService;

    private EditText feedbackEdit;
    private TextView fromEmail;
    private RatingBar ratingBar;

    private CoordinatorLayout coordinatorLayout;
    private TransparentProgressDialog loading;

    private DatabaseHandler db;
    private Activity activity;
    private Snackbar snackbar;

    /**
     * The cast throws ClassCastException if the locator's "RequestService" entry is of another
     * type.
     */
    public FeedbackFragment() {
        this.requestService = (RequestService) ServiceLocator.getService("RequestService");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built once per fragment instance and reused by every send; onCreate runs
        // after onAttach, so getActivity() returns the host here.
        loading = new TransparentProgressDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);

        feedbackEdit = view.findViewById(R.id.feedbackEdit);
        ratingBar = view.findViewById(R.id.ratingBar);
        fromEmail = view.findViewById(R.id.fromEmail);
        coordinatorLayout = view.findViewById(R.id.clayout);

        setFromEmail();

        return view;
    }

    /**
     * Keeps the opened handler in db for closing later; with no current user the email view keeps
     * its layout text.
     */
    private void setFromEmail() {
        final UserService userService = (UserService) ServiceLocator.getService("UserService");
        db = new DatabaseHandler(getContext());
        UserDTO user = userService.getCurrentUser(getContext(), db);
        if (user != null) {
            fromEmail.setText(user.getEmail());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            if (item.getItemId() == R.id.action_send) {
                sendFeedback();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendFeedback() {

        // Check if both fields are empty
        StringBuilder feedbackString = new StringBuilder(feedbackEdit.getText().toString().trim());
        // Submission is rejected only when both the text is blank and the rating is zero; for
        // example, empty text with a rating of 3.0 passes and the body begins with a newline then
        // "Rating:3.0".
        if (!StringUtils.hasText(feedbackString.toString().trim()) && ratingBar.getRating() == 0.0f) {

            if (snackbar != null) {
                snackbar.dismiss();
            }

            SnackbarUtil.makeError(coordinatorLayout, getActivity(), R.string.feedback_empty, Snackbar.LENGTH_LONG, false, null).show();
            return;
        }

        // Add rating and version
        feedbackString.append("\nRating:" + ratingBar.getRating())
                .append("\n-----------------------------")
                .append("\n\nSent from Android v" + AndroidUtil.getAppVersionName(activity) + " (" + AndroidUtil.getAppVersionCode(activity) + ")");

        final String url = ServerUtils.getServerUrl(getContext()) + "/api/feedback";

        // Success dismisses this dialog directly; on failure it is passed to the error handler
        // along with the callback.
        loading.show();

        // 1 = POST
        requestService.sendStringRequest(activity, url, 1, null, feedbackString.toString(),
                new Callback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        loading.dismiss();

                        if (snackbar != null) {
                            snackbar.dismiss();
                        }
                        // Clearing both inputs also returns the form to the state the empty check
                        // rejects.
                        clearFeedbackForm();

                        Snackbar.make(coordinatorLayout, R.string.feedback_sent, Snackbar.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure() {

                        try {
                            // "this" is the anonymous Callback; the returned snackbar is stored so
                            // retry and later sends can dismiss it.
                            snackbar = GenericNetworkErrorHandler.handleError(this, loading, coordinatorLayout, getActivity(), null);

                            // Retry re-reads the current text and rating, so changes made after
                            // the failure are sent.
                            snackbar.setAction(R.string.snackbar_retry, view -> {
                                snackbar.dismiss();
                                sendFeedback();
                            });
                            snackbar.show();
                        } catch (ActivityNotValidException e) {
                            // With no valid activity no snackbar or retry is shown; the failure is
                            // only logged.
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                        }
                    }
                });
    }

    private void clearFeedbackForm() {
        feedbackEdit.setText("");
        ratingBar.setRating(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is set only for an Activity context; otherwise the field stays null and
        // that null is what the version lookups and the request receive.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        if (db != null) {
            db.close();
        }
        super.onDetach();
    }

    @Override
    public void onStop() {
        // Closes the handler from setFromEmail when the fragment stops; setFromEmail runs again
        // only when the view is recreated.
        if (db != null) {
            db.close();
        }
        super.onStop();
    }
}
