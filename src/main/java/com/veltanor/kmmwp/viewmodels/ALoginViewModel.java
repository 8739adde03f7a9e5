/*
 * Drives the name-and-password login screen. The constructor stores the binding, context and
 * activity, creates the Globar and the preference store, and makes itself the login button's click
 * listener. A click validates both fields, then posts the stored device id, the event code, type 2
 * and the entered name and password. If the reply has rows equal to "1", it saves the returned
 * user fields and a login flag, starts MainActivity and finishes this activity. Any other reply,
 * or a failure, is shown as an alert through globar.
 */
package com.veltanor.kmmwp.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.databinding.ActivityALoginBinding;
import com.veltanor.kmmwp.modules.common.Custom_SharedPreferences;
import com.veltanor.kmmwp.modules.common.Globar;
import com.veltanor.kmmwp.views.MainActivity;

import org.json.JSONObject;

public class ALoginViewModel implements View.OnClickListener{
    ActivityALoginBinding binding;
    private Context context;
    private Activity activity;
    private Globar globar;
    private Custom_SharedPreferences csp;

    public ALoginViewModel(ActivityALoginBinding binding, Context context, Activity activity){
        this.binding = binding;
        this.context = context;
        this.activity = activity;

        // init runs inside the constructor, so globar and csp exist and the listener is attached
        // before any tap can reach onClick.
        init();
    }

    private void registObj(){
        binding.AlgoinLoginBt.setOnClickListener(this);
    }

    private void init(){
        globar = new Globar(context);
        csp = new Custom_SharedPreferences(context);
        registObj();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.Algoin_loginBt:
                // The name is checked before the password, so each tap reports only the first
                // empty field; text made only of spaces passes both checks.
                if(binding.aloginIdEt.getText().toString().equals("")){
                    Toast.makeText(context, "성명을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                }else if(binding.aloginPwEt.getText().toString().equals("")){
                    Toast.makeText(context, "비밀번호를 입력해 주세요.", Toast.LENGTH_SHORT).show();
                }else {
                    // All values go as query parameters, and the device id is sent as an empty
                    // string when none was stored; this screen sends type 2 where the
                    // name-and-office screen sends type 1.
                    AndroidNetworking.post("http://voting-server.example/voting/php/login/event2019.php")
                            .addQueryParameter("deviceid", csp.getValue("deviceid",""))
                            .addQueryParameter("code", globar.eventCode)
                            .addQueryParameter("type","2")
                            .addQueryParameter("name",binding.aloginIdEt.getText().toString())
                            .addQueryParameter("passwd",binding.aloginPwEt.getText().toString())
                            .setPriority(Priority.LOW)
                            .build()
                            .getAsJSONObject(new JSONObjectRequestListener() {
                                @Override
                                public void onResponse(JSONObject object) {
                                    Log.d("object_s","+"+object);
                                    try {
                                        // Only a rows value whose text is exactly "1" counts as a
                                        // successful login; any other count shows the
                                        // check-your-information alert.
                                        String count = object.getString("rows");
                                        if(count.equals("1")){
                                            JSONObject jsonObject = object.getJSONObject("data");
                                            // All four data keys are read in turn. If one is
                                            // missing, getString throws after the earlier keys are
                                            // saved but before isLogin is set, and the catch shows
                                            // the exception.
                                            csp.put("sid",jsonObject.getString("regist_sid"));
                                            csp.put("name",jsonObject.getString("name"));
                                            csp.put("office",jsonObject.getString("office"));
                                            csp.put("judge",jsonObject.getString("judge"));
                                            csp.put("isLogin",true);

                                            Intent intent = new Intent(context,MainActivity.class);
                                            // NEW_TASK lets the start go through a context that
                                            // may not be an activity, and finishing the login
                                            // activity afterwards keeps Back from returning to the
                                            // form.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                            activity.finish();
                                        }else{
                                            globar.baseAlertMessage("알림","정보를 확인해주세요.");
                                        }
                                    }catch (Exception e){
                                        // Any parsing failure, such as a missing data object, is
                                        // reported with the exception text instead of escaping the
                                        // callback.
                                        globar.baseAlertMessage("Error",e.toString());
                                    }
                                }

                                @Override
                                public void onError(ANError anError) {
                                    // Network and server failures show the library's error detail.
                                    globar.baseAlertMessage("Error",anError.getErrorDetail());
                                }
                            });
                }
                break;
        }
    }

}
