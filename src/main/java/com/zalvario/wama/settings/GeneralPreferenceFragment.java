/*
 * Builds the general, scanner and sharing settings screen from the preference XML and looks up
 * each preference by key. It fills the list preferences' labels and stored values in code and
 * wires change listeners. The beep and vibration switches enable or disable their seek bars, and
 * the seek bars preview the chosen sound or vibration. The sharing text and edit-text preferences
 * refresh their summaries. All lookups in onCreate must run before the populate and summary calls,
 * because those use the fields directly.
 */
package com.zalvario.wama.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.MultiSelectListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.text.TextUtils;

import com.zalvario.wama.R;

import java.util.Set;

/**
 * Handles the general, scanner and sharing preferences.
 */
public class GeneralPreferenceFragment extends PreferenceFragment {

    private SeekBarPreference volumeBeepSeekBarPreference = null;
    private SwitchPreference scanBeepSoundPreference = null;
    private SwitchPreference externalBarcodeScanner = null;
    private SwitchPreference scanVibrationPreference = null;
    private SeekBarPreference intensityVibrationSeekBarPreference = null;
    private ListPreference sharingImagePreference = null;
    private MultiSelectListPreference sharingTextPreference = null;
    private CharSequence[] imageSharingEntryValues = null;
    private ListPreference scannerDirectionPreference;
    private EditTextPreference scanDelay;
    private EditTextPreference scannerQuantityPreference;
    private ListPreference scannerLibraryPreference;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_general);
        setHasOptionsMenu(true);

        // Built before populateImageSharingPreferences runs, since that method assigns this array
        // as the entry values.
        imageSharingEntryValues = getImageSharingEntryValues();

        // Each cast throws ClassCastException if the XML declares a different preference type
        // under the key, and a missing key leaves the field null, which fails when a listener is
        // attached below.
        externalBarcodeScanner = (SwitchPreference) findPreference("pref_general_external_barcode");
        scanDelay = (EditTextPreference) findPreference("pref_scanner_delay");
        scanBeepSoundPreference = (SwitchPreference) findPreference("pref_general_beep_sound");
        volumeBeepSeekBarPreference = (SeekBarPreference) findPreference("pref_general_volume_beep_sound");
        scanVibrationPreference = (SwitchPreference) findPreference("pref_general_vibration");
        intensityVibrationSeekBarPreference = (SeekBarPreference) findPreference("pref_general_vibration_intensity");
        sharingImagePreference = (ListPreference) findPreference("pref_sharing_image");
        sharingTextPreference = (MultiSelectListPreference) findPreference("pref_sharing_text");
        scannerDirectionPreference = (ListPreference) findPreference("pref_scanner_direction");
        scannerQuantityPreference = (EditTextPreference) findPreference("pref_scanner_quantity");
        scannerLibraryPreference = (ListPreference) findPreference("pref_scanner_library");

        // Returning true lets the new switch value be stored; the seek bar is enabled only while
        // the switch is on.
        scanBeepSoundPreference.setOnPreferenceChangeListener((preference, value) -> {
            volumeBeepSeekBarPreference.setEnabled((Boolean) value);
            return true;
        });

        scanVibrationPreference.setOnPreferenceChangeListener((preference, value) -> {
            intensityVibrationSeekBarPreference.setEnabled((Boolean) value);
            return true;
        });

        volumeBeepSeekBarPreference.setOnPreferenceChangeListener((preference, value) -> {
            // Preview the chosen beep volume when the seek bar changes.
            final MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.barcode_beep);
            // Maps the seek bar value logarithmically to a 0..1 player volume: 0 gives 1 -
            // log100/log100 = 0, 50 gives about 0.15, 90 gives 0.5 and 99 gives 1, so the low end
            // of the bar stays quiet.
            final float volume = 1 - (float) (Math.log(100 - (int) value) / Math.log(100));
            mediaPlayer.setVolume(volume, volume);
            // Every change creates a new player, so each one releases itself once its beep has
            // played.
            mediaPlayer.setOnCompletionListener(mp -> mp.release());
            mediaPlayer.start();
            return true;
        });

        intensityVibrationSeekBarPreference.setOnPreferenceChangeListener((preference, value) -> {
            // Preview the chosen vibration length when the seek bar changes.
            final Vibrator mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            if (mVibrator != null) {
                // The seek bar value is used directly as the vibration length in milliseconds, so
                // the preview matches the stored setting.
                mVibrator.vibrate((int) value);
            }
            return true;
        });

        sharingTextPreference.setOnPreferenceChangeListener((preference, value) -> {
            // The instanceof check guards the cast, so a value that is not a Set leaves the
            // summary unchanged.
            if (value instanceof Set) {
                setSharingTextSummary((Set) value);
            }
            return true;
        });

        scannerQuantityPreference.setOnPreferenceChangeListener((preference, value) -> {
            // Shows the new value and also writes it to shared preferences; returning true lets
            // the preference store it as well.
            setSummary(value,
                    "pref_scanner_quantity",
                    "1",
                    scannerQuantityPreference);
            return true;
        });

        scanDelay.setOnPreferenceChangeListener((preference, value) -> {
            setSummary(value,
                    "pref_scanner_delay",
                    "2000",
                    scanDelay);
            return true;
        });

        populateImageSharingPreferences();
        populateTextSharingPreferences();
        populateScannerDirectionPreferences();
        populateScannerLibraryPreferences();
        // Passing null makes setSummary read the stored value or fall back to the default, and it
        // writes that value back, so "2000" and "1" are persisted the first time the screen opens.
        setSummary(null,
                "pref_scanner_delay",
                "2000", scanDelay);
        setSummary(null,
                "pref_scanner_quantity",
                "1", scannerQuantityPreference);
    }

    /**
     * Updates sharing image preferences
     */
    private void populateImageSharingPreferences() {
        // Label order must match imageSharingEntryValues, so "photo", "barcode" and "no" line up
        // with these three labels.
        final CharSequence[] entries = new CharSequence[]{getString(R.string.sharing_preference_product_photo), getString(R.string.sharing_preference_product_barcode), getString(R.string.sharing_preference_no_image)};
        sharingImagePreference.setEntries(entries);
        sharingImagePreference.setEntryValues(imageSharingEntryValues);
    }

    private void populateScannerDirectionPreferences() {
        final CharSequence[] entries = new CharSequence[]{getString(R.string.pref_load), getString(R.string.pref_unload)};
        scannerDirectionPreference.setEntries(entries);

        // These keys, not the localized labels, are what gets saved for the scanner direction.
        final CharSequence[] values = new CharSequence[]{"pref_load", "pref_unload"};
        scannerDirectionPreference.setEntryValues(values);
    }

    private void populateScannerLibraryPreferences() {
        final CharSequence[] entries = new CharSequence[]{getString(R.string.pref_zbar), getString(R.string.pref_zxing), getString(R.string.pref_gvision)};
        scannerLibraryPreference.setEntries(entries);

        // Saved values are positional: the second label stores "pref_zxing".
        final CharSequence[] values = new CharSequence[]{"pref_zbar", "pref_zxing", "pref_gvision"};
        scannerLibraryPreference.setEntryValues(values);
    }

    /**
     * Stored values for the image sharing choice, in the same order as the labels built in
     * populateImageSharingPreferences.
     */
    private CharSequence[] getImageSharingEntryValues() {
        return new CharSequence[]{
                "photo",
                "barcode",
                "no"
        };
    }

    /**
     * Update sharing text preferences.
     */
    private void populateTextSharingPreferences() {
        final CharSequence[] entries = new CharSequence[]{
                getString(R.string.sharing_preference_product_text_code),
                getString(R.string.sharing_preference_product_text_name),
                getString(R.string.sharing_preference_product_text_barcode),
                getString(R.string.sharing_preference_product_text_quantity),
                getString(R.string.sharing_preference_product_text_price),
                getString(R.string.sharing_preference_product_text_description)
        };
        // Each label stores the key at the same index, for example the price label saves "price".
        final CharSequence[] entryValues = new CharSequence[]{
                "code",
                "name",
                "barcode",
                "quantity",
                "price",
                "description"
        };
        sharingTextPreference.setEntries(entries);
        sharingTextPreference.setEntryValues(entryValues);
        // Null makes the summary come from the stored set rather than a new value.
        setSharingTextSummary(null);
    }

    /**
     * Set the summary of the chosen preferences for sharing product text.
     */
    private void setSharingTextSummary(final Set<String> value) {
        // Try to get the default value if value is null
        final Set<String> stringSetValue = value == null ? PreferenceManager.getDefaultSharedPreferences(getActivity()).getStringSet("pref_sharing_text", null) : value;
        // Joins the chosen keys, for example {"code", "name"} becomes "code, name", in the set's
        // iteration order.
        sharingTextPreference.setSummary(TextUtils.join(", ", stringSetValue));
    }

    /**
     * Sets the summary of the preferences.
     */
    private void setSummary(final Object value,
                            final String key,
                            final String defaultValue,
                            final EditTextPreference preference) {
        // Falls back to the stored string, or to defaultValue when nothing is stored, then writes
        // the result back and shows it; a non-String value fails the cast.
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Try to get the default value if value is null
        final Object stringValue = value == null ? pref.getString(key,
                defaultValue) : value;
        pref.edit().putString(key, (String) stringValue).apply();
        preference.setSummary(((String) stringValue));
    }

    /**
     * The home (up) button acts like back.
     */
    @Override
    public boolean onOptionsItemSelected(final android.view.MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
