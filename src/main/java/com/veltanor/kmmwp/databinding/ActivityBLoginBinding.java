/*
 * Inflates the guest login layout and resolves the name and office fields, the consent row with
 * its check image, and the login button into final fields. The activity shows getRoot and passes
 * this object to its view model, which works on the views through these fields.
 */
package com.veltanor.kmmwp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.customview.C_LinearView;
import com.veltanor.kmmwp.modules.customview.C_TextView;
import com.veltanor.kmmwp.modules.customview.CustomEditText;
import com.veltanor.kmmwp.modules.customview.CustomImgView;

/**
 * activity_b_login.xml 바인딩
 * */
public class ActivityBLoginBinding {
    private final View root;
    public final CustomEditText BloginNameEt;
    public final CustomEditText BloginOfficeEt;
    public final C_LinearView bloginCheck;
    public final CustomImgView bloginCheckImg;
    public final C_TextView BlgoinLoginBt;

    /**
     * Each lookup returns null if the layout lacks that id, which leaves the field null, so the
     * ids here and in the layout must match.
     */
    private ActivityBLoginBinding(View root) {
        this.root = root;
        BloginNameEt = root.findViewById(R.id.Blogin_nameEt);
        BloginOfficeEt = root.findViewById(R.id.Blogin_officeEt);
        bloginCheck = root.findViewById(R.id.blogin_check);
        bloginCheckImg = root.findViewById(R.id.blogin_checkImg);
        BlgoinLoginBt = root.findViewById(R.id.Blgoin_loginBt);
    }

    /**
     * Inflated without a parent; the activity attaches the root with setContentView.
     */
    public static ActivityBLoginBinding inflate(LayoutInflater inflater) {
        return new ActivityBLoginBinding(inflater.inflate(R.layout.activity_b_login, null));
    }

    public View getRoot() {
        return root;
    }
}
