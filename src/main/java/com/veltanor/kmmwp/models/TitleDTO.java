package com.veltanor.kmmwp.models;

import android.support.v4.app.Fragment;

/**
 * 탭 정보: 제목, 페이지 주소, 프래그먼트
 * */
public class TitleDTO {
    private String mainTitle;
    private String url;
    private Fragment fragment;

    public TitleDTO(String mainTitle, String url, Fragment fragment){
        this.mainTitle = mainTitle;
        this.url = url;
        this.fragment = fragment;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getUrl() {
        return url;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
