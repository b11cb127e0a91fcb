package com.zalvario.wama.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalvario.wama.R;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.ViewUtil;

/**
 * Grid of colour swatches. The result goes to the target fragment if set, otherwise to the
 * activity when it implements ColorDialogListener.
 */
public class ColorDialogFragment extends DialogFragment {

    private GridLayout colorDialogLayout;

    public ColorDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no activity the dialog is not shown and the fragment dismisses itself.
        if (getActivity() == null) {
            Log.e("WAMALOG", "ColorDialogFragment activity is null");
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.fragment_color_dialog, null);

        //Generate an ImageView customized for each color
        colorDialogLayout = inflate.findViewById(R.id.colorDialogLayout);
        // One swatch per entry in COLORS, in order. Each entry must be accepted by
        // Color.parseColor, which throws IllegalArgumentException otherwise.
        for (String color : Constants.Category.COLORS) {
            ImageView imageView = createColorImageView(color);
            colorDialogLayout.addView(imageView);
        }

        // Set the layout and buttons for the dialog
        builder.setView(inflate)
                .setPositiveButton(R.string.button_remove_color, (dialog, id) -> sendBackResult(null))
                .setNegativeButton(R.string.button_cancel, (dialog, id) -> ColorDialogFragment.this.getDialog().cancel());
        return builder.create();
    }

    /**
     * Create a customized ImageView for each color
     * @param color Color hex value
     * @return ImageView filled with the color
     */
    private ImageView createColorImageView(String color) {
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundColor(Color.parseColor(color));
        //60 represent the dimension of image view
        int iconWidth = ViewUtil.convertPxToDp(60, getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, iconWidth);
        layoutParams.setMargins(6, 6, 6, 6);
        imageView.setLayoutParams(layoutParams);

        //On click listener for passing value back
        imageView.setOnClickListener(v -> sendBackResult(color));

        return imageView;
    }

    /**
     * Send back result and close dialog fragment
     *
     * @param color Color selected
     */
    public void sendBackResult(String color) {
        ColorDialogListener callback = null;
        if (getTargetFragment() != null) {
            // The target fragment takes precedence and must implement ColorDialogListener, or the
            // cast throws ClassCastException.
            callback = (ColorDialogListener) getTargetFragment();
        } else if (getActivity() instanceof ColorDialogListener) {
            callback = (ColorDialogListener) getActivity();
        }

        if (callback != null) {
            callback.onColorSelectedDialog(color);
        }
        // Allowing state loss lets the dismiss run even after the host's state has been saved.
        this.dismissAllowingStateLoss();
    }

    /**
     * Interface for listening for events
     */
    public interface ColorDialogListener {
        /**
         * Color selected method
         * @param color Color selected
         */
        void onColorSelectedDialog(String color);
    }

}
