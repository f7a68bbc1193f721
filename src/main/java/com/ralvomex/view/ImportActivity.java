/*
 * Receives text from other apps, either highlighted text through the process-text action or shared
 * text through the send action, and decides where it goes. Shared text that starts with an http or
 * https scheme goes straight to CreateBookActivity as an import URL. Any other text is kept in
 * mText and offered in a dialog: one choice passes it to CreateBookActivity as plain text, the
 * other opens MainActivity to search for it.
 */
package com.ralvomex.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.ralvomex.R;
import com.ralvomex.databinding.DialogImportBinding;
import com.ralvomex.view.book.edit.CreateBookActivity;
import com.ralvomex.view.main.MainActivity;
import com.ralvomex.view.util.MxActivity;

public class ImportActivity extends MxActivity {
    public String mText;
    public DialogImportBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_import);
        boolean flagUrl = false;

        Intent intent = getIntent();
        // ACTION_PROCESS_TEXT and EXTRA_PROCESS_TEXT only exist from API 23, so the version check
        // keeps older devices out of this branch.
        if (intent.getAction().equals(Intent.ACTION_PROCESS_TEXT) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mText = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT).toString().trim();

        } else if (intent.getAction().equals(Intent.ACTION_SEND)) {
            mText = getIntent().getExtras().getCharSequence(Intent.EXTRA_TEXT).toString().trim();

            if (mText.startsWith("http://") || mText.startsWith("https://")) {
                flagUrl = true;
            }
        } else {
            finish();
        }

        // The URL path returns before the dialog is built, so mBinding is never inflated on that
        // path.
        if (flagUrl) {
            finish();

            Intent flIntent = new Intent(getApplicationContext(), CreateBookActivity.class);
            flIntent.putExtra(CreateBookActivity.Companion.getKEY_IMPORT_URL(), mText);

            startActivity(flIntent);
            return;
        }

        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_import, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        mBinding.importText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CreateBookActivity.class);
                intent.putExtra(CreateBookActivity.Companion.getKEY_IMPORT_TEXT(), mText);
                replaceActivity(intent);
            }
        });
        // The web import button is hidden, which leaves only the text import and search choices in
        // the dialog.
        mBinding.importWeb.setVisibility(View.GONE);
        // If the user wants to search the imported text, open the main activity on a cleared
        // stack and search with the given query string.
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra(MainActivity.Companion.getKEY_SEARCH_QUERY(), mText);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                replaceActivity(intent);
            }
        });

        builder.setView(mBinding.getRoot());
        builder.show();
    }
}
