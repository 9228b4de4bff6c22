/*
 * A serializable description of one tab title: either text, or an image path with a pixel size,
 * chosen by isText. The fields are public and the image size has no setters, so width and height
 * are assigned directly and default to 0. The image size is halved before use.
 */
package com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.sub_nav;

import java.io.Serializable;

public class TabTitleEntity implements TitleEntity, Serializable {
    public String imagePath;
    public boolean isText;
    public String title;
    public int tabImageWidth;
    public int tabImageHeight;

    public void setText(boolean text) {
        isText = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public boolean isText() {
        return isText;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public int getTabImageWidth() {
        return tabImageWidth;
    }

    @Override
    public int getTabImageHeight() {
        return tabImageHeight;
    }
}
