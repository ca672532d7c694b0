/*
 * Stores and reads one boolean under the key "first_time" in the app's default SharedPreferences.
 * Reading gives true until setFirstTime has stored a value.
 */
package com.evderex.ztjtest.Prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Session {
    Context context;

    public Session(Context context){
        this.context = context;
    }

    final static String first_time = "first_time";

    public void setFirstTime(Boolean first_time_boolean){
        SharedPreferences sp = PreferenceManager.
                getDefaultSharedPreferences(context);

        // commit() writes synchronously, so a getFirstTime call made right after this sees the new
        // value.
        sp.edit().putBoolean(first_time, first_time_boolean).commit();

    }

    public Boolean getFirstTime(){
        SharedPreferences sp = PreferenceManager.
                getDefaultSharedPreferences(context);

        // Falls back to true when nothing is stored, for example on a fresh install.
        return sp.getBoolean(first_time, true);
    }

}
