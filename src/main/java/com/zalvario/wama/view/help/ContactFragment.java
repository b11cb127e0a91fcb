/*
 * A screen where the signed-in user writes a message that is posted as JSON to the server's
 * contact endpoint. onCreateView inflates the form and fills the sender address from the current
 * user, read through a DatabaseHandler that setFromEmail opens and onStop or onDetach closes. The
 * send menu item runs sendContactRequest, which rejects blank text, appends app version info,
 * serializes a ContactRequest and posts it. The callbacks hide the progress bar, then either clear
 * the text and confirm, or show an error snackbar whose retry action calls sendContactRequest
 * again. The snackbar field is shared so a later attempt can dismiss the earlier error.
 */
package com.zalvario.wama.view.help;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.zalvario.wama.R;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.ContactRequest;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.utility.AndroidUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.google.android.material.snackbar.Snackbar;

import org.springframework.util.StringUtils;

public class ContactFragment extends Fragment {

    private RequestService requestService;

    private EditText contactText;
    private TextView fromEmail;

    private CoordinatorLayout coordinatorLayout;
    private ProgressBar progressBar;

    private DatabaseHandler db;
    private OnFragmentInteractionListener mListener;
    private Snackbar snackbar;

    /**
     * The service is looked up at construction, so ServiceLocator must already hold an entry named
     * "RequestService", and the cast throws ClassCastException if that entry is not a
     * RequestService.
     */
    public ContactFragment() {
        this.requestService = (RequestService) ServiceLocator.getService("RequestService");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the send item
        // would never appear.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        contactText = view.findViewById(R.id.contactText);
        fromEmail = view.findViewById(R.id.fromEmail);
        progressBar = view.findViewById(R.id.progressbar);
        coordinatorLayout = view.findViewById(R.id.clayout);
        // Must run after fromEmail is bound above, because it writes into that view.
        setFromEmail();
        return view;
    }

    /**
     * Opens a fresh DatabaseHandler and keeps it in db so the lifecycle methods can close it; when
     * no current user is found the field keeps the layout's text, which is then sent as the sender
     * address.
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
                sendContactRequest();
            }
        }
        // The super result is returned even after a send, so selecting the item does not report
        // the event as consumed here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Example: input "  Hi  " is trimmed to "Hi" and sent as "Hi", a dashed separator line, a
     * blank line and "Sent from Android v" followed by the version name and the version code in
     * parentheses.
     */
    public void sendContactRequest() {

        // Get contact string
        StringBuilder contactString = new StringBuilder(contactText.getText().toString().trim());

        // Input made only of whitespace fails this check; any stale network-error snackbar is
        // dismissed first so only the empty-message error remains on screen.
        if (!StringUtils.hasText(contactString.toString().trim())) {

            if (snackbar != null) {
                snackbar.dismiss();
            }

            SnackbarUtil.makeError(coordinatorLayout, getActivity(), R.string.contact_empty, Snackbar.LENGTH_LONG, false, null).show();

            return;
        }

        // Add version string
        contactString.append("\n-----------------------------").append("\n\nSent from Android v" + AndroidUtil.getAppVersionName(getActivity()) + " (" + AndroidUtil.getAppVersionCode(getActivity()) + ")");

        // Create contact request
        ContactRequest contactRequest = new ContactRequest(fromEmail.getText().toString().trim(), contactString.toString());

        // The email is trimmed while building the request, so stray spaces in the shown address
        // are not sent.
        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");

        // Convert request to string
        String jsonBody = jsonParserService.convertObjectToString(contactRequest);

        final String url = ServerUtils.getServerUrl(getContext()) + "/api/contact";

        // Made visible before the request; both callbacks hide it again.
        progressBar.setVisibility(View.VISIBLE);

        // 1 = POST
        requestService.sendGsonRequest(getActivity(), 1, url, null, ContactRequest.class, jsonBody,
                new Callback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        progressBar.setVisibility(View.GONE);

                        if (snackbar != null) {
                            snackbar.dismiss();
                        }
                        // Only the message text is cleared; the sender address stays for the next
                        // message.
                        clearContactForm();

                        Snackbar.make(coordinatorLayout, R.string.contact_sent, Snackbar.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure() {
                        progressBar.setVisibility(View.GONE);

                        try {
                            // Here "this" is the anonymous Callback, not the fragment; no loading
                            // dialog is handed over because this screen uses a progress bar. The
                            // returned snackbar is kept in the field so the retry action and later
                            // sends can dismiss it.
                            snackbar = GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout, getActivity(), null);

                            // Retry re-reads the text field, so edits made after the failure are
                            // what gets sent.
                            snackbar.setAction(R.string.snackbar_retry, view -> {
                                snackbar.dismiss();
                                sendContactRequest();
                            });
                            snackbar.show();
                        } catch (ActivityNotValidException e) {
                            // When the activity is not valid no snackbar or retry is offered; the
                            // failure is only logged.
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                        }
                    }
                });
    }

    private void clearContactForm() {
        contactText.setText("");
    }

    /**
     * Forwards to the host listener; after onDetach the listener is null and the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onContactFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the interface throws, so every host activity must
        // implement OnFragmentInteractionListener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        if (db != null) {
            db.close();
        }
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to the departed host.
        mListener = null;
    }

    @Override
    public void onStop() {
        // Closes the handler opened in setFromEmail when the fragment stops; setFromEmail runs
        // again only when the view is recreated.
        if (db != null) {
            db.close();
        }
        super.onStop();
    }

    /**
     * Implemented by the host activity and invoked through onButtonPressed with a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onContactFragmentInteraction(Uri uri);
    }
}
