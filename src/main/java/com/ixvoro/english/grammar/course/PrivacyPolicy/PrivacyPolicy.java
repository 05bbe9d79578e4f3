/*
 * An activity that only inflates the privacy policy layout. The policy text comes from that
 * layout, and AppTest checks it against privacy_policy_text.
 */
package com.ixvoro.english.grammar.course.PrivacyPolicy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.english.grammar.course.R;

/**
 * Shows the app's privacy policy text.
 */
public class PrivacyPolicy extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
