/*
 * Shows the chapter list in a one-column grid and opens a chapter screen when a row is tapped.
 * When the network check passes, onCreate prepares the local database, loads all chapters into
 * Custom_Category and hands that list to TreesAdapter, whose click callback comes back to this
 * class. The tapped row's ID and name are kept in fields, so that if a loaded interstitial is
 * shown first, its close handler can still open that chapter. Without network the list is not
 * built, and a dialog offers only to close the screen. The share button and both ads are set up in
 * either case.
 */
package com.ixvoro.english.grammar.course.FirstPage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvoro.english.grammar.course.Connections.InternetConnection;
import com.ixvoro.english.grammar.course.Database.DataBaseHelper;
import com.ixvoro.english.grammar.course.Details.ChapterCategory;
import com.ixvoro.english.grammar.course.Model.Category_Details;
import com.ixvoro.english.grammar.course.Model.Category_Model;
import com.ixvoro.english.grammar.course.R;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
{
    private Toolbar mToolbar;
    private CollapsingToolbarLayout mCToolbarLayout;
    private FloatingActionButton floatButton;
    private RecyclerView mRecyclerView;
    private TreesAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private CoordinatorLayout mCLayout;
    private Activity mActivity;
    private Context mContext;

    private InternetConnection intConnection;

    DataBaseHelper myDatabase;
    /**
     * Starts empty and is replaced by the database result when online; the adapter then reads this
     * same list object.
     */
    ArrayList<Category_Model> Custom_Category = new ArrayList<>();
    private ArrayList<String> arl_ID;
    private ArrayList<String> arl_CategoryName;

    //Interstitial Initial
    private String ItemID;
    private String ItemName;
    /**
     * Created later in onCreate than the row click listener that reads it; taps are only delivered
     * after onCreate returns, so it is set by then.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mContext = this.getApplicationContext();
        mActivity = this;
        intConnection = new InternetConnection();
        mCLayout = findViewById(R.id.coordinate_layout);
        mToolbar = findViewById(R.id.main_toolbar_layout);
        mCToolbarLayout = findViewById(R.id.main_collapsing_layout);
        floatButton = findViewById(R.id.float_btn);

        mRecyclerView = findViewById(R.id.recycler_view);

        // A span count of 1 makes the grid a single-column list.
        mLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);

        setSupportActionBar(mToolbar);
        mCToolbarLayout.setTitle("English Grammar");

        mCToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        mCToolbarLayout.setExpandedTitleColor(Color.WHITE);

        // The database, list and click handling all depend on this check; when it fails, mAdapter
        // stays null and the recycler view gets no adapter.
        if (intConnection.isNetworkAvailable(getApplicationContext())) {
            myDatabase = new DataBaseHelper(this);
            try
            {
                // A failed copy is thrown as an Error, which this catch does not take, so
                // getAllChapters only runs on a complete copy.
                myDatabase.createDataBase();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            arl_ID = new ArrayList<>();
            arl_CategoryName = new ArrayList<>();

            Custom_Category = myDatabase.getAllChapters();

            if (Custom_Category.size()>0)
            {
                for(int i=0; i<Custom_Category.size(); i++)
                {
                    ListData(Custom_Category.get(i));
                }
            }

            // The adapter is given the list reference itself, not a copy.
            mAdapter = new TreesAdapter(mContext, Custom_Category);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new OnItemClickListener(){
                @Override
                public void onItemClick(Category_Model ModelData)
                {
                    // Saved in fields because onAdClosed runs later, outside this callback, and
                    // needs to know which chapter was tapped.
                    ItemID = ModelData.getID();
                    ItemName = ModelData.getName();

                    // With an ad ready, the chapter opens only after the ad is closed and this
                    // screen is then finished; otherwise the chapter opens at once and this screen
                    // stays in the back stack.
                    if(mInterstitialAd.isLoaded())
                        mInterstitialAd.show();
                    else
                    {
                        Intent i = new Intent(MainActivity.this, ChapterCategory.class);
                        i.putExtra("ID", ModelData.getID());
                        i.putExtra("Name", ModelData.getName());
                        startActivity(i);
                    }
                }

                @Override
                public void onSubCategory(Category_Details Cat_Details)
                {

                }
            });
        }
        else
        {
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle(getString(R.string.InConn))
                    .setMessage(getString(R.string.CheckConn))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Confirming ends the screen, since no list was built while offline.
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }

        //         Share about Apps
        floatButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                Log.v("log_tag", "Share ICON");
                // The store listing address is built from the package name, so it follows whatever
                // ID the installed app has.
                String share = "https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
                Intent shareIntent= new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) +" (Open it in Google Play Store to Download the Application)");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " (Open it in Google Play Store to Download the Application) " + share );
                // The chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        //        INTERSTITIAL ADS
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAds));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        // Attached after loadAd; it only matters once the ad has been shown and closed, which
        // needs a tap after onCreate has finished.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                Intent i = new Intent(MainActivity.this, ChapterCategory.class);
                i.putExtra("ID", ItemID);
                i.putExtra("Name", ItemName);
                startActivity(i);
                finish();
            }
        });

        //        ADS BANNER
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.BannarAds));

        // Load an ad into the AdMob banner view
        AdView adView = findViewById(R.id.adView);
        AdRequest adBannerRequest = new AdRequest.Builder().build();
        adView.loadAd(adBannerRequest);
    }

    /**
     * Appends to both lists together, so index i of arl_ID and arl_CategoryName names the same
     * chapter as index i of Custom_Category; both lists must already exist, which the online
     * branch ensures before the loop.
     */
    private void ListData(Category_Model ModelData)
    {
        arl_ID.add(ModelData.getID());
        arl_CategoryName.add(ModelData.getName());
    }

    /**
     * Back ends this activity directly; if HomePage started it, the user lands there again because
     * HomePage was left open.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }
}
