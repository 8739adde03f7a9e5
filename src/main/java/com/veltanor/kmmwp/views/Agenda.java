/*
 * Fragment for a tab page: it inflates the WebView page, hands the binding, the context and its
 * tab to AgendaViewModel, and returns the root for the fragment manager to attach.
 */
package com.veltanor.kmmwp.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltanor.kmmwp.databinding.FragmentAgendaBinding;
import com.veltanor.kmmwp.models.TitleDTO;
import com.veltanor.kmmwp.viewmodels.AgendaViewModel;

public class Agenda extends Fragment {
    /**
     * Must be assigned before the view is created, because onCreateView passes it on as it stands.
     */
    public TitleDTO titleDTO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAgendaBinding binding = FragmentAgendaBinding.inflate(inflater, container, false);
        new AgendaViewModel(binding, getContext(), titleDTO);
        return binding.getRoot();
    }
}
