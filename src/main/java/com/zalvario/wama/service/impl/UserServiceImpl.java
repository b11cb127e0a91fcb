/*
 * Manages the signed-in user for an Android app: registration, OAuth login, logout, reading and
 * updating the account, password change and reset, employee management and saving the
 * push-notification token. Most methods build a URL from ServerUtils.getServerUrl(context),
 * serialize a DTO through the JsonParserService, and pass the request to the RequestService from
 * ServiceLocator, either with the caller's Callback or inside a wrapper. Local state has two
 * parts: a user record in the DatabaseHandler and a "USER_ID" string in the default shared
 * preferences. saveUserInfo writes both, getCurrentUser reads the preference to load the record,
 * and logout clears both. Among these methods, only saveUserInfo stores a non-null USER_ID, so
 * getCurrentUser returns null until that save has run.
 */
package com.zalvario.wama.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.android.volley.Request;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.model.UserInfo;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.LocaleUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.OAuth2Utils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

public class UserServiceImpl implements UserService {

    /**
     * Volley tag passed only with the Firebase token request; every other request in this class
     * passes null as its tag.
     */
    private final String SAVE_FIREBASE_TOKEN_VOLLEY_TAG = "saveFirebaseTokenVolleyTag";

    @Override
    public void registerUser(Context context, String login, String password, boolean newsletter, Resources resources, Callback callback) {
        // The login value is used as the email too, and the language key comes from the device's
        // current locale, so the account is created in the user's current language.
        UserDTO userDTO = new UserDTO();
        userDTO.setPassword(password);
        userDTO.setLogin(login);
        userDTO.setLangKey(new LocaleUtil().getCurentLocaleKey(resources));
        userDTO.setEmail(login);
        userDTO.setNewsletter(newsletter);

        String url = ServerUtils.getServerUrl(context) + "/api/register";

        //Serialize the object
        String jsonObject = ((JsonParserService)ServiceLocator.getService("JsonParserService")).convertObjectToString(userDTO);

        ((RequestService)ServiceLocator.getService("RequestService")).sendGsonRequest(
                context, Request.Method.POST, url, null, UserDTO.class, jsonObject, callback);
    }

    @Override
    public void login(Context context, String login, String password, String email, Callback callback) {

        // The server is normally chosen from the context; this value is only replaced when an
        // email is supplied.
        String serverUrl = ServerUtils.getServerUrl(context);
        String url = ServerUtils.getServerUrl(context)+ Constants.OAUTH2_TOKEN_URL;

        // hasText is false for null, empty or whitespace-only strings, so in those cases the
        // context's server URL is kept; any other email selects its own server through
        // ServerUtils.getServerUrl(email).
        if (StringUtils.hasText(email)) {
            serverUrl = ServerUtils.getServerUrl(email);
            url = serverUrl + Constants.OAUTH2_TOKEN_URL;
        }


        ((RequestService)ServiceLocator.getService("RequestService")).sendOauthRequest(
                context, Request.Method.POST, url, login, password, callback);
    }

    @Override
    public void logout(Context context, DatabaseHandler databaseHandler) {
        //Disable oauthToken and refreshToken
        OAuth2Utils.logout(context);

        //Delete userInfos on database
        if (getCurrentUser(context, databaseHandler) != null) {
            // getCurrentUser reads USER_ID, so this delete has to run before the preference is
            // cleared below; if the order were reversed, no user would be found and the record
            // would stay in the database. The numeric id is converted to a string to match the key
            // that loadUserInfo uses.
            databaseHandler.deleteUserInfo(getCurrentUser(context, databaseHandler).getId() + "");
        }

        //Clear current user ID
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("USER_ID", null).apply();

    }

    @Override
    public void getUserInfo(Context context, Callback callback) {
        String url = ServerUtils.getServerUrl(context)+ "/api/account";
        ((RequestService)ServiceLocator.getService("RequestService")).sendGsonRequest(
                context, Request.Method.GET, url, null, UserDTO.class, null, callback);
    }

