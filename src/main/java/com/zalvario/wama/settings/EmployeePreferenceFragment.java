/*
 * Lists the employees as a preference screen that is rebuilt from UserService on each load, and
 * offers an add action and a two-step delete. Loading, deleting and error display share one
 * progress overlay and keep the most recent error snackbar so that a later success can dismiss it.
 * The add action opens EmployeeDialogFragment with this fragment as its target; the dialog then
 * calls setData or onNetworkError, and a successful creation reloads the list and logs an
 * analytics event.
 */
package com.zalvario.wama.settings;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.utility.ImageUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.springframework.util.StringUtils;

public class EmployeePreferenceFragment extends PreferenceFragment
        implements DataFromDialogInterface<UserDTO> {

    private TransparentProgressDialog progressDialog;
    /**
     * The last error snackbar, kept so that a later successful load can dismiss it.
     */
    private Snackbar snackbar;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Read before the first load so that the list can recognise the signed-in user's own entry.
     */
    private UserDTO currentUser;
    private DatabaseHandler db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resource only supplies an empty screen; all entries are added at runtime.
        addPreferencesFromResource(R.xml.pref_empty);
        setHasOptionsMenu(true);

        progressDialog = new TransparentProgressDialog(getActivity());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        UserService userService = (UserService) ServiceLocator.getService("UserService");
        db = new DatabaseHandler(getActivity());
        currentUser = userService.getCurrentUser(getActivity(), db);
        init();
    }

    /**
     * Reloads the list; it runs on creation, after a delete and after a successful creation.
     */
    private void init() {
        requestData();
    }

    private void requestData() {
        UserService userService = (UserService) ServiceLocator.getService("UserService");
        progressDialog.show();
        userService.getEmployees(getActivity(), new Callback<UserDTO[]>() {
            @Override
            public void onSuccess(UserDTO[] userDTOS) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                // A null or empty response leaves the current entries in place, because they are
                // only cleared when new ones are added.
                if (userDTOS != null && userDTOS.length > 0) {
                    addUsersToPreferenceScreen(userDTOS);
                }
            }

            @Override
            public void onFailure() {
                try {
                    // When the handler throws ActivityNotValidException, the failure is only
                    // logged and no snackbar is shown.
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, getView(),
                            getActivity(), null);
                    // A retry action is offered only while SnackbarUtil reports the limit for this
                    // response as not reached; a retry dismisses the snackbar and loads again,
                    // showing the overlay again.
                    if (!SnackbarUtil.isLimitReached(getNetworkResponse())) {
                        snackbar.setAction(R.string.snackbar_retry, view -> {
                            snackbar.dismiss();
                            requestData();
                        });
                    }
                    snackbar.show();
                } catch (ActivityNotValidException ex) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    private void addUsersToPreferenceScreen(UserDTO[] userDTOS) {

        PreferenceScreen preferenceScreen = getPreferenceScreen();
        // Clearing first makes a reload replace the list instead of appending duplicates.
        preferenceScreen.removeAll();

        for (final UserDTO userDTO : userDTOS) {
            Preference preference = new Preference(preferenceScreen.getContext());
            preference.setTitle(buildEmployeeTitleString(userDTO));
            preference.setSummary(userDTO.getEmail());
            Bitmap bitmap = ImageUtils.decodeImageFromString(userDTO.getPhotoRaw());
            preference.setIcon(new BitmapDrawable(getResources(), bitmap));
            // The signed-in user's own entry is disabled, so it cannot be deleted; every other
            // entry opens the delete confirmation.
            if (currentUser != null && currentUser.getId().equals(userDTO.getId())) {
                preference.setEnabled(false);
            } else {
                preference.setOnPreferenceClickListener(preference1 -> {
                    showMessageBoxDeleteData(R.string.employee_delete, userDTO);
                    return false;
                });
            }
            preferenceScreen.addPreference(preference);
        }
    }

    /**
     * Builds "first last - [role] (status)", leaving out missing parts. For example, first name
     * "Ana", no last name and an authority id of -1 give "Ana " followed by "- ", then " (" plus
     * the active or inactive label plus ")". With no names at all, the dash is skipped and the
     * text starts with a space.
     */
    private String buildEmployeeTitleString(UserDTO entry) {
        StringBuilder builder = new StringBuilder();
        String title =
                (entry.getFirstName() != null ? entry.getFirstName() + " ": "") +
                        (entry.getLastName() != null ? entry.getLastName() + " ": "");
        builder.append(title);
        if (StringUtils.hasText(builder)) {
            builder.append("- ");
        }
        title = (entry.getAuthorityLocalisedStringId() != -1 ? "[" + getString(entry.getAuthorityLocalisedStringId()) + "]": "")
                + " (" + getString(entry.isActivated() ? R.string.user_active : R.string.user_not_active) + ")";
        builder.append(title);
        return builder.toString();
    }

    /**
     * Deletion takes two confirmations: yes on the employee_delete message reopens this dialog
     * with the confirmation message, and yes there calls deleteMyAccount. No does nothing at
     * either step.
     */
    private void showMessageBoxDeleteData(final int messageId, final UserDTO employee) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(messageId).setPositiveButton(R.string.yes, (dialog, which) -> {
            if (messageId == R.string.employee_delete) {
                showMessageBoxDeleteData(R.string.employee_delete_confirmation, employee);
            } else {
                deleteMyAccount(employee);
            }
        }).setNegativeButton(R.string.no, (dialog, which) -> {

        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Deletes the given employee by id; on success it shows a message and reloads the list.
     */
    private void deleteMyAccount(UserDTO employee) {
        UserService userService = (UserService) ServiceLocator.getService("UserService");
        if (progressDialog != null) {
            progressDialog.show();
        }
        userService.deleteEmployee(getActivity(), employee.getId(), new Callback() {
            @Override
            public void onSuccess(Object o) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                // This local snackbar shadows the field, so the field keeps the error snackbar
                // that was just dismissed.
                Snackbar snackbar = SnackbarUtil.make(getView(), getActivity(),
                        R.string.employee_deleted, Snackbar.LENGTH_LONG, false, null);
                snackbar.show();
                init();
            }

            @Override
            public void onFailure() {
                try {
                    Snackbar snackbar = GenericNetworkErrorHandler.handleError(this,
                            progressDialog, getView(), getActivity(), null);
                    snackbar.show();
                } catch (ActivityNotValidException ex) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * Called by EmployeeDialogFragment. Null means the save failed and is ignored here, because
     * that dialog also calls onNetworkError.
     */
    @Override
    public void setData(UserDTO object) {
        if (object != null) {
            init();
            Snackbar.make(getView(),
                    this.getString(R.string.employee_created), Snackbar.LENGTH_SHORT).show();
            sendFirebaseCreateEmployeeEvent(object);
        }
    }

    private void sendFirebaseCreateEmployeeEvent(UserDTO object) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(object.getId()));
        mFirebaseAnalytics.logEvent("employee_create", bundle);
    }

    @Override
    public void onNetworkError(Callback callback) {
        try {
            // Stored in the field so that the next successful load dismisses it.
            snackbar = GenericNetworkErrorHandler.handleError(callback,
                    progressDialog, getView(), getActivity(), null);
            snackbar.show();
        } catch (ActivityNotValidException ex) {
            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pref_employee, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.employee_action_add) {
            EmployeeDialogFragment emf = new EmployeeDialogFragment();
            // The dialog reads its target fragment back as its DataFromDialogInterface, so the
            // target must be set before the dialog is shown.
            emf.setTargetFragment(EmployeePreferenceFragment.this, 141);
            emf.show(getFragmentManager(), "fragment_employee_dialog");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
