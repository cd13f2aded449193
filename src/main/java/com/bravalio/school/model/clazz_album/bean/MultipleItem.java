package com.bravalio.school.model.clazz_album.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of the album home grid: 1 a section header, 2 the no-photo cell of an empty section,
 * 3 an album or a photo (type "album" or "pic"). spanSize is the number of grid columns it takes.
 */
public class MultipleItem implements MultiItemEntity {

    private int itemType;
    private int spanSize;
    private String img;
    private String name;
    private String id;
    private String type;

    public MultipleItem(int itemType, int spanSize, String id) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.id = id;
    }

    public MultipleItem(int itemType, int spanSize, String img, String name, String id, String type) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.img = img;
        this.name = name;
        this.id = id;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
