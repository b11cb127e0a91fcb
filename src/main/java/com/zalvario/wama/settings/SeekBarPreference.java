package com.zalvario.wama.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.SeekBarPreferenceBinding;

/**
 * Preference holding an int between the min and max attributes (0 and 100 when not set), chosen on
 * a seek bar and persisted as an int. The change listener receives the new value as an Integer
 * when the user lets go of the bar, and can refuse it.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

    private final int min;
    private final int max;
    private int value;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.seek_bar_preference);
        min = a.getInt(R.styleable.seek_bar_preference_min, 0);
        max = Math.max(min, a.getInt(R.styleable.seek_bar_preference_max, 100));
        a.recycle();
        value = min;
        setLayoutResource(R.layout.seek_bar_preference);
    }

    @Override
    protected void onBindView(View view) {
        // Fills the title and summary (android:id/title and android:id/summary).
        super.onBindView(view);
        SeekBar seekBar = SeekBarPreferenceBinding.bind(view).seekBar;
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setMax(max - min);
        seekBar.setProgress(value - min);
        seekBar.setEnabled(isEnabled());
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, min);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        int initial = restorePersistedValue ? getPersistedInt(value)
                : defaultValue instanceof Integer ? (Integer) defaultValue : min;
        setValue(initial);
    }

    private void setValue(int newValue) {
        value = Math.max(min, Math.min(max, newValue));
        persistInt(value);
        notifyChanged();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Keeps the value where the user let go, unless the change listener refuses it; then the bar
     * goes back to the stored value.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int newValue = seekBar.getProgress() + min;
        if (newValue == value) {
            return;
        }
        if (callChangeListener(newValue)) {
            setValue(newValue);
        } else {
            seekBar.setProgress(value - min);
        }
    }
}
