/*
 * Contract for a tab entry that shows either a text title or an image of a given width and height.
 */
package com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.sub_nav;

public interface TitleEntity {
    public String getImagePath();

    public boolean isText();

    public String getTitle();

    public int getTabImageWidth();

    public int getTabImageHeight();
}
