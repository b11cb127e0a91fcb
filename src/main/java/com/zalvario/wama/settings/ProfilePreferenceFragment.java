/*
 * Shows and edits the signed-in user's profile. onCreate fills the fields from the database copy
 * and locks them, then requestUserData loads the server's copy into user and unlocks them. Each
 * edit listener changes that shared user and calls saveUser. On success saveUser writes the answer
 * to the preferences and the database; on failure it reads the server's copy again. The edit
 * listeners and deleteAccount use user without a null check and rely on that lock. Every network
 * callback checks getActivity, because answers can arrive after the fragment is detached.
 */
package com.zalvario.wama.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalvario.wama.R;
import com.zalvario.wama.WelcomeActivity;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.utility.ImageUtils;
import com.zalvario.wama.utility.PreferencesUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;

import java.io.IOException;

import org.springframework.util.StringUtils;

/**
 * The user's own profile (R.xml.pref_profile): photo, first name, last name and e-mail, each saved
 * on the server as soon as it is changed (POST /api/account, the photo with updatePhoto=true) and
 * then stored as the local user; and the deletion of the account. The photo is chosen through
 * PhotoDialogSettingsFragment, which reports camera (100) and gallery (101) results here and calls
 * removeImage.
 */
public class ProfilePreferenceFragment extends PreferenceFragment {

    /**
     * Keys of the preferences in R.xml.pref_profile; findPreference in onCreate looks each one up,
     * and every field below needs its key to match.
     */
    private static final String PHOTO = "pref_profile_photo";
    private static final String NAME = "pref_profile_name";
    private static final String SURNAME = "pref_profile_surname";
    private static final String EMAIL = "pref_profile_email";
    private static final String DELETE_ACCOUNT = "pref_profile_delete_account";

    private UserService userService;
    /**
     * Opened in onCreate and closed in onDestroy; passed to getCurrentUser, saveUserInfo and
     * logout.
     */
    private DatabaseHandler db;
    /**
     * The server's copy of the user, which the edits change and send back. Null until loaded.
     */
    private UserDTO user;

