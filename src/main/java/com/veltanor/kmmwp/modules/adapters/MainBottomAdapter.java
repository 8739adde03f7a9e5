/*
 * Feeds the bottom tab grid from Globar's titles array, one cell per title labelled with its main
 * title. Position indexes that array directly, so cell order equals title order. Every bind resets
 * the background, so a recycled cell never keeps a stale on color.
 */
package com.veltanor.kmmwp.modules.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.common.Globar;

/**
 * 하단 탭 버튼
 * */
public class MainBottomAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Globar globar;

    /**
     * Index of the highlighted cell, starting at the first tab. getView reads it on each bind, so
     * the grid shows a change only once its cells are bound again.
     */
    public int clickPosition = 0;

    public MainBottomAdapter(Context context, LayoutInflater layoutInflater){
        this.layoutInflater = layoutInflater;
        globar = new Globar(context);
    }

    @Override
    public int getCount() {
        return globar.titles.length;
    }

    @Override
    public Object getItem(int position) {
        return globar.titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // The row layout's root must be a TextView, because it is cast to one below.
            convertView = layoutInflater.inflate(R.layout.main_bottom_item, parent, false);
        }
        ((TextView) convertView).setText(globar.titles[position].getMainTitle());
        // 클릭한 버튼은 on, 나머지는 off
        convertView.setBackgroundResource(position == clickPosition ? R.color.tab_on : R.color.tab_off);
        return convertView;
    }
}