    @Override
    public void saveUserInfo(final Context context, final UserDTO userReturn, final DatabaseHandler databaseHandler, final Callback callback) {
        UserDTO userInfoInDatabase = databaseHandler.loadUserInfo(userReturn.getId()+ "");
        // Reusing the stored record keeps local-only fields such as the raw photo bytes and the
        // photo hash, which the hash comparison below depends on.
        final UserDTO finalDbUserInfo = (userInfoInDatabase == null) ? new UserDTO() : userInfoInDatabase;

        // Only profile fields are copied from the server object; photoHash and rawPhoto keep their
        // stored values until a branch below changes them.
        finalDbUserInfo.setId(userReturn.getId());
        finalDbUserInfo.setLogin(userReturn.getLogin());
        finalDbUserInfo.setFirstName(userReturn.getFirstName());
        finalDbUserInfo.setLastName(userReturn.getLastName());
        finalDbUserInfo.setLangKey(userReturn.getLangKey());
        finalDbUserInfo.setEmail(userReturn.getEmail());
        finalDbUserInfo.setPhoto(userReturn.getPhoto());
        finalDbUserInfo.setPointOfSale(userReturn.getPointOfSale());
        finalDbUserInfo.setAuthorities(userReturn.getAuthorities());

        //Compute photo if needed
        if (userReturn.getPhoto() != null && userReturn.getPhotoHash() != null) {

            // A matching hash means the stored photo is current, so the download is skipped. The
            // profile fields and USER_ID are still saved on this branch.
            if (finalDbUserInfo.getPhotoHash() != null && finalDbUserInfo.getPhotoHash().equalsIgnoreCase(userReturn.getPhotoHash())) {
                //Save userInfo
                databaseHandler.saveUserInfo(finalDbUserInfo);
                //Save user ID
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("USER_ID", finalDbUserInfo.getId()+"").apply();
                // Success carries null because no new bitmap was fetched.
                callback.onSuccess(null);
            } else {
                //Download photo
                String url = ServerUtils.getServerUrl(context) + "/" + userReturn.getPhoto();
                Callback<Bitmap> getProfilePictureCallback = new Callback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap object) {
                        // A null bitmap counts as "no photo", so the photo and hash are cleared;
                        // the old rawPhoto bytes are left as they are on this path.
                        if (object == null) {
                            //No photo for now
                            finalDbUserInfo.setPhoto(null);
                            finalDbUserInfo.setPhotoHash(null);
                        } else {
                            String photoUrl = userReturn.getPhoto();
                            // Keeps only the file name. For example, "content/users/42/pic.png"
                            // becomes "pic.png"; a path with no slash gives lastIndexOf -1, so the
                            // whole string is kept.
                            String photoName = photoUrl.substring(photoUrl.lastIndexOf("/") + 1);
                            // The raw bytes are stored as PNG so the photo can be shown without
                            // downloading it again, and the hash is stored with it so the next
                            // save can skip the download.
                            finalDbUserInfo.setRawPhoto(getBytesFromBitmap(object));
                            finalDbUserInfo.setPhoto(photoName);
                            finalDbUserInfo.setPhotoHash(userReturn.getPhotoHash());
                        }

                        //Save userInfo
                        databaseHandler.saveUserInfo(finalDbUserInfo);
                        //Save user ID
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("USER_ID", finalDbUserInfo.getId() + "").apply();
                        // The caller receives the downloaded bitmap, or null when the server
                        // returned none.
                        callback.onSuccess(object);
                    }

                    @Override
                    public void onFailure() {
                        // If the download fails, all photo fields are cleared and the profile is
                        // still saved, so USER_ID is set whatever the outcome of the image
                        // request.
                        finalDbUserInfo.setPhoto(null);
                        finalDbUserInfo.setRawPhoto(null);
                        finalDbUserInfo.setPhotoHash(null);

                        databaseHandler.saveUserInfo(finalDbUserInfo);
                        //Save user ID
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("USER_ID", finalDbUserInfo.getId() + "").apply();
                        // The network response and error are copied to the caller before
                        // onSuccess(null), so the caller receives a success call with the failure
                        // details attached.
                        callback.setNetworkResponse(getNetworkResponse());
                        callback.setError(getError());
                        callback.onSuccess(null);
                    }
                };
                ((RequestService)ServiceLocator.getService("RequestService")).sendImageRequest(context, url, null, getProfilePictureCallback);
            }
        } else {
            // In both sub-branches the photo fields are cleared, the record is saved, USER_ID is
            // written and onSuccess(null) is called.
            if (finalDbUserInfo.getPhoto() != null) {
                finalDbUserInfo.setPhoto(null);
                finalDbUserInfo.setRawPhoto(null);
                finalDbUserInfo.setPhotoHash(null);
                //Save userInfo
                databaseHandler.saveUserInfo(finalDbUserInfo);
                //Save user ID
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("USER_ID", finalDbUserInfo.getId() + "").apply();
                callback.onSuccess(null);
            } else {
                finalDbUserInfo.setPhoto(null);
                finalDbUserInfo.setRawPhoto(null);
                finalDbUserInfo.setPhotoHash(null);
                //Save userInfo
                databaseHandler.saveUserInfo(finalDbUserInfo);
                //Save user ID
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("USER_ID", finalDbUserInfo.getId() + "").apply();
                callback.onSuccess(null);
            }
        }
    }

    @Override
    public void deactivateUser(final Context context, UserDTO userToSave, final Callback callback) {
        // A null user is rejected at once with onFailure, and no request is sent.
        if (userToSave == null) {
            callback.onFailure();
            return;
        }

        // The caller's object is changed in place before it is serialized, so the flag stays false
        // on that object afterwards.
        userToSave.setActivated(false);

        final RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        //Serialize the object
        String jsonObject = new JsonParserServiceImpl().convertObjectToString(userToSave);

        // The update and the server logout are chained: the caller's callback runs only after the
        // PUT succeeds and then the logout POST ends. A failure in either step calls onFailure.
        // Local tokens and the database are not touched here.
        requestService.sendGsonRequest(context, Request.Method.PUT, ServerUtils.getServerUrl(context) + "/api/users", null, UserDTO.class, jsonObject, new Callback() {
            @Override
            public void onSuccess(Object object) {
                // logout
                String url = ServerUtils.getServerUrl(context) + "/api/logout";
                requestService.sendGsonRequest(context, Request.Method.POST, url, null, Object.class, null, new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        callback.onSuccess(object);
                    }

                    @Override
                    public void onFailure() {
                        callback.onFailure();
                    }
                });
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    @Override
    public void deleteEmployee(Context context, Long employeeId, final Callback callback) {
        // A null id fails at once, so no DELETE request is sent.
        if (employeeId == null) {
            callback.onFailure();
            return;
        }

        // The id is appended as a path segment, e.g. 7 gives "/api/employees/7".
        String urlForDelete = ServerUtils.getServerUrl(context) + "/api/employees/" + employeeId;
        ((RequestService)ServiceLocator.getService("RequestService")).sendStringRequest(context, urlForDelete, Request.Method.DELETE,
                null, null, new Callback() {
                    // The wrapper passes the outcome to the caller and does not copy the error or
                    // network response.
                    @Override
                    public void onSuccess(Object object) {
                        callback.onSuccess(object);
                    }

                    @Override
                    public void onFailure() {
                        callback.onFailure();
                    }
                });
    }

    @Override
    public void getUserInfoWithParams(Context context, String userID, Map<String, String> params, Callback callback) {
        // Same GET as getUserInfo, but the params map is passed to the overload of sendGsonRequest
        // that accepts extra parameters.
        String url = ServerUtils.getServerUrl(context)+ "/api/account";
        ((RequestService)ServiceLocator.getService("RequestService")).sendGsonRequest(
                context, Request.Method.GET, url, null, UserDTO.class, null,  params, callback);
    }

    @Override
    public void saveUserInfoOnServer(final Activity activity, final UserDTO pUserToSave, boolean saveUserPhoto, final Callback callback) {

        RequestService requestService = (RequestService)ServiceLocator.getService("RequestService");

        //Add saveUserPhoto parameter
        final Map<String, String> params = new HashMap();
        // The boolean is sent as the string "true" or "false" under the updatePhoto key, which
        // tells the server whether to update the photo in the posted account.
        params.put("updatePhoto", saveUserPhoto+"");

        //Serialize the object
        String jsonObject = new JsonParserServiceImpl().convertObjectToString(pUserToSave);

        // update user info in server
        requestService.sendGsonRequest(activity, Request.Method.POST, ServerUtils.getServerUrl(activity) + "/api/account", null, UserDTO.class, jsonObject, params, callback);
    }

    @Override
    public void changePassword(Context context, String password, Callback callback) {
        // The new password is sent as the raw request body, not as a JSON object.
        String url = ServerUtils.getServerUrl(context)+ "/api/account/change_password";
        ((RequestService)ServiceLocator.getService("RequestService")).sendStringRequest(context, url, Request.Method.POST, null, password, callback);

    }

    @Override
    public UserDTO getCurrentUser(Context context, DatabaseHandler databaseHandler) {
        // No USER_ID means no user has been saved since the last logout, so null is returned
        // without reading the database.
        String currentUserID = PreferenceManager.getDefaultSharedPreferences(context).getString("USER_ID", null);

        if (currentUserID != null) {
            return databaseHandler.loadUserInfo(currentUserID);
        } else {
            return null;
        }
    }

    @Override
    public void resetPassword(Context context, String email, Callback callback) {
        // The email is the raw POST body. On failure, the network response and error are copied to
        // the caller before onFailure so it can inspect them.
        String url = ServerUtils.getServerUrl(context)+ "/api/account/reset_password/init";
        ((RequestService)ServiceLocator.getService("RequestService")).sendStringRequest(context, url, Request.Method.POST, null, email, new Callback<String>() {
            @Override
            public void onSuccess(String object) {
                    callback.onSuccess(object);
            }

            @Override
            public void onFailure() {
                callback.setNetworkResponse(getNetworkResponse());
                callback.setError(getError());
                callback.onFailure();
            }
        });
    }

    @Override
    public void saveFirebaseToken(final Context context, String firebaseToken, final Callback<UserInfo> callback) {

        // A null token does nothing, and the callback is never called in that case.
        if(firebaseToken!=null){

            UserInfo userInfo = new UserInfo();
            userInfo.setFirebaseToken(firebaseToken);

            //Serialize the object
            final String jsonObject = ((JsonParserService)ServiceLocator.getService("JsonParserService")).convertObjectToString(userInfo);

            RequestService requestService = ((RequestService)ServiceLocator.getService("RequestService"));
            String pathToSaveFirebaseToken = ServerUtils.getServerUrl(context) + "/api/user-infos/firebaseToken";
            requestService.sendGsonRequest(context, Request.Method.PUT, pathToSaveFirebaseToken,
                    SAVE_FIREBASE_TOKEN_VOLLEY_TAG,
                    UserInfo.class, jsonObject, new Callback<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo userInfo) {
                            // The callback is optional: every use of it is checked for null.
                            if (callback != null) {
                                callback.onSuccess(userInfo);
                            }
                        }

                        @Override
                        public void onFailure() {
                            if (callback != null) {
                                // As in saveUserInfo, a failure ends in onSuccess(null) with the
                                // error and network response attached, so callers have to check
                                // those fields to tell a failure from a success.
                                callback.setNetworkResponse(getNetworkResponse());
                                callback.setError(getError());
                                callback.onSuccess(null);
                            }

                        }
                    });
        }
    }

    @Override
    public void saveEmployee(final Activity activity, final UserDTO pUserToSave, final Callback<UserDTO> callback) {

        // POST to the employees collection, with the serialized user as the JSON body; the
        // server's reply is parsed as a UserDTO and passed to the callback.
        String url = ServerUtils.getServerUrl(activity)+ "/api/employees";

        //Serialize the object
        String jsonObject = ((JsonParserService) ServiceLocator.getService("JsonParserService")).convertObjectToString(pUserToSave);

        // save employee on server
        ((RequestService)ServiceLocator.getService("RequestService")).sendGsonRequest(activity,  Request.Method.POST, url, null, UserDTO.class, jsonObject, callback);
    }

    @Override
    public void getEmployees(Context context, Callback callback) {
        // The query asks the server to include raw photos in thumbnail format, and the response is
        // parsed as a UserDTO array, not a single object.
        String url = ServerUtils.getServerUrl(context)+ "/api/employees?photoRaw=true&formatPhoto=thumbnail";
        ((RequestService)ServiceLocator.getService("RequestService")).sendGsonRequest( context, Request.Method.GET, url, null, UserDTO[].class, null, callback);
    }

    // convert from bitmap to byte array
    private byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored by Bitmap.compress and the image
        // is stored at full fidelity.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }
}
