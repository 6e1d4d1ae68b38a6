/*
 * Serializable options for ImagePagerActivity, filled through a chained Builder. The fields are
 * package-private so the activity reads them directly instead of through getters.
 */
package com.norlaro.imagewatch;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What ImagePagerActivity shows: the image urls, the first page, the number label, the save
 * button with its folder, and the placeholder while loading.
 */
public class PictureConfig implements Serializable {
    /**
     * setListData stores the given list itself, so a null argument leaves this null.
     */
    ArrayList<String> listData = new ArrayList<>();
    /**
     * Zero-based index of the page shown first.
     */
    int position;
    /**
     * Subfolder under the app's external pictures folder; empty means that folder itself.
     */
    String downloadPath = "";
    boolean isShowNumber;
    boolean needDownload;
    /**
     * Drawable resource id shown while loading; 0 means none.
     */
    int placeHolder;

    public static class Builder {
        /**
         * Every setter writes into this one instance and build returns it, so two build calls give
         * the same object, and setters called after build still change it.
         */
        private final PictureConfig config = new PictureConfig();

        /**
         * Keeps the caller's list rather than copying it.
         */
        public Builder setListData(ArrayList<String> listData) {
            config.listData = listData;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            config.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
