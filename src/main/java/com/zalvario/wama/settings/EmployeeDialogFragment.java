/*
 * Shows a dialog that creates an employee account: first and last name, an email that also becomes
 * the login, a role picked from a radio group, and a point of sale picked from a spinner. When the
 * dialog is created, it loads the points of sale asynchronously and reads the current user, which
 * is used to preselect their point of sale and to supply a language key. Pressing the positive
 * button validates the input, builds a UserDTO with a random password and one authority, and saves
 * it through UserService. It then closes the dialog, and the result goes to the target fragment
 * through DataFromDialogInterface.
 */
package com.zalvario.wama.settings;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.PointOfSaleService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.utility.LocaleUtil;
import com.zalvario.wama.utility.ProgressDialogUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.springframework.util.StringUtils;

public class EmployeeDialogFragment extends DialogFragment {

    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText emailEdit;
    private RadioGroup roleRadioGroup;
    private Spinner pointOfSaleSpinner;
    /**
     * Supplies the language key for new employees and the point of sale selected first in the
     * spinner.
     */
    private UserDTO currentUser;

    /**
     * A single overlay covers both the point-of-sale load and the save, and it is dismissed again
     * in onDestroy.
     */
    private  TransparentProgressDialog progressDialog;

    private DataFromDialogInterface<UserDTO> dataFromDialogInterface;

    private DatabaseHandler db;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View v = inflater.inflate(R.layout.fragment_employee_dialog, null);

        builder.setView(v);

        firstNameEdit = v.findViewById(R.id.firstName);
        lastNameEdit = v.findViewById(R.id.lastName);
        emailEdit = v.findViewById(R.id.email);
        roleRadioGroup = v.findViewById(R.id.role);
        pointOfSaleSpinner = v.findViewById(R.id.pointOfSaleSpinner);
        // The caller must set a target fragment that implements DataFromDialogInterface for
        // UserDTO, otherwise this cast throws.
        dataFromDialogInterface = (DataFromDialogInterface<UserDTO>) getTargetFragment();
        progressDialog = new TransparentProgressDialog(getActivity());

        // The preselection in this load's callback reads currentUser, which is only assigned a few
        // lines below, so it takes effect only when the callback runs after this method has
        // continued.
        populatePointOfSales((PointOfSaleService) ServiceLocator.getService("PointOfSaleService"));
        UserService userService = (UserService) ServiceLocator.getService("UserService");
        db = new DatabaseHandler(getActivity());
        currentUser = userService.getCurrentUser(getActivity(), db);
        // Set on show below, so a validation message keeps the dialog open.
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Only email and role are mandatory, so the names may be empty, and the first name
                // is kept untrimmed.
                String firstName = firstNameEdit.getText() != null ? firstNameEdit.getText().toString() : null;
                String lastName = lastNameEdit.getText() != null ? lastNameEdit.getText().toString().trim(): null;
                String email = emailEdit.getText() != null ? emailEdit.getText().toString().trim(): null;

                // hasText is false for null, empty and whitespace-only text.
                if (!StringUtils.hasText(email)) {
                    Toast.makeText(getActivity(), getString(R.string.employee_create_mandatory_email), Toast.LENGTH_LONG).show();
                    return;
                }

                // A value of -1 means that no radio button in the group is checked.
                if (roleRadioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(getActivity(), getString(R.string.employee_create_mandatory_role), Toast.LENGTH_LONG).show();
                    return;
                }

                UserDTO userDTO = new UserDTO();
                userDTO.setFirstName(firstName);
                userDTO.setLastName(lastName);
                userDTO.setEmail(email);
                userDTO.setLogin(email);
                // The login always equals the email. Each new employee gets a random password of
                // its own, which the employee replaces through the password reset.
                userDTO.setPassword(UUID.randomUUID().toString());

