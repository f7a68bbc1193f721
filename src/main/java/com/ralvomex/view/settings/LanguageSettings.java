/*
 * Lets a logged-in user build an ordered list of preferred languages and saves it each time the
 * screen stops. onCreate loads the current user's languages, sorted, into a LanguageListAdapter
 * where rows can be dragged or swiped away. The add button opens a single-choice dialog of the
 * available languages. save() then turns the adapter's current order into UserLang entries and
 * sends them through um().
 */
package com.ralvomex.view.settings;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvomex.R;
import com.ralvomex.databinding.ActivityLanguageSettingsBinding;
import com.ralvomex.models.account.UserLang;
import com.ralvomex.models.core.Language;
import com.ralvomex.view.util.MxActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LanguageSettings
        extends MxActivity
        implements View.OnClickListener {
    public LanguageListAdapter mAdapter;
    public List<Language> mAvailableLangs;
    public ActivityLanguageSettingsBinding mBinding;
    public List<Language> mEnabledLangs;

    private void save() {
        // Priorities are rebuilt from list position, 1 for the first row, so the saved order
        // matches the order on screen.
        List<UserLang> list = new ArrayList<>();
        int priority = 1;
        for (Language lang : mAdapter.getLanguages()) {
            UserLang userLang = new UserLang();
            userLang.language = lang;
            userLang.priority = priority++;
            list.add(userLang);
        }

        // On success the current user is flagged as having languages set; a failure is dropped
        // without any message.
        um()
                .setUserLangs(list)
                .subscribe(integer -> am().getCurrentUser().setHasLangsSet(getApplicationContext()),
                        e -> {});
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(LanguageSettings.this);
        String[] names = new String[mAvailableLangs.size()];
        int i = 0;
        for (Language lang : mAvailableLangs) {
            // Dialog labels are each language's Locale display name, in the same order as
            // mAvailableLangs, so which maps back to the same entry.
            names[i++] = lm().getLocale(lang.id).getDisplayName();
        }
        alertBuilder.setTitle("Language list");
        alertBuilder.setSingleChoiceItems(names, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Appends the chosen language at the bottom with the next priority; choosing a
                // language already listed leaves the list unchanged.
                mAdapter.add(mAvailableLangs.get(which), mAdapter.getItemCount() + 1);
                dialog.dismiss();
            }
        });
        AlertDialog dialogue = alertBuilder.create();
        dialogue.show();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Rebinds every row so the bound data is redrawn under the new configuration.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!am().isLoggedIn()) {
            showToast(getString(R.string.needs_to_login_toast));
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_language_settings);

        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.language_settings_title));

        mEnabledLangs = new ArrayList<>();
        List<UserLang> ul = am().getCurrentUser().getLangs();
        if (ul != null) {
            // The list is sorted by UserLang's own ordering before its languages are copied out,
            // so the adapter numbers them in that order.
            Collections.sort(ul);
            for (UserLang lang : ul) {
                mEnabledLangs.add(lang.language);
            }
        }

        mAvailableLangs = new ArrayList<>();
        mAvailableLangs.addAll(lm().getAvailableLangs());

        mBinding.enabledLangs.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageListAdapter(lm());
        mBinding.enabledLangs.setAdapter(mAdapter);
        mAdapter.add(mEnabledLangs);

        // Attaching the helper turns on the drag and swipe handling defined in
        // LanguageListAdapter.TouchHelper.
        mAdapter.getItemTouchHelper().attachToRecyclerView(mBinding.enabledLangs);

        mBinding.buttonAddLang.setOnClickListener(this);

        if (offline()) {
            showToast(getString(R.string.cannot_access_internet));
            this.finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        save();
    }
}
