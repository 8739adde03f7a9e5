/*
 * Member login screen: it inflates its binding, shows the root, and hands the binding to
 * ALoginViewModel with this activity in both remaining argument slots.
 */
package com.veltanor.kmmwp.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.veltanor.kmmwp.databinding.ActivityALoginBinding;
import com.veltanor.kmmwp.viewmodels.ALoginViewModel;

public class ALoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityALoginBinding binding = ActivityALoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new ALoginViewModel(binding, this, this);
    }
}
