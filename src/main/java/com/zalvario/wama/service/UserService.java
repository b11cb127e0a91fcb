/*
 * Declares user and employee operations. Most take a Context or Activity and report through a
 * Callback, while logout and getCurrentUser work directly on a DatabaseHandler, and getCurrentUser
 * returns the UserDTO.
 */
package com.zalvario.wama.service;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.model.UserInfo;

import java.util.Map;

/**
 * Declaration of user service.
 */
public interface UserService {

    void login(Context context, String username, String password, String type, Callback callback);

    void registerUser(Context context, String email, String password, boolean createdOnMobileApp, Resources resources, Callback callback);

    void resetPassword(Context context, String username, Callback callback);

    /**
     * Takes an explicit token plus extra params, unlike getUserInfo, which takes only a Context.
     */
    void getUserInfoWithParams(Context context, String token, Map<String, String> params, Callback callback);

    void changePassword(Context context, String newPassword, Callback callback);

    /**
     * Takes an Activity rather than a Context, as saveEmployee does.
     */
    void saveUserInfoOnServer(Activity activity, UserDTO user, boolean asyncCall, Callback callback);

    void getUserInfo(Context context, Callback callback);

    /**
     * Unlike saveUserInfoOnServer, the caller passes in the DatabaseHandler to use.
     */
    void saveUserInfo(final Context context, final UserDTO user, DatabaseHandler databaseHandler, Callback callback);

    void getEmployees(Context context, Callback callback);

    /**
     * Its Callback is typed to UserDTO, while saveFirebaseToken's is typed to UserInfo and the
     * rest are raw.
     */
    void saveEmployee(Activity activity, UserDTO employee, Callback<UserDTO> callback);

    void deleteEmployee(Context context, Long id, Callback callback);

    void deactivateUser(Context context, UserDTO user, Callback callback);

    void saveFirebaseToken(Context context, String firebaseToken, Callback<UserInfo> callback);

    void logout(final Context context, final DatabaseHandler databaseHandler);

    UserDTO getCurrentUser(final Context context, final DatabaseHandler databaseHandler);
}
