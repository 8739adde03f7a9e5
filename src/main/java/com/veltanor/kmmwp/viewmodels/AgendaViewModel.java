/*
 * Shows an agenda page in a WebView held by the fragment binding. The constructor stores the
 * binding, context and TitleDTO, then init configures the WebView, installs a client and loads the
 * DTO's URL. The client keeps every link inside the same WebView and logs page and resource
 * events. On a load error it shows a toast and swaps in a blank page.
 */
package com.veltanor.kmmwp.viewmodels;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.veltanor.kmmwp.databinding.FragmentAgendaBinding;
import com.veltanor.kmmwp.models.TitleDTO;
import com.veltanor.kmmwp.modules.common.Globar;

public class AgendaViewModel {

    private Context context;
    /**
     * Holds the fragment binding, and every call below uses its agendaWebview.
     */
    private FragmentAgendaBinding activity;
    private Globar globar;

    public TitleDTO titleDTO;


    public AgendaViewModel(FragmentAgendaBinding activity, Context context, TitleDTO dto){
        this.activity = activity;
        this.context = context;
        this.titleDTO = dto;

        init();
    }

    /**
     * This method is public, so calling it again reapplies the settings and reloads the DTO's URL.
     */
    public void init(){

        globar = new Globar(context);
        // The client is installed before loadUrl, so the first navigation already goes through it.
        activity.agendaWebview.setWebViewClient(new WebviewCustomClient());
        // Wide viewport together with overview mode fits the page width to the screen on load.
        activity.agendaWebview.getSettings().setUseWideViewPort(true);
        activity.agendaWebview.getSettings().setJavaScriptEnabled(true);
        activity.agendaWebview.getSettings().setLoadWithOverviewMode(true);
        activity.agendaWebview.getSettings().setDefaultTextEncodingName("utf-8");
        activity.agendaWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        activity.agendaWebview.getSettings().setSupportMultipleWindows(false);
        activity.agendaWebview.getSettings().setDomStorageEnabled(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        activity.agendaWebview.getSettings().setBuiltInZoomControls(true);
        activity.agendaWebview.getSettings().setDisplayZoomControls(false);
        activity.agendaWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        activity.agendaWebview.loadUrl(titleDTO.getUrl());

    }

    /**
     * A non-static inner class, so it can reach the outer context for the error toast.
     */
    public class WebviewCustomClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every navigation, including links to
            // other sites, inside this WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("onPageStarted",url);
        }


        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Log.d("onLoadResource",url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("onPageFinished",url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);


            Toast.makeText(context, "서버와 연결이 끊어졌습니다", Toast.LENGTH_SHORT).show();
            // After the toast the WebView is pointed at a blank page, so the failed page is not
            // left showing.
            view.loadUrl("about:blank");
        }
    }
}
