/*
 * Inflates the member login layout once and resolves its id field, password field and login button
 * into final fields. Screens read views from this object instead of looking them up again, and
 * getRoot gives the inflated tree to setContentView.
 */
package com.veltanor.kmmwp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.customview.C_TextView;
import com.veltanor.kmmwp.modules.customview.CustomEditText;

/**
 * activity_a_login.xml 바인딩
 * */
public class ActivityALoginBinding {
    private final View root;
    public final CustomEditText aloginIdEt;
    public final CustomEditText aloginPwEt;
    public final C_TextView AlgoinLoginBt;

    private ActivityALoginBinding(View root) {
        this.root = root;
        aloginIdEt = root.findViewById(R.id.alogin_idEt);
        aloginPwEt = root.findViewById(R.id.alogin_pwEt);
        AlgoinLoginBt = root.findViewById(R.id.Algoin_loginBt);
    }

    /**
     * No parent is passed, so the tree stays unattached until the caller hands getRoot to
     * setContentView.
     */
    public static ActivityALoginBinding inflate(LayoutInflater inflater) {
        return new ActivityALoginBinding(inflater.inflate(R.layout.activity_a_login, null));
    }

    public View getRoot() {
        return root;
    }
}
