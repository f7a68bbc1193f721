/*
 * Shows the main settings screen. Unless the fragment was created for a publisher through get, it
 * removes the publisher books entry from the root screen; get sets isPublisher before the
 * preferences are created.
 */
package com.ralvomex.view.settings;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.ralvomex.R;

public class SettingsFragment extends SettingsFragmentBase {

    public boolean isPublisher = false;

    public static SettingsFragment get(boolean isPublisher) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.isPublisher = isPublisher;
        return fragment;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.main_settings);

        // Remove the publisher books screen for non-publishers.
        PreferenceGroup root = getPreferenceScreen();
        Preference publisherBooks = root.findPreference("key_screen_publisher_books");
        // If the XML has no entry with this key, findPreference returns null and the removal is
        // skipped.
        if (!isPublisher && publisherBooks != null) {
            root.removePreference(publisherBooks);
        }
    }
}
