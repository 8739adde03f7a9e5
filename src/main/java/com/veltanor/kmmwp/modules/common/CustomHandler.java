/*
 * Bound to the main looper, so a background thread can send it a message and the toast still
 * appears on the UI thread. Only what 0 has an effect; other codes are ignored.
 */
package com.veltanor.kmmwp.modules.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * 백그라운드 작업의 결과를 메인 스레드에서 알림
 * */
public class CustomHandler extends Handler {
    private Context context;

    public CustomHandler(Context context){
        super(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        // what 0: 서버 요청 실패
        if(msg.what == 0){
            Toast.makeText(context, "서버에 연결할 수 없습니다", Toast.LENGTH_SHORT).show();
        }
    }
}
