package com.zalvario.wama.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvario.wama.settings.GeneralPreferenceFragment;
import com.zalvario.wama.settings.ProfilePreferenceFragment;
import com.zalvario.wama.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the screens that can be checked without their layouts (which come with later issues;
 * FilterActivity, MapsActivity and the other screens cannot start without them yet).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {

    /** Exposes the check PreferenceActivity makes before it opens a fragment by name. */
    public static class SettingsProbe extends SettingsActivity {
        boolean opens(String fragmentName) {
            return isValidFragment(fragmentName);
        }
    }

    /**
     * The scanner screens open the settings on GeneralPreferenceFragment, and the photo dialog
     * reports to ProfilePreferenceFragment: the settings screen must accept both, and refuse a
     * fragment that is not one of its own.
     */
    @Test
    public void settingsOpensItsOwnFragmentsOnly() {
        SettingsProbe settings = new SettingsProbe();
        assertTrue(settings.opens(GeneralPreferenceFragment.class.getName()));
        assertTrue(settings.opens(ProfilePreferenceFragment.class.getName()));
        assertFalse(settings.opens("com.example.InjectedFragment"));
    }
}