                // fall back to the device locale when the current user has no language key
                if (currentUser != null && StringUtils.hasText(currentUser.getLangKey())) {
                    userDTO.setLangKey(currentUser.getLangKey());
                } else {
                    userDTO.setLangKey(new LocaleUtil().getCurentLocaleKey(getResources()));
                }

                userDTO.setAuthorities(getAuthorities());
                // The selection is null when the list failed to load or came back empty, and the
                // user is then saved without a point of sale.
                userDTO.setPointOfSale((PointOfSale) pointOfSaleSpinner.getSelectedItem());

                progressDialog.show();
                UserService userService = (UserService) ServiceLocator.getService("UserService");
                userService.saveEmployee(getActivity(), userDTO, new Callback<UserDTO>() {
                    @Override
                    public void onSuccess(UserDTO s) {
                        ProgressDialogUtils.dismiss(progressDialog);
                        // The host receives the locally built object, not the one the service
                        // returned.
                        dataFromDialogInterface.setData(userDTO);
                    }

                    @Override
                    public void onFailure() {
                        ProgressDialogUtils.dismiss(progressDialog);
                        dataFromDialogInterface.setData(null);
                        // After reporting null, the failing callback is handed to the host so that
                        // it can show the network error.
                        dataFromDialogInterface.onNetworkError(this);
                    }
                });
                // The dialog closes as soon as the save starts, and the callbacks only use the
                // progress overlay and the target fragment.
                dialog.dismiss();
            }
        };
        builder.setPositiveButton(R.string.employee_create, null)
                .setNegativeButton(R.string.fragment_taxes_cancel, (dialog, id) ->
                        EmployeeDialogFragment.this.getDialog().dismiss());
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(button -> positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onDestroy() {
        // Removes the overlay if a request is still running when the fragment is destroyed.
        if (progressDialog != null) {
            ProgressDialogUtils.dismiss(progressDialog);
        }
        super.onDestroy();
    }

    private void populatePointOfSales(PointOfSaleService pointOfSaleService) {
        // In both outcomes the overlay is hidden rather than dismissed, so the same instance can
        // be shown again for the save.
        progressDialog.show();
        pointOfSaleService.getPointOfSales(getActivity(), new Callback<PointOfSale[]>() {
            @Override
            public void onSuccess(PointOfSale[] s) {
                progressDialog.hide();
                ArrayAdapter<PointOfSale> adapter = new ArrayAdapter<>(getActivity(),
                        com.bumptech.glide.R.layout.support_simple_spinner_dropdown_item, s);
                pointOfSaleSpinner.setAdapter(adapter);

                // it selects the current employee point of sale
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (currentUser != null && currentUser.getPointOfSale() != null
                            && adapter.getItem(i).getId().equals(currentUser.getPointOfSale().getId())){
                        pointOfSaleSpinner.setSelection(i);
                        break;
                    }
                }

            }

            @Override
            public void onFailure() {
               progressDialog.hide();
            }
        });


    }

    /**
     * Maps the position of the checked radio button among the group's children to one role. For
     * example, the third child (index 2) gives ROLE_SALES_OPERATOR, and any index above 2, or -1
     * when no matching child is found, gives ROLE_WAREHOUSE_ASSISTANT. Positions count every child
     * of the group, so adding other views to the group would shift the mapping.
     */
    private Set<String> getAuthorities() {

        int selectedRoleId = roleRadioGroup.getCheckedRadioButtonId();
        // find the radio button by returned id
        RadioButton radioButton = roleRadioGroup.findViewById(selectedRoleId);

        int index = roleRadioGroup.indexOfChild(radioButton);
        String role;
        switch (index) {
            case 0:
                role = "ROLE_USER";
                break;
            case 1:
                role = "ROLE_OPERATOR";
                break;
            case 2:
                role = "ROLE_SALES_OPERATOR";
                break;
            default:
                role = "ROLE_WAREHOUSE_ASSISTANT";
                break;
        }

        Set<String> authorities = new HashSet<>();
        authorities.add(role);
        return authorities;
    }


}
