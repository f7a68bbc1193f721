/*
 * Shows a preference screen whose XML resource id is passed to getInstance and kept in the
 * fragment's arguments, which are restored when the fragment is recreated.
 */
package com.ralvomex.view.settings;

import android.os.Bundle;

public class MxSettingsFragment extends SettingsFragmentBase {
    public static final String ARG_RES_ID = "ARG_RES_ID";

    public static MxSettingsFragment getInstance(int resId) {
        MxSettingsFragment fragment = new MxSettingsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_RES_ID, resId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        addPreferencesFromResource(getArguments().getInt(ARG_RES_ID));
    }
}
