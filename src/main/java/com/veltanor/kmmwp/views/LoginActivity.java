/*
 * Office login screen: unlike the other login screens, it passes its layout inflater instead of
 * the activity a second time, and its view model builds the office list from it.
 */
package com.veltanor.kmmwp.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.veltanor.kmmwp.databinding.ActivityLoginBinding;
import com.veltanor.kmmwp.viewmodels.LoginViewModel;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new LoginViewModel(binding, this, getLayoutInflater());
    }
}
