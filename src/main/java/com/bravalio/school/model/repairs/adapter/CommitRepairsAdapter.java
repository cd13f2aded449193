/*
 * Backs the evidence-photo grid of a repair submission: a list of ImageInfo cells followed by one
 * Integer cell for the add-photo tile. Each item is matched to its binder by canBindData. The list
 * manager is registered before the item manager, so the trailing tile is laid out after the
 * photos.
 */
package com.bravalio.school.model.repairs.adapter;

import android.content.Context;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.bravalio.school.model.clazz_album.bean.ImageInfo;
import com.bravalio.school.model.repairs.binders.ImageInfoBinder;
import com.bravalio.school.model.repairs.binders.PhotoAddBinder;

import java.util.List;

public class CommitRepairsAdapter extends RecyclerAdapter {

    private DataListManager<ImageInfo> dataListManager;
    private DataItemManager<Integer> dataItemManager;

    public CommitRepairsAdapter(Context context, int spacing) {
        dataListManager = new DataListManager<>(this);
        dataItemManager = new DataItemManager<>(this);
        addDataManager(dataListManager);
        addDataManager(dataItemManager);
        registerBinder(new ImageInfoBinder(context, spacing));
        registerBinder(new PhotoAddBinder(context));
    }

    public void addCheckImgs(List<ImageInfo> datas){
        dataListManager.addAll(datas);
    }

    public DataListManager<ImageInfo> getDataListManager() {
        return dataListManager;
    }

    /**
     * setItem holds a single value, so calling this again replaces the tile's drawable rather than
     * adding a second tile.
     */
    public void addLastImg(int drawable) {
        dataItemManager.setItem(drawable);
    }
}
