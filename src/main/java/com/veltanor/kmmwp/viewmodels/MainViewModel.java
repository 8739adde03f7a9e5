/*
 * Runs the main screen: a bottom grid of buttons chooses which fragment fills the fragmentBor
 * container and what the title shows. Construction wires the grid, highlights button 0 and shows
 * its fragment. On the first run it also reads ANDROID_ID, saves it, and sends it on a background
 * thread to globar.userCodeUrl together with the stored name and office. Each grid tap swaps the
 * fragment and then moves the highlight, both keyed by the grid position, which indexes
 * globar.titles.
 */
package com.veltanor.kmmwp.viewmodels;

import android.content.Context;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.databinding.ActivityMainBinding;
import com.veltanor.kmmwp.models.TitleDTO;
import com.veltanor.kmmwp.modules.adapters.MainBottomAdapter;
import com.veltanor.kmmwp.modules.common.CustomHandler;
import com.veltanor.kmmwp.modules.common.Custom_SharedPreferences;
import com.veltanor.kmmwp.modules.common.Globar;
import com.veltanor.kmmwp.views.Agenda;
import com.veltanor.kmmwp.views.FeedBack;
import com.veltanor.kmmwp.views.Question;
import com.veltanor.kmmwp.views.Voting;

import java.net.URLEncoder;

public class MainViewModel implements AdapterView.OnItemClickListener {
    private FragmentManager fragmentManager;
    private Context context;
    private FragmentTransaction fragmentTransaction;
    private Fragment currentFragment = null;
    private Custom_SharedPreferences csp;
    private ActivityMainBinding activity;
    private CustomHandler customHandler;
    private Globar globar;
    private int defaultBt = 0;
    private TitleDTO model;
    private MainBottomAdapter bottomAdapter;

    public MainViewModel(ActivityMainBinding activity, Context context) {
        this.activity = activity;
        this.context = context;
        init();
    }

    private void listenerRegister() {
        activity.mainGridview.setOnItemClickListener(this);

    }

    private void init() {
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        globar = new Globar(context);
        bottomAdapter = new MainBottomAdapter(context, (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        csp = new Custom_SharedPreferences(context);
        customHandler = new CustomHandler(context);
        onSetting();
        // Registration runs only while no deviceid is stored. The id is saved before the request
        // is sent, so later starts skip this block.
        if (csp.getValue("deviceid", "").equals("")) {
            final String deviceid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            csp.put("deviceid", deviceid);
            Thread t = new Thread() {
                public void run() {
                    super.run();
                    Message msg = customHandler.obtainMessage();
                    try {
                        // Every query value is URL-encoded as UTF-8, and name and office default
                        // to empty strings. The parsed reply is not used; only a thrown exception
                        // matters, reported to customHandler as what 0.
                        globar.getParser(globar.userCodeUrl + "?deviceid=" + URLEncoder.encode(deviceid, "UTF-8") + "&device=android&name=" + URLEncoder.encode(csp.getValue("name", ""), "UTF-8") + "&office=" + URLEncoder.encode(csp.getValue("office", ""), "UTF-8"));
                    } catch (Exception e) {
                        msg.what = 0;
                        customHandler.sendMessage(msg);
                    }
                }

            };
            t.start();
        }
    }

    private void onSetting() {
        this.listenerRegister();
        // Highlighting runs first, then the fragment for defaultBt (0) is shown.
        this.buttonReset(this.defaultBt);
        this.fragmentChage(this.defaultBt);
    }


    private void buttonReset(int position) {
        // 클릭한 버튼 이미지 변경/
        bottomAdapter.notifyDataSetChanged();
        // Reassigning the adapter after clickPosition is set makes the grid rebuild its views with
        // the new highlighted position.
        bottomAdapter.clickPosition = position;
        activity.mainGridview.setAdapter(bottomAdapter);
    }

    private void fragmentChage(int position) {
        // 프래그먼트 변경

        TitleDTO titleDTO = globar.titles[position];
        // Position 4 gets a smaller title, 18 instead of 35. Both sizes pass through
        // globar.setTextSize before the int cast.
        if (position == 4) {
            activity.MainTitle.setTextSize((int) globar.setTextSize(18));
            activity.MainTitle.setText(titleDTO.getMainTitle());
        }else{
            activity.MainTitle.setTextSize((int) globar.setTextSize(35));
            activity.MainTitle.setText(titleDTO.getMainTitle());
        }

        if (currentFragment != null) {
            // The old fragment is removed in its own committed transaction before the new one is
            // added, so fragments do not pile up in the container.
            fragmentManager.beginTransaction().remove(currentFragment).commit();
        }
        currentFragment = titleDTO.getFragment();
        // Compares exact classes, not instanceof, so a subclass of these four views gets no
        // titleDTO. Any other fragment is added without one.
        if(currentFragment.getClass() == Agenda.class) {
            ((Agenda)currentFragment).titleDTO = titleDTO;
        }else if(currentFragment.getClass() == Voting.class){
            ((Voting)currentFragment).titleDTO = titleDTO;
        }else if(currentFragment.getClass() == Question.class) {
            ((Question)currentFragment).titleDTO = titleDTO;
        }else if(currentFragment.getClass() == FeedBack.class){
            ((FeedBack)currentFragment).titleDTO = titleDTO;
        }
        this.fragmentTransaction = this.fragmentManager.beginTransaction();
        this.fragmentTransaction.add(R.id.fragmentBor, currentFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The fragment swap runs before the highlight update, and both use the tapped position.
        fragmentChage(position);
        buttonReset(position);
    }
}
