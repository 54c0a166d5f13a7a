package com.calromex.Louca_Automotive.adapters;

import androidx.fragment.app.FragmentManager;

/**
 * The dashboard pager for shops without the tools tab (home, vehicles, profile); the pages and
 * tab styling work as in Dashboard_Pager_Adapter.
 */
public class No_Tools_Pager_Adapter extends Dashboard_Pager_Adapter {

    /**
     * Only hands fm to Dashboard_Pager_Adapter; this class overrides nothing.
     */
    public No_Tools_Pager_Adapter(FragmentManager fm) {
        super(fm);
    }
}
