/*
 * Shows one customer in a form that starts read-only and becomes editable through the edit button,
 * or becomes editable at once when the hosting activity's intent carries action "create".
 * onCreateView reads the customer and the action from the activity intent, wires the views, and
 * calls setupData to copy the customer into the fields. Date of birth and address edits go
 * straight into the held customer object, while name and surname stay in the text fields until
 * save builds a new Customer and sends it as JSON with a PUT. Addresses come back from
 * AddressDetailActivity under request code 300, and contact data from the system contact picker
 * under 210, both through onActivityResult. The options menu adds a delete action that sends a
 * DELETE for the current customer id.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.dto.Contact;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Address;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ClickListener;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.view.RecyclerTouchListener;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.ViewUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.adapter.AddressAdapter;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class CustomerDetailFragment extends Fragment {


  /**
   * The customer being shown. In create mode it is replaced by a new empty Customer after
   * setupData has run, and after a successful save it is replaced by the server's copy.
   */
  private Customer customer;

  private View view;

  private CoordinatorLayout coordinatorLayout;

  private AddressAdapter adapter;

  private EditText nameEdit;
  private EditText surnameEdit;

  private EditText dateOfBirthEdit;

  private TextView timeCreatedEdit;
  private TextView timeModifiedEdit;

  private TextInputLayout timeCreatedLayout;
  private TextInputLayout timeModifiedLayout;

  private TransparentProgressDialog loading;

  private FloatingActionButton editActionFab;
  private FloatingActionButton saveActionFab;

  private AppCompatButton addAddressButton;
  private ImageView buttonContactImport;

  private Snackbar snackbar;

  private RequestService requestService;

  /**
   * Tag that groups the save request, so a retry can clear pending requests carrying the same tag
   * before sending again.
   */
  private final String SAVE_CUSTOMER_VOLLEY_TAG = "saveCustomerVolleyTag";

  /**
   * Taken from the activity intent. Null means an existing customer is being viewed, and only then
   * is the delete menu inflated; "create" switches to create mode.
   */
  private String action;

  /**
   * Set only when action is "create". On a successful save it makes the fragment hand the saved
   * customer back to the caller as the activity result.
   */
  private boolean isCreateModeActive = false;

  private MarshmallowPermission marshmallowPermission;

  /**
   * Source of the negative temporary ids given to addresses imported from a contact.
   */
  private Random random = new Random();

  /**
   * Built once with today preselected; the positive button routes the chosen day to
   * onDateSelected.
   */
  private MaterialDatePicker<Long> datePicker;

  private ImageButton dateOfBirthRemoveBtn;

  public CustomerDetailFragment() {
  }

  /**
   * The arguments bundle stays empty, because every input this fragment reads comes from the
   * activity's intent.
   */
  public static CustomerDetailFragment newInstance() {
    CustomerDetailFragment customerDetailFragment = new CustomerDetailFragment();
    Bundle args = new Bundle();
    customerDetailFragment.setArguments(args);
    return customerDetailFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_customer_detail, container, false);

    //enable options menu
    this.setHasOptionsMenu(true);

    editActionFab = (FloatingActionButton) view.findViewById(R.id.customerFabEdit);
    saveActionFab = (FloatingActionButton) view.findViewById(R.id.customerFabSave);

    editActionFab.setBackgroundTintList(
            ContextCompat.getColorStateList(getContext(), R.color.button_color_normal));
    saveActionFab.setBackgroundTintList(
            ContextCompat.getColorStateList(getContext(), R.color.button_color_normal));


    //init address adapter for address management view
    adapter = new AddressAdapter();
    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    recyclerView.setItemAnimator(new SlideInUpAnimator());
    recyclerView.setAdapter(adapter);

    coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);

    requestService = (RequestService) ServiceLocator.getService("RequestService");

    loading = new TransparentProgressDialog(getContext());

    marshmallowPermission = new MarshmallowPermission(getActivity());

    //check if we are in "create" mode
    customer = (Customer) getActivity().getIntent().getParcelableExtra("customer");

    action = getActivity().getIntent().getStringExtra("action");

    // finish only schedules the close, so the rest of this method still runs. setupData handles a
    // null customer by hiding the time fields.
    if (action == null) {
      //if we are not creating a new customer check if the passed customer is correct
      if (customer == null || customer.getPointOfSale() == null) {
        getActivity().finish();
      }
    }
    nameEdit = (EditText) view.findViewById(R.id.customerNameEdit);
    surnameEdit = (EditText) view.findViewById(R.id.customerSurnameEdit);
    dateOfBirthEdit = (EditText) view.findViewById(R.id.dateOfBirthEdit);
    timeCreatedEdit = (TextView) view.findViewById(R.id.customerTimeCreatedEdit);
    timeModifiedEdit = (TextView) view.findViewById(R.id.customerTimeModifiedEdit);

    timeCreatedLayout = (TextInputLayout) view.findViewById(R.id.timeCreatedLayout);
    timeModifiedLayout = (TextInputLayout) view.findViewById(R.id.timeModifiedLayout);

    addAddressButton = (AppCompatButton) view.findViewById(R.id.buttonAddAddress);
    buttonContactImport = (ImageView) view.findViewById(R.id.buttonContactImport);

    dateOfBirthRemoveBtn = (ImageButton) view.findViewById(R.id.dateOfBirthRemoveBtn);
    dateOfBirthRemoveBtn
            .setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.ic_close_gray_24dp));

    // The selection is today as UTC milliseconds, which is the unit onDateSelected receives back.
    MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
    builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
    datePicker = builder.build();
    datePicker.addOnPositiveButtonClickListener(this::onDateSelected);
    dateOfBirthEdit.setOnClickListener(v -> datePicker.show(getActivity().getSupportFragmentManager(), datePicker.toString()));

    Drawable draw = AppCompatResources
            .getDrawable(getContext(), R.drawable.ic_add_white_24dp);
    addAddressButton
            .setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null);

    saveActionFab.setOnClickListener(v -> save());
    dateOfBirthRemoveBtn.setOnClickListener(v -> removeBirthDate());
    // Edit mode comes with an indefinite snackbar whose cancel action returns to read-only.
    // disableEditMode only toggles the controls, so any text already typed stays in the fields.
    editActionFab.setOnClickListener(v -> {
      enableEditForm();
      snackbar = Snackbar.make(coordinatorLayout, R.string.edit_mode_enabled, Snackbar.LENGTH_INDEFINITE);
      snackbar.setAction(getResources().getString(R.string.product_detail_edit_cancel_button), v1 -> {
        disableEditMode();
        snackbar.dismiss();
      }).show();
    });


    // Opens the address editor in create mode. The company country is passed only when the whole
    // chain point of sale, company address, country is non-null; otherwise an empty string is
    // passed. In create mode the fresh Customer has no point of sale, so "" is sent.
    addAddressButton.setOnClickListener(v -> {
      Intent addressDetailIntent = new Intent(getContext(), AddressDetailActivity.class);
      addressDetailIntent.putExtra("action", "create");
      if (this.customer.getPointOfSale() != null && this.customer.getPointOfSale().getCompany()
              .getAddress() != null
              && this.customer.getPointOfSale().getCompany().getAddress().getCountry() != null) {
        addressDetailIntent.putExtra("country",
                this.customer.getPointOfSale().getCompany().getAddress().getCountry());
      } else {
        addressDetailIntent.putExtra("country",
                "");
      }
      // Request code 300 is shared with the edit flow below; onActivityResult treats both the same
      // way.
      startActivityForResult(addressDetailIntent, 300);
    });

    buttonContactImport.setOnClickListener(v -> showContacts());

    //handle touch event on address recycler view
    recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new ClickListener() {
      // The position is checked against the item count, and only an existing address opens the
      // editor, with no "action" extra.
      @Override
      public void onClick(View view, int position) {
        //when a SINGLE CLICK occurrs on an item of the recycler view spawn the address details view
        Intent addressDetailIntent;
        Address address;
        if (position < adapter.getItemCount()) {
          address = adapter.getAddress(position);
        } else {
          address = null;
        }
        if (address != null) {
          addressDetailIntent = new Intent(getContext(), AddressDetailActivity.class);
          addressDetailIntent.putExtra("address", address);
          startActivityForResult(addressDetailIntent, 300);
        }
      }

      @Override
      public void onLongClick(View view, int position) {
      }
    }));

    // setupData runs before the create-mode check, so it works on the customer the intent carried.
    // The fresh Customer assigned below is the one that the date, address and save code use
    // afterwards.
    setupData();

    if (action != null && action.equals("create")) {
      isCreateModeActive = true;
      enableEditForm();

      AppCompatActivity activity = (AppCompatActivity) getActivity();
      activity.getSupportActionBar().setTitle(R.string.customer_create_title);
      customer = new Customer();
    }

    return view;
  }

  /**
   * Clears both the model and the field. Because save copies the date from the held customer, the
   * cleared date is sent as null.
   */
  private void removeBirthDate() {
    customer.setDateOfBirth(null);
    dateOfBirthEdit.setText(null);
  }

  /**
   * With a null customer it hides the created and modified rows and returns before the addresses
   * are loaded or the fields are locked. Names are trimmed and set only when they contain
   * non-whitespace text. Date of birth is shown as "dd MMM yyyy", for example "05 Mar 1990".
   */
  private void setupData() {
    if (customer == null) {
      timeCreatedLayout.setVisibility(View.GONE);
      timeModifiedLayout.setVisibility(View.GONE);
      return;
    }
    if (StringUtils.hasText(customer.getName())) {
      nameEdit.setText(customer.getName().trim());
    }
    if (StringUtils.hasText(customer.getSurname())) {
      surnameEdit.setText(customer.getSurname().trim());
    }
    if (customer.getTimeCreated() != null) {
      timeCreatedEdit.setText(DateTimeUtil.stringDate2StringWithFormat(customer.getTimeCreated()));
    }
    if (customer.getTimeModified() != null) {
      timeModifiedEdit.setText(DateTimeUtil.stringDate2StringWithFormat(customer.getTimeModified()));
    }
    if (customer.getDateOfBirth() != null) {
      dateOfBirthEdit.setText(DateTimeUtil.date2String(customer.getDateOfBirth(), "dd MMM yyyy"));
    }
    refreshAddressesView();
    setEnableGroupButtons(false);
  }

  /**
   * Name is required after trimming, so "   " is rejected. Id, point of sale, creation time, date
   * of birth and addresses come from the held customer, while name and surname come from the
   * fields; timeModified is not copied.
   */
  private void save() {
    //build customer to send
    if (this.customer == null) {
      Toast
              .makeText(getContext(), R.string.error_null_customer_on_save_detail, Toast.LENGTH_LONG)
              .show();
      return;
    }
    if(nameEdit.getText().toString().trim().equals("")) {
      Toast
              .makeText(getContext(), R.string.error_customer_mandatory_name, Toast.LENGTH_LONG)
              .show();
      return;
    }
    Customer customerToSend = new Customer();
    customerToSend.setId(customer.getId());
    customerToSend.setName(nameEdit.getText().toString().trim());
    customerToSend.setSurname(surnameEdit.getText().toString().trim());
    customerToSend.setDateOfBirth(customer.getDateOfBirth());
    customerToSend.setPointOfSale(customer.getPointOfSale());
    customerToSend.setTimeCreated(customer.getTimeCreated());
    customerToSend.setAddresses(customer.getAddresses());

    // Negative ids are the temporary ones made by populateContact. They are set to null on the
    // held customer's address objects before the JSON is built, so an id of -617283 becomes null.
    if (customer.getAddresses() != null) {
      for (Address a : customer.getAddresses()) {
        if (a.getId() != null && a.getId() < 0) {
          a.setId(null);
        }
      }
    }

    String customerFinalJson = ((JsonParserService) ServiceLocator.getService("JsonParserService"))
            .convertObjectToString(customerToSend);
    String url =
            ServerUtils.getServerUrl(getActivity()) + "/api/customers";

    // The progress dialog stays up until a callback runs; onSuccess dismisses it directly.
    loading.show();

    requestService.sendGsonRequest(getContext(),
            com.android.volley.Request.Method.PUT, url, SAVE_CUSTOMER_VOLLEY_TAG, Customer.class,
            customerFinalJson, new com.zalvario.wama.service.Callback<Customer>() {
              // In create mode the server's customer is returned as the "customer" extra with
              // RESULT_OK. In both modes the activity is finished, and the snackbar and the
              // customer assignment still run after the finish call.
              @Override
              public void onSuccess(Customer data) {
                loading.dismiss();
                disableEditMode();
                if (isCreateModeActive) {
                  Intent intent = new Intent();
                  intent.putExtra("customer", data);
                  getActivity().setResult(Activity.RESULT_OK, intent);
                  getActivity().finish();
                }
                Snackbar.make(coordinatorLayout, R.string.customer_detail_saved, Snackbar.LENGTH_SHORT)
                        .show();
                customer = data;
                getActivity().finish();
              }

              // Retry first cancels pending requests under the save tag and then calls save again,
              // which reads the fields anew.
              @Override
              public void onFailure() {
                try {
                  snackbar = GenericNetworkErrorHandler.handleError(this, loading, coordinatorLayout, getContext(), null);
                  snackbar.setAction(R.string.snackbar_retry, v -> {
                    snackbar.dismiss();
                    requestService.clearRequestsByTag(getActivity(), SAVE_CUSTOMER_VOLLEY_TAG);
                    save();
                  });
                  snackbar.show();
                } catch (ActivityNotValidException e) {
                  Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
              }
            });
  }

  /**
   * The date field gets false as its last argument where the name fields get enable. Its value is
   * changed only through the picker and the remove button.
   */
  public void setEnableGroupButtons(boolean enable) {
    ViewUtil.setEditable(nameEdit, enable, enable);
    ViewUtil.setEditable(surnameEdit, enable, enable);
    ViewUtil.setEditable(dateOfBirthEdit, enable, false);
  }

  /**
   * Also called after any address change, which keeps the save button reachable for the edited
   * address list.
   */
  private void enableEditForm() {
    setEnableGroupButtons(true);
    editActionFab.setVisibility(View.GONE);
    saveActionFab.setVisibility(View.VISIBLE);
    buttonContactImport.setVisibility(View.VISIBLE);
    addAddressButton.setVisibility(View.VISIBLE);
    dateOfBirthRemoveBtn.setVisibility(View.VISIBLE);
  }

  /**
   * Also dismisses whichever snackbar was stored last, such as the edit-mode one, and closes the
   * keyboard.
   */
  private void disableEditMode() {
    setEnableGroupButtons(false);
    editActionFab.setVisibility(View.VISIBLE);
    saveActionFab.setVisibility(View.GONE);
    buttonContactImport.setVisibility(View.GONE);
    addAddressButton.setVisibility(View.GONE);
    dateOfBirthRemoveBtn.setVisibility(View.GONE);

    KeyboardUtil.closeKeyboard(getActivity());
    if (snackbar != null) {
      snackbar.dismiss();
    }
  }

  /**
   * Rebuilds the adapter from the customer's address set, so the customer must be non-null. A null
   * or empty set leaves the list empty.
   */
  private void refreshAddressesView() {
    adapter.clear();
    if (!CollectionUtils.isEmpty(customer.getAddresses())) {
      for (Address a : customer.getAddresses()) {
        adapter.add(a);
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
    //if we are not in "create" action mode show delete option
    if (action == null) {
      inflater.inflate(R.menu.menu_delete, menu);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  /**
   * A positive answer sends a DELETE to /api/customers/{id}, with no tag and no body. Success
   * finishes the activity, while failure shows a snackbar without a retry action. The negative
   * button does nothing.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item){
    //creating dialog for confirm action
    if (item.getItemId() == R.id.action_delete) {
      new AlertDialog.Builder(getContext())
              .setTitle(R.string.ask_delete_product_title)
              .setMessage(R.string.ask_delete_product_msg_static) //initial message
              .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                  //in this case data is the deleted customer
                  RequestService requestService =
                          (RequestService) ServiceLocator.getService("RequestService");
                  String url =
                          ServerUtils.getServerUrl(getContext()) + "/api/customers";
                  requestService.sendGsonRequest(getContext(), com.android.volley.Request.Method.DELETE,
                          (url + "/" + customer.getId()), null, Customer.class, null,
                          new com.zalvario.wama.service.Callback<Customer>() {
                            @Override
                            public void onSuccess(Customer datadeletedCustomer) {
                              getActivity().finish();
                            }

                            @Override
                            public void onFailure() {
                              try {
                                Snackbar snackbarTemp =
                                        GenericNetworkErrorHandler.handleError(this, loading, coordinatorLayout, getContext(), null);
                                snackbarTemp.show();
                              } catch (ActivityNotValidException e) {
                                Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                              }
                            }
                          });
          }
        })
              //confirmation refuse action
              .setNegativeButton(R.string.no, (dialog, which) -> {}) //empty action
              .setIcon(android.R.drawable.ic_dialog_alert)
              .show();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Only RESULT_OK is handled, and data is dereferenced without a null check. For 300, a
   * "deleteAddress" extra is removed from the set, relying on Address equality, and an "address"
   * extra goes through addNewAddress. For 210, the picked contact URI fills the form.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 300) {
        Address addressDeleted = data.getParcelableExtra("deleteAddress");
        Address addressChanged = data.getParcelableExtra("address");
        if (addressDeleted != null && customer != null) {
          if (!CollectionUtils.isEmpty(customer.getAddresses())) {
            customer.getAddresses().remove(addressDeleted);
          }
          refreshAddressesView();
          enableEditForm();
        }
        if (addressChanged != null) {
          addNewAddress(addressChanged);
        }
      }
      if (requestCode == 210) {
        Uri uri = data.getData();
        if (uri != null) {
          Contact contact = fetchAndBuildContact(getActivity(), uri);
          populateContact(contact);
        }
      }
    }
  }

  /**
   * The customer keeps at most one address. A non-empty set is cleared and gets the new address,
   * so {A, B} plus C gives {C}; otherwise a new HashSet holding only it is set. A null customer is
   * ignored.
   */
  private void addNewAddress(Address address) {
    if (customer != null) {
      if (!CollectionUtils.isEmpty(customer.getAddresses())) {
        customer.getAddresses().clear();
        customer.getAddresses().add(address);
      } else {
        Set<Address> addressSet = new HashSet<>();
        addressSet.add(address);
        customer.setAddresses(addressSet);
      }
      refreshAddressesView();
      enableEditForm();
    }
  }

  /**
   * Reads the picked contact's lookup key, then fills one Contact through the phone, email and
   * postal queries in that order. Returns null when the cursor has no row or the key is null.
   */
  private Contact fetchAndBuildContact(Context context, Uri contactUri) {
    // querying contact data store
    Cursor phones = context.getContentResolver().query(contactUri,
            new String[] {ContactsContract.Contacts.LOOKUP_KEY},
            null, null, null);
    Contact c = null;
    if (phones.moveToFirst()) {
      String lookupKey = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
      if (lookupKey != null) {
        c = new Contact();
        c = buildAddressDetails(lookupKey, context, buildEmailDetails(lookupKey, context, buildConactPhoneDetails(lookupKey, context, c)));
      }
    }
    phones.close();
    return c;
  }

  private Contact buildConactPhoneDetails(String lookupKey, Context context, Contact c) {
    ContentResolver cr = context.getContentResolver();
    // Matches rows on lookup key and MIME type. fetchFamilyName reuses the same string with the
    // structured-name MIME type as the second argument.
    String selection = ContactsContract.Data.LOOKUP_KEY + " = ? AND "+ ContactsContract.Contacts.Data.MIMETYPE + " = ?";
    String[] selectionArgs = new String[] { lookupKey, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE };
    Cursor pCur = cr.query(ContactsContract.Data.CONTENT_URI,
            null, selection, selectionArgs, null);
    // Only the first phone row is read, and only when HAS_PHONE_NUMBER is positive. The given name
    // comes from this row as well, and the family name from the structured name row.
    if (pCur.getCount() > 0 && pCur.moveToNext()) {
      if (Integer.parseInt(pCur.getString(pCur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
        String name = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
        String lastName = fetchFamilyName(cr, selection, lookupKey);
        String middleName = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME));
        int contactType = pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
        String contactNumber = pCur
                .getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        c.setContactNumber(contactNumber);
        c.setGivenName(name);
        c.setFamilyName(lastName);
        c.setMiddleName(middleName);
        c.setContactType(contactType);
      }
    }
    pCur.close();
    return c;
  }

  /**
   * Returns the first structured-name row's single column, or null when there is no row or the
   * cursor is null.
   */
  private String fetchFamilyName(ContentResolver cr, String selection, String lookupKey) {
    Cursor nCur = cr.query(ContactsContract.Data.CONTENT_URI,
            new String[] {ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME}, selection,
            new String[] {lookupKey, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}, null);
    String familyName = null;
    if (nCur != null) {
      if (nCur.moveToFirst()) {
        familyName = nCur.getString(0);
      }
      nCur.close();
    }
    return familyName;
  }

  /**
   * Copies only the first email row; with no email row, emailId is left unset.
   */
  private Contact buildEmailDetails(String selectedContactId, Context context, Contact c) {
    Cursor emails = context.getContentResolver().query(
            ContactsContract.Data.CONTENT_URI,
            null,
            ContactsContract.Data.LOOKUP_KEY + " = ? AND "+ ContactsContract.Contacts.Data.MIMETYPE + " = ?",
            new String[] { selectedContactId, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE }, null);

    if (emails.moveToNext()) {

      String createEmailId = emails.getString(
              emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
      c.setEmailId(createEmailId);
    }
    emails.close();
    return c;
  }

  /**
   * Copies the first postal row only. With no postal row the Contact keeps whatever the earlier
   * queries set.
   */
  private Contact buildAddressDetails(String selectedContactId, Context context, Contact c) {
    Cursor addressCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
            null, ContactsContract.Data.LOOKUP_KEY + " = ? AND "+ ContactsContract.Contacts.Data.MIMETYPE + " = ?"
            , new String[]{selectedContactId, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE}, null);

    if (addressCursor.moveToNext()) {
        String poBox = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX));
        String street = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
        String city = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
        String state = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
        String postalCode = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
        String country = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
        String neighborHood = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD));
        String formattedAddress = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
        c.setPoBox(poBox);
        c.setStreet(street);
        c.setCity(city);
        c.setState(state);
        c.setZipcode(postalCode);
        c.setCountry(country);
        c.setStreet(street);
        c.setNeighborhood(neighborHood);
        c.setPoBox(poBox);
        c.setFormattedAddress(formattedAddress);
      }
    addressCursor.close();
    return c;
  }

  /**
   * Name and surname are overwritten even when the contact's values are null. An address is built
   * only when hasAddress holds; it carries the email, phone, city, postcode and street, and it
   * replaces any existing address through addNewAddress.
   */
  private void populateContact(Contact c) {
    nameEdit.setText(c.getGivenName());
    surnameEdit.setText(c.getFamilyName());
    if (c.hasAddress()) {
      Address address = new Address();
      // nextDouble lies in [0, 1), so the id ranges from 0 down to -1234566; for example 0.5 gives
      // 617283, which becomes -617283.
      address.setId(-1 * (long)(random.nextDouble() * 1234567));
      address.setEmail(c.getEmailId());
      address.setPhone1(c.getContactNumber());
      address.setCity(c.getCity());
      address.setPostcode(c.getZipcode());
      address.setLine1(c.getStreet());
      addNewAddress(address);
    }
  }

  /**
   * The picker opens only when permission is already granted. Otherwise this call only requests
   * permission with code 10, and the user has to tap again.
   */
  public void showContacts() {
    if (!marshmallowPermission.checkPermissionForContacts()) {
      marshmallowPermission.requestPermissionForContacts(10);
    } else {
      Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
              ContactsContract.Contacts.CONTENT_URI);
      startActivityForResult(contactPickerIntent, 210);
    }
  }



  /**
   * The picker returns a UTC millisecond value. Its UTC calendar day is set on a Calendar in the
   * default zone, then written out and parsed back with DateTimeUtil's default format, so the stored Date keeps
   * only what that format holds.
   */
  public void onDateSelected(Long selectedDateFromPicker) {
    String string = DateTimeUtil.date2String(DateTimeUtil.pickedDay(selectedDateFromPicker));
    Date date = DateTimeUtil.string2DateTime(string);
    // The customer must be non-null here; in create mode this is the fresh Customer assigned in
    // onCreateView.
    customer.setDateOfBirth(date);
    dateOfBirthEdit.setText(DateTimeUtil.date2String(date, "dd MMM yyyy"));

  }
}
