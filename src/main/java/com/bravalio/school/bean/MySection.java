/*
 * Section-list entry that is either a header row carrying a title and icon, or a content row
 * wrapping one MyContent item.
 */
package com.bravalio.school.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<MyContent> {
    private String  icon;
    public MySection(boolean isHeader, String header,String icon) {
        super(isHeader, header);
        this.icon=icon;
    }

    /**
     * Content rows never set icon, so getIcon returns null for them.
     */
    public MySection(MyContent postVideo) {
        super(postVideo);
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String image) {
        this.icon = image;
    }

}
