/*
 * Entry choice screen: it inflates its two-button binding, shows it, and hands it to
 * ChoiceViewModel with this activity in both remaining slots.
 */
package com.veltanor.kmmwp.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.veltanor.kmmwp.databinding.ActivityChoiceBinding;
import com.veltanor.kmmwp.viewmodels.ChoiceViewModel;

public class ChoiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChoiceBinding binding = ActivityChoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new ChoiceViewModel(binding, this, this);
    }
}
