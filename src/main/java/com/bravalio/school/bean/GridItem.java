package com.bravalio.school.bean;

/**
 * One module tile of the customise-home grids: its icon, its title (data) and its module key.
 * state 1 shows the remove button and 2 the add button; 0 shows none.
 */
public class GridItem implements BaseModel {
    private int drawable;
    private String data;
    private String moduleKey;
    private int state;

    public GridItem() {
    }

    public GridItem(int drawable, String data) {
        this.drawable = drawable;
        this.data = data;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
