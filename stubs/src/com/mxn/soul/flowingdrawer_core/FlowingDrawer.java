// Stand-in for the FlowingDrawer library's FlowingDrawer (no registry serves it here). The app
// only declares a field of this type; it behaves as a plain DrawerLayout.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class FlowingDrawer extends DrawerLayout {
    public FlowingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