    /**
     * Cast in onCreate, so the photo entry in the XML has to be a CustomImageViewPreference.
     */
    private CustomImageViewPreference photoPreference;
    private EditTextPreference namePreference;
    private EditTextPreference surnamePreference;
    private EditTextPreference emailPreference;
    private Preference deleteAccountPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_profile);
        setHasOptionsMenu(true);

        // Looked up by name in the ServiceLocator and cast to UserService.
        userService = (UserService) ServiceLocator.getService("UserService");
        db = new DatabaseHandler(getActivity());

        photoPreference = (CustomImageViewPreference) findPreference(PHOTO);
        namePreference = (EditTextPreference) findPreference(NAME);
        surnamePreference = (EditTextPreference) findPreference(SURNAME);
        emailPreference = (EditTextPreference) findPreference(EMAIL);
        deleteAccountPreference = findPreference(DELETE_ACCOUNT);

        // The stored user is shown at once; editing waits for the server's copy.
        UserDTO storedUser = userService.getCurrentUser(getActivity(), db);
        // Without a database copy only a toast is shown; the server request below still runs and
        // can fill the fields.
        if (storedUser == null) {
            Toast.makeText(getActivity(), R.string.pref_profile_error_load_user_from_db, Toast.LENGTH_LONG).show();
        } else {
            showUser(storedUser);
        }
        // Locked before the request starts, so no listener can run while user is still null.
        setEditable(false);
        requestUserData();

        photoPreference.setOnPreferenceClickListener(preference -> {
            PhotoDialogSettingsFragment photoDialog = new PhotoDialogSettingsFragment();
            // Gives the dialog this fragment to call back into.
            photoDialog.setFragment(this);
            photoDialog.show(getFragmentManager(), "PhotoDialogSettingsFragment");
            return true;
        });

        // Returning true lets the preference save the raw text, e.g. "  Ann ", while user gets
        // "Ann"; showValues in saveUser's success later sets the text back to the trimmed "Ann".
        namePreference.setOnPreferenceChangeListener((preference, newValue) -> {
            user.setFirstName(((String) newValue).trim());
            saveUser(false);
            return true;
        });

        surnamePreference.setOnPreferenceChangeListener((preference, newValue) -> {
            user.setLastName(((String) newValue).trim());
            saveUser(false);
            return true;
        });

        // The e-mail is also the login, as in UserPreferencesActivity.
        emailPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            String email = ((String) newValue).trim();
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(getActivity(), R.string.error_pref_profile_email_no_valid, Toast.LENGTH_LONG).show();
                // Returning false keeps the old text; user is left unchanged and nothing is sent.
                return false;
            }
            user.setEmail(email);
            user.setLogin(email);
            saveUser(false);
            return true;
        });

        deleteAccountPreference.setOnPreferenceClickListener(preference -> {
            askDeleteAccount();
            return true;
        });
    }

    /**
     * The delete entry is locked too, since deleteAccount sends user, which is null until the
     * server answers.
     */
    private void setEditable(boolean editable) {
        photoPreference.setEnabled(editable);
        namePreference.setEnabled(editable);
        surnamePreference.setEnabled(editable);
        emailPreference.setEnabled(editable);
        deleteAccountPreference.setEnabled(editable);
    }

    private void showUser(UserDTO shownUser) {
        showValues(shownUser);
        // An absent or empty picture leaves the photo preference as it is.
        if (shownUser.getRawPhoto() != null && shownUser.getRawPhoto().length > 0) {
            photoPreference.setImage(BitmapFactory.decodeByteArray(shownUser.getRawPhoto(), 0, shownUser.getRawPhoto().length));
        }
    }

    /**
     * Updates the text fields only: rawPhoto is kept only in the local database, so a user from
     * the server carries none and the shown picture is left alone.
     */
    private void showValues(UserDTO shownUser) {
        showValue(namePreference, shownUser.getFirstName());
        showValue(surnamePreference, shownUser.getLastName());
        showValue(emailPreference, shownUser.getEmail());
    }

    private void showValue(EditTextPreference preference, String value) {
        preference.setText(value);
        // StringUtils.hasText is false for null, "" and blanks, and those show the empty-value
        // text as summary.
        preference.setSummary(StringUtils.hasText(value) ? value : getString(R.string.pref_profile_empty_value));
    }

    private void requestUserData() {
        userService.getUserInfoWithParams(getActivity(), PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("USER_ID", null), null, new Callback<UserDTO>() {
            @Override
            public void onSuccess(UserDTO object) {
                // A null answer leaves the fields locked.
                if (getActivity() == null || object == null) {
                    return;
                }
                // Replaces any local edit, which is how a refused save is undone.
                user = object;
                showValues(user);
                setEditable(true);
            }

            @Override
            public void onFailure() {
                // The callback itself is handed to the error handler.
                showError(this);
            }
        });
    }

    /**
     * Sends the changed user; the answer becomes the local user (its photo downloaded again when
     * its hash changed) and the name and login kept in the preferences.
     */
    private void saveUser(boolean updatePhoto) {
        userService.saveUserInfoOnServer(getActivity(), user, updatePhoto, new Callback<UserDTO>() {
            @Override
            public void onSuccess(UserDTO saved) {
                if (getActivity() == null) {
                    return;
                }
                // A null answer falls back to the locally edited user for the stores below.
                UserDTO stored = saved != null ? saved : user;
                // Shows the local values, which also replaces the untrimmed text a preference
                // saved.
                showValues(user);
                // The preferences are written first; the database store runs after, with its own
                // callback.
                PreferencesUtil.saveUserInfo(PreferenceManager.getDefaultSharedPreferences(getActivity()), stored);
                userService.saveUserInfo(getActivity(), stored, db, new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.pref_profile_saved_ok, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure() {
                        showError(this);
                    }
                });
            }

            @Override
            public void onFailure() {
                showError(this);
                // The refused change is dropped: the server's copy is read again.
                if (getActivity() != null) {
                    requestUserData();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives no data and is ignored, as is a picture chosen before the
        // server copy arrived, since there is no user to send it with.
        if (resultCode != Activity.RESULT_OK || data == null || user == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == 100 && data.getExtras() != null) {
            // The camera is started without an output file, so it returns the picture itself.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == 101) {
            Uri imageUri = data.getData();
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                if (bitmap != null) {
                    // Only gallery pictures are resized; the camera path uses its returned bitmap
                    // as is.
                    bitmap = ImageUtils.resize(bitmap, 1024, false);
                }
            } catch (IOException e) {
                // bitmap stays null here, and the toast below reports the failure.
                Log.e("WAMALOG", "Impossible to resolve the image uri: " + imageUri);
            }
        } else {
            // Other request codes end here without a toast.
            return;
        }
        if (bitmap == null) {
            Toast.makeText(getActivity(), R.string.image_load_error, Toast.LENGTH_LONG).show();
            return;
        }
        // The preview changes at once, before the server answers.
        photoPreference.setImage(bitmap);
        // The picture is sent as a string in photoRaw and flagged with updatePhoto=true.
        user.setPhotoRaw(ImageUtils.encodeImageToString(bitmap));
        saveUser(true);
    }

    /**
     * Called by PhotoDialogSettingsFragment: the photo is removed on the server too.
     */
    public void removeImage() {
        // Before the server copy is loaded there is nothing to send.
        if (user == null) {
            return;
        }
        photoPreference.setImage(null);
        // Both fields are cleared so the update carries no photo at all.
        user.setPhoto(null);
        user.setPhotoRaw(null);
        saveUser(true);
    }

    /**
     * Asked twice; the account is then deactivated on the server, the local session closed and
     * the welcome screen shown.
     */
    private void askDeleteAccount() {
        // The second question is built inside the first one's Yes; No or dismissing either dialog
        // stops the deletion.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.pref_profile_delete_account)
                .setMessage(R.string.pref_profile_delete_account_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.pref_profile_delete_account)
                        .setMessage(R.string.pref_profile_delete_account_message_sure)
                        .setPositiveButton(R.string.yes, (dialog2, which2) -> deleteAccount())
                        .setNegativeButton(R.string.no, null)
                        .show())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    private void deleteAccount() {
        // The shared user is passed, so its activated flag is what the onFailure below restores.
        userService.deactivateUser(getActivity(), user, new Callback() {
            @Override
            public void onSuccess(Object object) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The session is closed before the welcome screen starts; the clear-task flags
                // remove the old screens from the back stack.
                userService.logout(activity, db);
                Intent welcome = new Intent(activity, WelcomeActivity.class);
                welcome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(welcome);
                activity.finish();
            }

            @Override
            public void onFailure() {
                // deactivateUser changed the flag on the shared object before sending it.
                user.setActivated(true);
                showError(this);
            }
        });
    }

    /**
     * Skipped once detached; a failure to build the snackbar is only logged.
     */
    private void showError(Callback callback) {
        if (getActivity() == null) {
            return;
        }
        try {
            GenericNetworkErrorHandler.handleError(callback, null, getCurrentView(), getActivity(), null).show();
        } catch (ActivityNotValidException e) {
            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves as Back for this fragment.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The root content view, where the error snackbars are shown.
     */
    public View getCurrentView() {
        // Needs an attached activity; showError checks that before calling.
        return getActivity().findViewById(android.R.id.content);
    }

    @Override
    public void onDestroy() {
        // Closes the handler opened in onCreate before the fragment is destroyed.
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }
}
