/*
 * Drives the login screen bound through ActivityLoginBinding. Construction builds the helper
 * objects and wires the click listener. It also starts a background thread that fetches the office
 * names, a JSON string array, into arrayList. Tapping the office field toggles a ListView overlay
 * filled from that list, and choosing a row writes the name into the office text and closes the
 * overlay. The login button checks that name and office are filled, stores both in shared
 * preferences and starts MainActivity.
 */
package com.veltanor.kmmwp.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.databinding.ActivityLoginBinding;
import com.veltanor.kmmwp.modules.common.CustomHandler;
import com.veltanor.kmmwp.modules.common.Custom_SharedPreferences;
import com.veltanor.kmmwp.modules.common.Globar;
import com.veltanor.kmmwp.views.MainActivity;

import java.util.ArrayList;

/**
 * 로그인 ViewModel
 * */
public class LoginViewModel implements View.OnClickListener {
    private Context context;

    //xml handle
    ActivityLoginBinding activity;
    LayoutInflater layoutInflater;
    /**
     * Non-null only while the office overlay is on screen; onClick uses it as the open or closed
     * flag for the toggle.
     */
    ListView officeListView;

    //front module
    private CustomHandler customHandler;
    private Custom_SharedPreferences csp;
    private Globar globar;

    //data
    volatile ArrayList<String> arrayList;

    /**
     * constructor
     * */
    public LoginViewModel(ActivityLoginBinding activity, Context context, LayoutInflater layoutInflater){
        this.activity = activity;
        this.context = context;
        this.layoutInflater = layoutInflater;
        init();
    }

    /**
     * listenerRegister
     * */
    private void listenerRegister(){
        activity.lgoinLoginBt.setOnClickListener(this);
        activity.loginOfficeV.setOnClickListener(this);
    }


    public void init(){
        //파일처리
        customHandler = new CustomHandler(context);
        csp = new Custom_SharedPreferences(context);
        globar = new Globar(context);
        //xml event
        listenerRegister();

        // Starts empty so the adapter built in onClick always has a list. The fetch thread later
        // replaces this reference rather than filling the list, which is why the field is
        // volatile.
        arrayList = new ArrayList<String>();
        //부서명 받아오기
        Thread t = new Thread(){
            public void run() {
                super.run();
                try{
                    // Runs on its own thread because it is a network request; the office list is
                    // requested for globar.eventCode.
                    JsonElement json = globar.getParser("http://voting.example/voting/php/login/office_list.php?code=" + globar.eventCode);
                    arrayList = new Gson().fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
                }catch(Exception e){
                    e.printStackTrace();
                    // On any failure arrayList keeps its empty list and customHandler receives an
                    // empty message with what 0.
                    customHandler.sendEmptyMessage(0);
                }

            }

        };
        t.start();
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.lgoin_loginBt :
                this.login();
                break;

            case R.id.login_officeV :
                // A second tap while the overlay is open closes it instead of adding another list.
                if(officeListView!=null){
                    this.removeOfficeView();
                    return;
                }

                View addView = layoutInflater.inflate(R.layout.login_listview, null);
                officeListView = addView.findViewById(R.id.login_listview);
                officeListView.setScrollbarFadingEnabled(true);
                // Position and size come from globar's helpers with fixed inputs (18, 441, and 245
                // by 180).
                officeListView.setY(globar.y(441));
                officeListView.setX(globar.x(18));
                officeListView.setLayoutParams(new RelativeLayout.LayoutParams(globar.w(245),globar.h(180)));
                officeListView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
                officeListView.setScrollBarSize(20);
                activity.loginParentV.addView(officeListView);
                //리스트뷰에 어레이 어댑터 셋팅 온클릭리스너 처리.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,R.layout.spinner_item,arrayList);
                officeListView.setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                                activity.loginOfficeText.setTextColor(Color.BLACK);
                                // Copies the chosen row into the office field, which login() later
                                // requires to be non-empty.
                                activity.loginOfficeText.setText(arrayList.get(position));
                                removeOfficeView();
                            }
                        }
                );  //리스너 등록

                officeListView.setAdapter(adapter);
                break;
        }
    }

    /**
     *
     * 부서내용 지우기.
     * */
    public void removeOfficeView(){
        // Removes only the first ListView child found in loginParentV, then clears officeListView
        // so the next tap opens a fresh overlay.
        int count = activity.loginParentV.getChildCount();
        for(int i = 0 ; i < count; i++){
            View view = activity.loginParentV.getChildAt(i);
            if(view instanceof ListView){
                activity.loginParentV.removeView(view);
                break;
            }
        }
        officeListView = null;
    }

    /**
     * login
     * */
    private void login(){
        // Both the entered name and the office text must be non-empty; otherwise an alert is shown
        // and nothing is stored.
        if(activity.loginIdEt.getText().toString().equals("")||activity.loginOfficeText.getText().toString().equals("")){
            globar.baseAlertMessage("알림","성명 및 부서명을 확인해주세요");
        }else{
            loginOK(activity.loginIdEt.getText().toString(),activity.loginOfficeText.getText().toString());
        }
    }


    public void loginOK(String id, String position){
        // Saved under the keys name and office, which MainViewModel reads when it registers the
        // device.
        csp.put("name",id);
        csp.put("office", position);

        Log.d("LoginActivity_Name", id);
        Log.d("LoginActivity_Office", position);

        Intent intent = new Intent(context,MainActivity.class);

        context.startActivity(intent);
    }
}
