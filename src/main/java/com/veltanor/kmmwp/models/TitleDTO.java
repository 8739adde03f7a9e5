/*
 * Holds one bottom tab: the text used as its title and button label, the page address the tab
 * loads, and the fragment class whose fresh instance fills the screen when the tab is chosen.
 */
package com.veltanor.kmmwp.models;

import android.support.v4.app.Fragment;

/**
 * 탭 정보: 제목, 페이지 주소, 프래그먼트
 * */
public class TitleDTO {
    private String mainTitle;
    private String url;
    private Class<? extends Fragment> fragmentClass;

    public TitleDTO(String mainTitle, String url, Class<? extends Fragment> fragmentClass){
        this.mainTitle = mainTitle;
        this.url = url;
        this.fragmentClass = fragmentClass;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 탭을 열 때마다 새 프래그먼트
     * */
    public Fragment getFragment() {
        try {
            // The class needs an accessible no-argument constructor, and any reflection failure is
            // rethrown unchecked as IllegalStateException.
            return fragmentClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
