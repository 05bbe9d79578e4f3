/*
 * Landing screen with three buttons: one opens the chapter list in MainActivity, one opens the
 * privacy policy screen, and one closes this screen. It also loads a banner ad once the buttons
 * are wired. Starting the other screens does not finish this one, so returning from them comes
 * back here.
 */
package com.ixvoro.english.grammar.course.FirstPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ixvoro.english.grammar.course.PrivacyPolicy.PrivacyPolicy;
import com.ixvoro.english.grammar.course.R;

public class HomePage extends AppCompatActivity
{
    private Button btn_HomePage;
    private Button btn_PrivacyPolicy;
    private Button btn_Exit;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstpage);

        // These IDs must exist in activity_firstpage, since findViewById returns null otherwise
        // and the setOnClickListener calls below would then fail.
        btn_HomePage = findViewById(R.id.btn_homepage);
        btn_PrivacyPolicy = findViewById(R.id.btn_privacypolicy);
        btn_Exit = findViewById(R.id.btn_exit);

        btn_HomePage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent i = new Intent(HomePage.this, MainActivity.class);
                startActivity(i);
            }
        });

        btn_PrivacyPolicy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent i = new Intent(HomePage.this, PrivacyPolicy.class);
                startActivity(i);
            }
        });

        btn_Exit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // finish only closes this activity; any screens below it in the back stack remain.
                finish();
            }
        });
        //        ADS BANNER

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.BannarAds));

        // Load an ad into the AdMob banner view
        AdView adView = findViewById(R.id.adView);
        // A default request with no extra options set.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
