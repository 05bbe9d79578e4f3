/*
 * Reports whether the device's active network exists and is connected, by asking the system
 * connectivity service. A missing active network counts as offline.
 */
package com.ixvoro.english.grammar.course.Connections;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network right now.
 */
public class InternetConnection
{
    public boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // The null check comes first so that having no active network returns false instead of
        // throwing.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
