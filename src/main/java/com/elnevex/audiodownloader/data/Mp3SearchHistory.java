/*
 * Keeps at most max queries in memory. loadHistory refills the list from a preference, search
 * inserts a query at the front or moves an existing one there and trims the tail, and saveHistory
 * writes the list back. Changes made by search are lost unless saveHistory is called afterwards.
 */
package com.elnevex.audiodownloader.data;

import android.content.Context;
import android.preference.PreferenceManager;

import com.elnevex.audiodownloader.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Recent search queries, most recent first, kept in the default preferences as a JSON array. */
public class Mp3SearchHistory {

    private final int max;
    private final ArrayList<String> history = new ArrayList<>();

    public Mp3SearchHistory(int max) {
        this.max = max;
    }

    public void loadHistory(Context context) {
        history.clear();
        String saved = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_key_saved_search_history), "[]");
        try {
            JSONArray array = new JSONArray(saved);
            // Copying stops once max entries are taken. For example, with max 3 and five saved
            // entries, only the first three, which are the newest, are kept.
            for (int i = 0; i < array.length() && history.size() < max; i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void saveHistory(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_saved_search_history), new JSONArray(history).toString())
                .apply();
    }

    /** Records a query at the front; a repeated query moves to the front. */
    public void search(String query) {
        // Removing before inserting keeps a repeated query to one entry. For example, history [b,
        // a] followed by search(a) gives [a, b].
        history.remove(query);
        history.add(0, query);
        while (history.size() > max) {
            history.remove(history.size() - 1);
        }
    }

    public List<String> getHistory(Context context) {
        // Returns a copy, so callers can change the list they get without altering the stored
        // history.
        return new ArrayList<>(history);
    }
}
