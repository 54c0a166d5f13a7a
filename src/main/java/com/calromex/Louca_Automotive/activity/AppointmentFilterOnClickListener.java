/*
 * Binds one filter choice to a click. The constructor fixes a filter name, a TextView, an item
 * list and an index, and each click hands them, with the clicked view, to
 * AppointmentFilter.onFilterClick.
 */
package com.calromex.Louca_Automotive.activity;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public final class AppointmentFilterOnClickListener implements
        View.OnClickListener {
    public AppointmentFilterOnClickListener(AppointmentFilter appointmentFilter,
                                            String filterName, TextView textView,
                                            List items, int index) {
        this.appointmentFilter = appointmentFilter;
        this.filterName = filterName;
        this.textView = textView;
        // The raw-typed list is kept by reference, not copied, so changes made to it elsewhere are
        // seen by later clicks.
        this.items = items;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        this.appointmentFilter.onFilterClick(filterName,
                this.textView, this.items, this.index, v);
    }

    public final AppointmentFilter appointmentFilter;
    public final String filterName;
    public final TextView textView;
    public final List items;
    public final int index;
}
