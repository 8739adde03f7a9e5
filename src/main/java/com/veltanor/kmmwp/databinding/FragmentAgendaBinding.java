/*
 * Inflates the tab page layout and resolves its single WebView, which shows the page address of
 * the tab that created the fragment.
 */
package com.veltanor.kmmwp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.veltanor.kmmwp.R;

/**
 * fragment_agenda.xml 바인딩
 * */
public class FragmentAgendaBinding {
    private final View root;
    public final WebView agendaWebview;

    private FragmentAgendaBinding(View root) {
        this.root = root;
        agendaWebview = root.findViewById(R.id.agenda_webview);
    }

    /**
     * Unlike the activity bindings, this passes the parent and the attach flag through; Agenda
     * passes false so that the fragment manager adds the view itself.
     */
    public static FragmentAgendaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentAgendaBinding(inflater.inflate(R.layout.fragment_agenda, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
