/*
 * Entry screen offering two login routes. The constructor wires both buttons to this listener. A
 * tap on aBt opens ALoginActivity and a tap on bBt opens BLoginActivity. The choice activity is
 * not finished, so Back returns to it.
 */
package com.veltanor.kmmwp.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.databinding.ActivityChoiceBinding;
import com.veltanor.kmmwp.modules.common.Custom_SharedPreferences;
import com.veltanor.kmmwp.modules.common.Globar;
import com.veltanor.kmmwp.views.ALoginActivity;
import com.veltanor.kmmwp.views.BLoginActivity;

public class ChoiceViewModel implements View.OnClickListener{
    private ActivityChoiceBinding binding;
    private Context context;
    private Globar globar;
    private Custom_SharedPreferences csp;
    private Activity activity;

    public ChoiceViewModel(ActivityChoiceBinding binding, Context context, Activity activity){
        this.binding = binding;
        this.context = context;
        this.activity = activity;

        init();
    }

    private void registObj(){
        binding.aBt.setOnClickListener(this);
        binding.bBt.setOnClickListener(this);
    }

    private void init(){
        globar = new Globar(context);
        csp = new Custom_SharedPreferences(context);
        registObj();
    }


    @Override
    public void onClick(View v) {
        // Stays null for any other view id, in which case nothing is started.
        Intent intent = null;
        switch (v.getId()){
            case R.id.aBt:
                intent = new Intent(context, ALoginActivity.class);
                // Starting from the activity needs no NEW_TASK flag and leaves this screen running
                // underneath the login.
                activity.startActivity(intent);
                break;
            case R.id.bBt:
                intent = new Intent(context, BLoginActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
