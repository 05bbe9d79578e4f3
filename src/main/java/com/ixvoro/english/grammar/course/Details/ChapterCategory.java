/*
 * Shows the sub-categories of one chapter, whose ID and name arrive as the "ID" and "Name" intent
 * extras. onCreate ensures the bundled database exists, loads that chapter's rows through
 * DataBaseHelper and lists them in one column through Details_Adapter. Tapping a row stores its
 * fields. If an interstitial ad is loaded, it is shown and Display_Web opens when the ad closes;
 * otherwise Display_Web opens at once. Both paths pass the same extras plus the chapter ID and
 * name as BackID and BackName, then finish this screen. Up and back both return to MainActivity.
 */
package com.ixvoro.english.grammar.course.Details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixvoro.english.grammar.course.Database.DataBaseHelper;
import com.ixvoro.english.grammar.course.FirstPage.MainActivity;
import com.ixvoro.english.grammar.course.FirstPage.OnItemClickListener;
import com.ixvoro.english.grammar.course.Model.Category_Details;
import com.ixvoro.english.grammar.course.Model.Category_Model;
import com.ixvoro.english.grammar.course.R;
import com.ixvoro.english.grammar.course.WebView.Display_Web;

import java.io.IOException;
import java.util.ArrayList;

public class ChapterCategory extends AppCompatActivity
{
    private Context mContext;
    private Activity mActivity;

    private RecyclerView mRecyclerView;
    private Details_Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private Toolbar mToolbar;

    /**
     * Stay null when the intent carries no extras.
     */
    private String str_ID,str_Name;
    /**
     * Filled in parallel by ListData, so index i in each of the five lists describes the same row.
     */
    private ArrayList<String> arl_ID;
    private ArrayList<String> arl_ChapterID;
    private ArrayList<String> arl_CategoryName;
    private ArrayList<String> arl_FileName;
    private ArrayList<String> arl_FolderName;

    /**
     * The same list object is handed to the adapter, which reads it directly.
     */
    ArrayList<Category_Details> Category_Details_Custom = new ArrayList<>();

    DataBaseHelper myDatabase;

    //Interstitial Ads
    InterstitialAd mInterstitialAd;
    // Item chosen before the interstitial ad is shown
    private String ItemID;
    private String ItemChapterID;
    private String itemCategoryName;
    private String itemFileName;
    private String itemFolderName;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_details);
        mContext = getApplicationContext();
        mActivity = ChapterCategory.this;

        mRecyclerView = findViewById(R.id.my_recycler_view);
        mToolbar = findViewById(R.id.technique_five_toolbar);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            str_ID = extras.getString("ID");
            str_Name = extras.getString("Name");
        }
        arl_ID = new ArrayList<String>();
        arl_ChapterID = new ArrayList<String>();
        arl_CategoryName = new ArrayList<String>();
        arl_FileName = new ArrayList<String>();
        arl_FolderName = new ArrayList<String>();

        //Creating Database
        myDatabase = new DataBaseHelper(this);
        try {
            // Must finish before getAllSubCategory, which reads the copied file; an IOException
            // here is only printed.
            myDatabase.createDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        Category_Details_Custom = myDatabase.getAllSubCategory(str_ID);
        if (Category_Details_Custom.size()>0)
        {
            // Copies each row's fields into the parallel lists in list order.
            for (int j=0; j<Category_Details_Custom.size(); j++)
            {
                ListData(Category_Details_Custom.get(j));
            }
        }

        TextView mTitle = mToolbar.findViewById(R.id.toolbar_title);
        // The toolbar must be installed as the action bar before getSupportActionBar, which
        // otherwise returns no bar.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(str_Name);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ToolBar_BG)));
        setSupportActionBar(mToolbar);
        // A span count of 1 makes the grid a single-column list.
        mLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new Details_Adapter(mContext,Category_Details_Custom);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Category_Model item) {

            }

            @Override
            public void onSubCategory(Category_Details item) {

                // Stored in fields because onAdClosed runs later and has no access to this item.
                ItemID = item.getID();
                ItemChapterID = item.getChapterID();
                itemCategoryName = item.getCategoryName();
                itemFileName = item.getFileName();
                itemFolderName = item.getFolderName();

                // isLoaded stays false until the ad request finishes, so taps made before then
                // skip the ad and open the page directly.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    Intent iInfo = new Intent(ChapterCategory.this, Display_Web.class);
                    iInfo.putExtra("ID", item.getID());
                    iInfo.putExtra("ChapterID", item.getChapterID());
                    iInfo.putExtra("CategoryName", item.getCategoryName());
                    iInfo.putExtra("FileName", item.getFileName());
                    iInfo.putExtra("FolderName", item.getFolderName());
                    // BackID and BackName give the next screen this chapter's ID and name.
                    iInfo.putExtra("BackID", str_ID);
                    iInfo.putExtra("BackName", str_Name);
                    startActivity(iInfo);
                    // Finishing keeps this screen off the back stack once the page opens.
                    finish();
                }
            }
        });
        //Interstitial Ads
        mInterstitialAd = new InterstitialAd(ChapterCategory.this);
        mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAds));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            // Opens the page for the item saved at tap time, using the same extras as the direct
            // path.
            public void onAdClosed() {

                Intent iInfo = new Intent(ChapterCategory.this, Display_Web.class);
                iInfo.putExtra("ID", ItemID);
                iInfo.putExtra("ChapterID", ItemChapterID);
                iInfo.putExtra("CategoryName", itemCategoryName);
                iInfo.putExtra("FileName", itemFileName);
                iInfo.putExtra("FolderName", itemFolderName);
                iInfo.putExtra("BackID", str_ID);
                iInfo.putExtra("BackName", str_Name);
                startActivity(iInfo);
                finish();
            }
        });

        //Google Ads
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.BannarAds));
        // The banner view comes from the layout and starts loading as soon as the screen is built.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adBannerRequest = new AdRequest.Builder().build();
        // Start loading the ad .
        mAdView.loadAd(adBannerRequest);
    }

    /**
     * Appends one field of the row to each of the five lists, keeping their indexes aligned.
     */
    private void ListData(Category_Details item)
    {
        arl_ID.add(item.getID());
        arl_ChapterID.add(item.getChapterID());
        arl_CategoryName.add(item.getCategoryName());
        arl_FileName.add(item.getFileName());
        arl_FolderName.add(item.getFolderName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up starts MainActivity anew and finishes this screen rather than relying on the back
        // stack.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(ChapterCategory.this, MainActivity.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back behaves the same as up, returning to MainActivity.
        startActivity(new Intent(ChapterCategory.this, MainActivity.class));
        finish();
    }
}
