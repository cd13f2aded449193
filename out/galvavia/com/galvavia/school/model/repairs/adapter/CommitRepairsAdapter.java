/*
 * Builds the image list for a repair submission: picked ImageInfo entries followed by a single
 * add-photo item. The list manager is added before the item manager, so the Integer item set
 * through addLastImg always renders after the images. Each entry is drawn by the binder whose
 * canBindData matches its type: ImageInfoBinder for ImageInfo and PhotoAddBinder for Integer.
 */
package com.galvavia.school.model.repairs.adapter;

import android.content.Context;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.galvavia.school.model.clazz_album.bean.ImageInfo;
import com.galvavia.school.model.repairs.binders.ImageInfoBinder;
import com.galvavia.school.model.repairs.binders.PhotoAddBinder;

import java.util.List;

public class CommitRepairsAdapter extends RecyclerAdapter {


    private DataListManager<ImageInfo> dataListManager;
    private DataItemManager<Integer> dataItemManager;


    public CommitRepairsAdapter(Context context, int space) {
        dataListManager = new DataListManager<>(this);
        dataItemManager = new DataItemManager<>(this);
        addDataManager(dataListManager);
        addDataManager(dataItemManager);
        registerBinder(new ImageInfoBinder(context, space));
        registerBinder(new PhotoAddBinder(context));

    }

    /**
     * Appends to any images already present rather than replacing them.
     */
    public void addCheckImgs(List<ImageInfo> mDatas) {
        dataListManager.addAll(mDatas);


    }

    public DataListManager<ImageInfo> getDataListManager() {
        return dataListManager;
    }

    /**
     * setItem replaces the single trailing item. PhotoAddBinder hands the value to Glide as the
     * image to load.
     */
    public void addLastImg(int lastImg) {
        dataItemManager.setItem(lastImg);
    }
}
