/*
 * Main screen: it inflates the title, the fragment frame and the tab grid, shows them, and leaves
 * tab switching and device registration to MainViewModel.
 */
package com.veltanor.kmmwp.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.veltanor.kmmwp.databinding.ActivityMainBinding;
import com.veltanor.kmmwp.viewmodels.MainViewModel;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new MainViewModel(binding, this);
    }
}
