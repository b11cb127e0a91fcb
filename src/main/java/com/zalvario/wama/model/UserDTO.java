package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvario.wama.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A user account as the server sends it (/api/account, /api/employees) and as the app keeps the
 * signed-in user in its local database. Authorities are role names such as "ROLE_USER" or
 * "ROLE_OPERATOR".
 */
public class UserDTO implements Parcelable {

    private Long id;

    private String login;

    private String password;

    private String firstName;

    private String lastName;

    private String email;

    private String langKey;

    private String photo;

    private String photoHash;

    /**
     * Base64 photo: sent by the server when asked for raw photos (employee list), and sent to it
     * when the user uploads a new profile picture.
     */
    private String photoRaw;

    /**
     * The downloaded profile picture, kept only in the local database: transient so it is never
     * sent to the server.
     */
    private transient byte[] rawPhoto;

    private Boolean newsletter;

    private boolean activated;

    private String firebaseToken;

    private Subscription subscription;

    private PointOfSale pointOfSale;

    private Set<String> authorities;

    /**
     * Role names in the order the header label is chosen: a user holding several roles is shown
     * with the first one found here.
     */
    private static final String[] ROLES = {"ROLE_ADMIN", "ROLE_OPERATOR", "ROLE_SALES_OPERATOR",
            "ROLE_WAREHOUSE_ASSISTANT", "ROLE_USER"};

    private static final int[] ROLE_STRINGS = {R.string.role_super_admin, R.string.role_operator,
            R.string.role_sales_operator, R.string.role_warehouse_assistant, R.string.role_user};

    public UserDTO() {
    }

    /**
     * The password, photos, Firebase token and subscription do not travel in the parcel.
     */
    protected UserDTO(Parcel in) {
        // 0 means a null id, 1 means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        login = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        langKey = in.readString();
        photo = in.readString();
        photoHash = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte tmpNewsletter = in.readByte();
        newsletter = tmpNewsletter == 0 ? null : tmpNewsletter == 1;
        activated = in.readByte() != 0;
        pointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
        List<String> authorityList = in.createStringArrayList();
        authorities = authorityList == null ? null : new LinkedHashSet<>(authorityList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(login);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(langKey);
        dest.writeString(photo);
        dest.writeString(photoHash);
        dest.writeByte((byte) (newsletter == null ? 0 : newsletter ? 1 : 2));
        dest.writeByte((byte) (activated ? 1 : 0));
        dest.writeParcelable(pointOfSale, flags);
        dest.writeStringList(authorities == null ? null : new ArrayList<>(authorities));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserDTO> CREATOR = new Creator<UserDTO>() {
        @Override
        public UserDTO createFromParcel(Parcel in) {
            return new UserDTO(in);
        }

        @Override
        public UserDTO[] newArray(int size) {
            return new UserDTO[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name, each trimmed, joined by one space; a missing part is left out, so
     * neither gives "".
     */
    public String getFullName() {
        StringBuilder fullName = new StringBuilder();
        if (firstName != null && !firstName.trim().isEmpty()) {
            fullName.append(firstName.trim());
        }
        if (lastName != null && !lastName.trim().isEmpty()) {
            if (fullName.length() > 0) {
                fullName.append(' ');
            }
            fullName.append(lastName.trim());
        }
        return fullName.toString();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLangKey() {
        return langKey;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoHash() {
        return photoHash;
    }

    public void setPhotoHash(String photoHash) {
        this.photoHash = photoHash;
    }

    public String getPhotoRaw() {
        return photoRaw;
    }

    public void setPhotoRaw(String photoRaw) {
        this.photoRaw = photoRaw;
    }

    public byte[] getRawPhoto() {
        return rawPhoto;
    }

    public void setRawPhoto(byte[] rawPhoto) {
        this.rawPhoto = rawPhoto;
    }

    public Boolean getNewsletter() {
        return newsletter;
    }

    public void setNewsletter(Boolean newsletter) {
        this.newsletter = newsletter;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public PointOfSale getPointOfSale() {
        return pointOfSale;
    }

    public void setPointOfSale(PointOfSale pointOfSale) {
        this.pointOfSale = pointOfSale;
    }

    public Set<String> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(Set<String> authorities) {
        this.authorities = authorities;
    }

    /**
     * True when the user holds exactly this authority name, e.g. "ROLE_OPERATOR".
     */
    public boolean hasRole(String role) {
        return authorities != null && authorities.contains(role);
    }

    /**
     * The string resource naming the user's role, taking the first of ROLES the user holds, or
     * -1 when the user holds none of them.
     */
    public int getAuthorityLocalisedStringId() {
        for (int i = 0; i < ROLES.length; i++) {
            if (hasRole(ROLES[i])) {
                return ROLE_STRINGS[i];
            }
        }
        return -1;
    }
}
