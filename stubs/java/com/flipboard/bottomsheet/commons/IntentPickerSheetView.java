// Stand-in for Flipboard's IntentPickerSheetView: a titled list of the apps that can handle an intent; a tap reports the picked app.
package com.flipboard.bottomsheet.commons;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class IntentPickerSheetView extends LinearLayout {
    public interface OnIntentPickedListener {
        void onIntentPicked(ActivityInfo activityInfo);
    }

    /** One app that can handle the intent. */
    public static class ActivityInfo {
        public final String label;
        public final Drawable icon;
        public final ComponentName componentName;

        ActivityInfo(String label, Drawable icon, ComponentName componentName) {
            this.label = label;
            this.icon = icon;
            this.componentName = componentName;
        }

        /** The intent, sent to this app only. */
        public Intent getConcreteIntent(Intent intent) {
            return new Intent(intent).setComponent(componentName);
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public IntentPickerSheetView(Context context, Intent intent, String title, final OnIntentPickedListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setPadding(padding, padding, padding, padding / 2);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        PackageManager packageManager = context.getPackageManager();
        final List<ActivityInfo> apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            apps.add(new ActivityInfo(String.valueOf(info.loadLabel(packageManager)), info.loadIcon(packageManager),
                    new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        }
        // A plain list of labels stands in for the library's grid of app icons. Each row shows an
        // entry's toString, so the loaded icons are never shown.
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, apps));
        list.setOnItemClickListener((parent, view, position, id) -> listener.onIntentPicked(apps.get(position)));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
