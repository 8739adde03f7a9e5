/*
 * Shared helper built per context: it scales sizes from a 360 by 640 design layout to the device's
 * pixels, builds the five tab descriptions from the event code, fetches JSON over HTTP, and shows
 * a one-button alert. Each new instance rebuilds the same tab list, so the adapter and the tests
 * index the same order.
 */
package com.veltanor.kmmwp.modules.common;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.veltanor.kmmwp.models.TitleDTO;
import com.veltanor.kmmwp.views.Agenda;
import com.veltanor.kmmwp.views.FeedBack;
import com.veltanor.kmmwp.views.Question;
import com.veltanor.kmmwp.views.Voting;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 공통 모듈: 화면 비율, 탭 정보, 서버 통신, 알림창
 * */
public class Globar {
    //디자인 기준 화면 크기
    private static final float DESIGN_WIDTH = 360f;
    private static final float DESIGN_HEIGHT = 640f;

    /**
     * Field initializers run before the constructor body, so the tab addresses include this value;
     * changing it afterwards does not update titles.
     */
    public String eventCode = "190213";
    public String userCodeUrl = "http://voting.example/voting/php/login/user_code.php";
    /**
     * Array order is the tab order, because grid positions index this array.
     */
    public TitleDTO[] titles;

    private Context context;
    private DisplayMetrics metrics;

    public Globar(Context context){
        this.context = context;
        metrics = context.getResources().getDisplayMetrics();
        titles = new TitleDTO[]{
                new TitleDTO("Agenda", "http://voting.example/voting/agenda.php?code=" + eventCode, Agenda.class),
                new TitleDTO("Voting", "http://voting.example/voting/voting.php?code=" + eventCode, Voting.class),
                new TitleDTO("Question", "http://voting.example/voting/question.php?code=" + eventCode, Question.class),
                new TitleDTO("FeedBack", "http://voting.example/voting/feedback.php?code=" + eventCode, FeedBack.class),
                new TitleDTO("Program of the 2019 Meeting", "http://voting.example/voting/program.php?code=" + eventCode, Agenda.class)
        };
    }

    public int w(int width){
        // The integer product is computed first, then divided as a float and truncated: with
        // widthPixels 1080, w(300) is 300*1080/360 = 900.
        return (int)(width * metrics.widthPixels / DESIGN_WIDTH);
    }

    public int h(int height){
        // With heightPixels 1920, h(50) is 50*1920/640 = 150.
        return (int)(height * metrics.heightPixels / DESIGN_HEIGHT);
    }

    public int x(int x){
        // Positions scale exactly like sizes on the same axis.
        return w(x);
    }

    public int y(int y){
        return h(y);
    }

    /**
     * 디자인 글자 크기를 화면 너비에 맞춘 sp 값으로
     * */
    public float setTextSize(int size){
        // Width-scaled pixels divided by scaledDensity give sp: with 1080 pixels and a
        // scaledDensity of 3, size 16 becomes 16*1080/360/3 = 16.
        return size * metrics.widthPixels / DESIGN_WIDTH / metrics.scaledDensity;
    }

    /**
     * GET 요청의 JSON 응답
     * */
    public JsonElement getParser(String url) throws IOException {
        // This is a blocking network call, so it has to run off the main thread; HttpURLConnection
        // defaults to GET.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return JsonParser.parseReader(reader);
        } finally {
            // Runs after the reader closes, even when reading or parsing throws; an IOException
            // still reaches the caller.
            connection.disconnect();
        }
    }

    public void baseAlertMessage(String title, String message){
        // The context must be able to show a dialog window, such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("확인", null)
                .show();
    }
}
