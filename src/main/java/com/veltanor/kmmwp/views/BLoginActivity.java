/*
 * Guest login screen: it inflates its binding, shows the root, and hands the binding to
 * BLoginViewModel with this activity in both remaining slots.
 */
package com.veltanor.kmmwp.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.veltanor.kmmwp.databinding.ActivityBLoginBinding;
import com.veltanor.kmmwp.viewmodels.BLoginViewModel;

public class BLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBLoginBinding binding = ActivityBLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new BLoginViewModel(binding, this, this);
    }
}
