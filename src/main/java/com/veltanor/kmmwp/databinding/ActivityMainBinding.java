/*
 * Inflates the main layout and resolves the title text, the frame that holds the current tab's
 * fragment, and the bottom tab grid. MainViewModel receives this object and drives all three as
 * tabs are tapped.
 */
package com.veltanor.kmmwp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.customview.BottomGridView;
import com.veltanor.kmmwp.modules.customview.C_FrameLayout;
import com.veltanor.kmmwp.modules.customview.C_TextView;

/**
 * activity_main.xml 바인딩
 * */
public class ActivityMainBinding {
    private final View root;
    public final C_TextView MainTitle;
    public final C_FrameLayout fragmentBor;
    public final BottomGridView mainGridview;

    private ActivityMainBinding(View root) {
        this.root = root;
        MainTitle = root.findViewById(R.id.MainTitle);
        fragmentBor = root.findViewById(R.id.fragmentBor);
        mainGridview = root.findViewById(R.id.main_gridview);
    }

    /**
     * No parent is given; MainActivity attaches the root with setContentView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null));
    }

    public View getRoot() {
        return root;
    }
}
