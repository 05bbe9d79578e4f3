/*
 * Takes every input from the launching intent's extras in onCreate and loads the lesson page from
 * app assets into a WebView. It keeps the return target in two fields, so the toolbar's up arrow
 * and the back key both go through onBackPressed, which restarts ChapterCategory and finishes this
 * activity.
 */
package com.ixvoro.english.grammar.course.WebView;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvoro.english.grammar.course.Details.ChapterCategory;
import com.ixvoro.english.grammar.course.R;

/**
 * Shows one lesson, the asset FolderName/FileName, titled with its CategoryName. Up and back
 * rebuild ChapterCategory from BackID and BackName, since ChapterCategory finished itself.
 */
public class Display_Web extends AppCompatActivity
{
    /**
     * Copied from the extras in onCreate, then sent back as ChapterCategory's ID and Name extras.
     */
    private String str_BackID, str_BackName;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_web);

        // getExtras gives null when the intent carries no extras, and the reads below would then
        // throw, so every launch must supply them.
        Bundle extras = getIntent().getExtras();
        str_BackID = extras.getString("BackID");
        str_BackName = extras.getString("BackName");

        Toolbar mToolbar = findViewById(R.id.web_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(extras.getString("CategoryName"));

        WebView mWebView = findViewById(R.id.web_view);
        mWebView.loadUrl("file:///android_asset/" + extras.getString("FolderName") + "/" + extras.getString("FileName"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Display_Web.this, ChapterCategory.class);
        i.putExtra("ID", str_BackID);
        i.putExtra("Name", str_BackName);
        startActivity(i);
        // Finishing keeps this lesson off the back stack, so leaving it never lands back on it.
        finish();
    }
}
