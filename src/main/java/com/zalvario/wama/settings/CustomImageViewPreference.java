/*
 * Settings preference that holds a bitmap, stores it as an encoded string through Preference
 * persistence, and shows it in a circular image view. Setting the image also tells dependent
 * preferences when their disabled state flips.
 */
package com.zalvario.wama.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zalvario.wama.R;
import com.zalvario.wama.utility.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomImageViewPreference extends Preference {

    private Bitmap mselectImage;

    public CustomImageViewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap image) {
        // The dependency state is read before and after the change so that dependents are only
        // notified when it actually flips.
        boolean wasBlocking = shouldDisableDependents();
        mselectImage = image;

        if (image != null) {
            // The bitmap is stored as a string, and clearing the image stores null instead.
            persistString(ImageUtils.encodeImageToString(image));
        } else {
            persistString(null);
        }

        boolean isBlocking = shouldDisableDependents();
        if (isBlocking != wasBlocking) {
            notifyDependencyChange(isBlocking);
        }

        notifyChanged();
    }

    public Bitmap getImage() {
        return mselectImage;
    }


    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);

        setLayoutResource(R.layout.custom_image_view_pref);

        CircleImageView profile = view.findViewById(R.id.image_profile);
        // With no image set, the view keeps whatever the layout shows by default.
        if (mselectImage != null) {
            profile.setImageBitmap(mselectImage);
        }

        return view;
    }


}
