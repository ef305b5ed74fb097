/*
 * Turns a preferences screen into a small backup menu. It loads its items from the
 * sync_data_screen XML and makes two of them into buttons: "sgSDUpload" calls sdUpload and
 * "sgSDLoad" calls sdLoad on the hosting activity. The host is cast to Backup in onCreate, so
 * attaching this fragment to any other activity throws ClassCastException.
 */
package taltelin.melsevenabs;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BackupDataFragment  extends PreferenceFragment {

    Backup activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a custom layout in place of the default preference list. attachToRoot is false
        // because the fragment manager adds the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_backup_data, container, false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //содержимое экрана загружаем из xml-файла
        addPreferencesFromResource(R.xml.sync_data_screen);
        // Kept in a field so the click listeners below can reach the host after onCreate returns.
        activity = (Backup) getActivity();
        findPreference("sgSDUpload").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                activity.sdUpload();
                // Returning true tells the preference framework the click was handled, so no
                // default action follows.
                return true;
            }
        });
        findPreference("sgSDLoad").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                activity.sdLoad();
                return true;
            }
        });
    }

}
