/*
 * Lazily created singleton over the app's private "<package>_preferences" SharedPreferences, with
 * one Editor kept for all writes. The first getInstance call fixes the context; arguments to later
 * calls are ignored. With autoCommit true, every saveInt commits at once; reads go straight to the
 * SharedPreferences object.
 */
package com.example.drawweapons.timer.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.drawweapons.DrawApplication;

public class PreferenceHelper {

    private static PreferenceHelper instance;
    private boolean autoCommit = true;
    Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PreferenceHelper(Context c) {
        this.autoCommit = true;
        this.context = c;
        this.preferences = this.context.getSharedPreferences(this.context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public static PreferenceHelper getInstance(Context c) {
        if (instance == null) {
            // The application context is stored rather than the caller's, so the static instance
            // does not hold on to an Activity.
            instance = new PreferenceHelper(c.getApplicationContext());
        }
        return instance;
    }

    public static PreferenceHelper getDefaultInstance() {
        // Depends on DrawApplication.onCreate having already set the app context; before that, the
        // argument is null.
        return getInstance(DrawApplication.getAppContext());
    }

    public void saveInt(String key, int value) {
        this.editor.putInt(key, value);
        if (this.autoCommit) {
            commit();
        }
    }

    public int getInt(String key) {
        // A key that was never saved reads as 0, the same as a stored 0.
        return this.preferences.getInt(key,0);
    }

    public void commit() {
        // commit writes synchronously on the calling thread and applies every change queued on the
        // shared editor, not only the last one.
        this.editor.commit();
    }
}
