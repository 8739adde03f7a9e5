/*
 * Wraps the private preference file named kmmwp, which the tests also read directly. Writes use
 * apply, so they are saved asynchronously, but a later getValue in the same process already sees
 * them.
 */
package com.veltanor.kmmwp.modules.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 앱 설정 저장소
 * */
public class Custom_SharedPreferences {
    private SharedPreferences preferences;

    public Custom_SharedPreferences(Context context){
        preferences = context.getSharedPreferences("kmmwp", Context.MODE_PRIVATE);
    }

    public void put(String key, String value){
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value){
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getValue(String key, String defValue){
        return preferences.getString(key, defValue);
    }
}
