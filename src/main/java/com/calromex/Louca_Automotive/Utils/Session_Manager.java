package com.calromex.Louca_Automotive.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the fuel tracker's vehicle lists, as JSON, in their own preference file: the group list
 * and the child (vehicle) list that ToolsPage saves and the tracker screens read back.
 */
public class Session_Manager {

    private static final String PREF_NAME = "Session_Manager";
    private static final String KEY_GROUP_FUEL = "GroupFuel";
    private static final String KEY_CHILD_FUEL = "ChildFuel";

    private final SharedPreferences mPrefs;

    public Session_Manager(Context context) {
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void CreateGroupFuel(String groupJson) {
        // apply() updates the in-memory value at once and writes the file in the background, so a
        // GetGroupFuel() right after this already returns the new JSON.
        mPrefs.edit().putString(KEY_GROUP_FUEL, groupJson).apply();
    }

    public void CreateChildFuel(String childJson) {
        mPrefs.edit().putString(KEY_CHILD_FUEL, childJson).apply();
    }

    /**
     * The saved group list, or null when none has been saved.
     */
    public String GetGroupFuel() {
        return mPrefs.getString(KEY_GROUP_FUEL, null);
    }

    /**
     * The saved vehicle list, or null when none has been saved.
     */
    public String GetChildFuel() {
        return mPrefs.getString(KEY_CHILD_FUEL, null);
    }

    public void RemoveFuelGroupchild() {
        // Both keys go in one edit, so the group list and the vehicle list are cleared together.
        mPrefs.edit().remove(KEY_GROUP_FUEL).remove(KEY_CHILD_FUEL).apply();
    }
}
