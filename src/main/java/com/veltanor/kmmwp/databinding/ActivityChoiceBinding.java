/*
 * Inflates the choice layout and resolves its two buttons, which the tests show opening member
 * login and guest login; the activity shows getRoot and passes this object to its view model.
 */
package com.veltanor.kmmwp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.customview.C_TextView;

/**
 * activity_choice.xml 바인딩
 * */
public class ActivityChoiceBinding {
    private final View root;
    public final C_TextView aBt;
    public final C_TextView bBt;

    private ActivityChoiceBinding(View root) {
        this.root = root;
        aBt = root.findViewById(R.id.aBt);
        bBt = root.findViewById(R.id.bBt);
    }

    /**
     * No parent is given, so setContentView attaches the root later.
     */
    public static ActivityChoiceBinding inflate(LayoutInflater inflater) {
        return new ActivityChoiceBinding(inflater.inflate(R.layout.activity_choice, null));
    }

    public View getRoot() {
        return root;
    }
}
