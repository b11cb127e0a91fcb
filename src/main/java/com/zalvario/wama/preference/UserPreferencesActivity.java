/*
 * Shows the stored first name, last name and login in editable fields, reading them from the
 * default SharedPreferences when the activity is created. Choosing the save action builds a
 * ManagedUserDTO from the fields and POSTs it as JSON to the server's /api/account endpoint
 * through the shared Volley queue. On success it writes the field values back into preferences and
 * closes the activity. On failure it logs and toasts the server's "Failure" response header, or
 * "Error" when there is none.
 */
package com.zalvario.wama.preference;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.zalvario.wama.R;
import com.zalvario.wama.model.ManagedUserDTO;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.GsonRequest;
import com.zalvario.wama.utility.PreferencesUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.VolleySingleton;

public class UserPreferencesActivity extends AppCompatActivity {


  private TextView editFirstName;
  private TextView editLastName;
  private TextView editEmail;

  private SharedPreferences sharedPrefs;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_preferences);
    
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    // A missing key yields null, and the matching field then shows empty text.
    sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    String userFirstName = sharedPrefs.getString("firstName", null);
    editFirstName = findViewById(R.id.editPreferenceUserFirstName);
    editFirstName.setText(userFirstName);


    String userLasttName = sharedPrefs.getString("lastName", null);
    editLastName = findViewById(R.id.editPreferenceUserLastName);
    editLastName.setText(userLasttName);

 

    // The email field is filled from the "login" key, and getUserDto sends its text as both login
    // and email.
    String email = sharedPrefs.getString("login", null);
    editEmail = findViewById(R.id.editPreferenceUserEmail);
    editEmail.setText(email);


  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_save, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Save is handled here and reported as consumed; any other item, such as the toolbar's up
    // arrow, goes to the superclass.
    if (id == R.id.action_save) {
      ManagedUserDTO userDto = getUserDto();
      saveUserInfo(userDto);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * The request runs asynchronously, so this returns at once and the activity stays open until the
   * success callback finishes it.
   */
  private void saveUserInfo(ManagedUserDTO userDto) {

    String url = ServerUtils.getServerUrl(getApplicationContext()) + "/api/account";
    Class<ManagedUserDTO> tClass = ManagedUserDTO.class;
    // The request body is the DTO serialised by the JsonParserService looked up by name, and the
    // response is parsed as a ManagedUserDTO.
    String userToPost = ((JsonParserService)ServiceLocator.getService("JsonParserService")).convertObjectToString(userDto);

    GsonRequest<ManagedUserDTO> saveInfosRequest = new GsonRequest<>(Request.Method.POST, url,
        tClass, userToPost, response -> {
      // Preferences receive the values re-read from the fields at response time, not the server's
      // reply.
      PreferencesUtil.saveUserInfo(sharedPrefs, getUserDto());
      finish();

    }, error -> {
      String errorFailure;
      // No network response (e.g. no connection or timeout) means no headers to read
      if (error.networkResponse != null && error.networkResponse.headers != null
          && error.networkResponse.headers.get("Failure") != null) {
        errorFailure = error.networkResponse.headers.get("Failure");
      } else {
        errorFailure = "Error";
      }


      Log.d("WAMALOG",errorFailure);
      Log.d("WAMALOG", "Error: " + error.getMessage());
      Toast.makeText(getBaseContext(), "Error:  " + errorFailure, Toast.LENGTH_LONG).show();
    }, getApplicationContext());


    VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(saveInfosRequest);
  }

  private ManagedUserDTO getUserDto() {
    ManagedUserDTO userDTO = new ManagedUserDTO();
    userDTO.setLogin(editEmail.getText().toString().trim());
    userDTO.setEmail(editEmail.getText().toString().trim());
    userDTO.setFirstName(editFirstName.getText().toString().trim());
    userDTO.setLastName(editLastName.getText().toString().trim());

    return userDTO;
  }

}
