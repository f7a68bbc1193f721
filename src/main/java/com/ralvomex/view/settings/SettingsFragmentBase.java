/*
 * Base for preference fragments that keeps each preference's summary in step with its stored
 * value. onResume refreshes every summary once, and mUpdateListener refreshes the one that
 * changed. If the Application implements the change-listener interface, onAttach captures it and
 * it is registered alongside. Listeners are registered in onCreate and removed in onDestroy, after
 * which onDetach drops the Application reference.
 */
package com.ralvomex.view.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

public abstract class SettingsFragmentBase extends PreferenceFragmentCompat {

    public SharedPreferences.OnSharedPreferenceChangeListener mListener = null;
    /**
     * Kept in a field so the same instance can be unregistered later; SharedPreferences holds its
     * change listeners only weakly.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener mUpdateListener =
            (sharedPreferences, key) -> updatePreference(findPreference(key), key);


    private void updatePreference(Preference preference, String key) {
        if (preference == null) return;

        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // A list preference shows the label of its selected entry, not the stored value.
            listPreference.setSummary(listPreference.getEntry());
            return;
        }

        // Check boxes keep the summary they already have.
        if (preference instanceof CheckBoxPreference) {
            return;
        }

        SharedPreferences sharedPrefs = getPreferenceManager().getSharedPreferences();
        // Other preferences show their stored string, or "Default" when the key has no value.
        preference.setSummary(sharedPrefs.getString(key, "Default"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Application app = getActivity().getApplication();

        // Forward preference changes to the application if it listens for them.
        if (app instanceof SharedPreferences.OnSharedPreferenceChangeListener) {
            mListener = (SharedPreferences.OnSharedPreferenceChangeListener) (app);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate has already built the screen through onCreatePreferences, so the screen
        // is available here.
        getActivity().setTitle(getPreferenceScreen().getTitle());

        getPreferenceScreen()
                .getSharedPreferences().registerOnSharedPreferenceChangeListener(mUpdateListener);
        if (mListener != null) {
            getPreferenceScreen()
                    .getSharedPreferences().registerOnSharedPreferenceChangeListener(mListener);
        }
    }

    @Override
    public void onDestroy() {
        getPreferenceScreen()
                .getSharedPreferences().unregisterOnSharedPreferenceChangeListener(mUpdateListener);
        if (mListener != null) {
            getPreferenceScreen()
                    .getSharedPreferences().unregisterOnSharedPreferenceChangeListener(mListener);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Walks the top-level preferences and the direct children of each group, updating each one
        // under its own key.
        for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); ++i) {
            Preference preference = getPreferenceScreen().getPreference(i);
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup group = (PreferenceGroup) preference;
                for (int j = 0; j < group.getPreferenceCount(); ++j) {
                    Preference groupedPreference = group.getPreference(j);
                    updatePreference(groupedPreference, groupedPreference.getKey());
                }
            } else {
                updatePreference(preference, preference.getKey());
            }
        }
    }
}
