/*
 * Inflates the office login layout and resolves the parent layout, the name field, the office
 * selector row with its label, and the login button. The tests show the view model toggling an
 * office list from the selector row and writing the chosen office into the label.
 */
package com.veltanor.kmmwp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.customview.C_LinearView;
import com.veltanor.kmmwp.modules.customview.C_TextView;
import com.veltanor.kmmwp.modules.customview.CustomEditText;

/**
 * activity_login.xml 바인딩
 * */
public class ActivityLoginBinding {
    private final View root;
    public final RelativeLayout loginParentV;
    public final CustomEditText loginIdEt;
    public final C_LinearView loginOfficeV;
    public final C_TextView loginOfficeText;
    public final C_TextView lgoinLoginBt;

    private ActivityLoginBinding(View root) {
        this.root = root;
        loginParentV = root.findViewById(R.id.login_parentV);
        loginIdEt = root.findViewById(R.id.login_idEt);
        loginOfficeV = root.findViewById(R.id.login_officeV);
        loginOfficeText = root.findViewById(R.id.login_officeText);
        lgoinLoginBt = root.findViewById(R.id.lgoin_loginBt);
    }

    /**
     * Inflated without a parent; LoginActivity attaches the root and also passes its own inflater
     * on to the view model.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return new ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null));
    }

    public View getRoot() {
        return root;
    }
}
