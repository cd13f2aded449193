/*
 * Keeps BaseModel items for a multiviewadapter SelectableAdapter, which draws them with a header
 * binder and a grid item binder sized by spanCount.
 */
package com.galvavia.school.adapter;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.SelectableAdapter;
import com.galvavia.school.bean.BaseModel;
import com.galvavia.school.builder.HeaderBinder;
import com.galvavia.school.builder.SimpleGridItemBinder;

import java.util.List;

public class CustomerAllAdapter extends SelectableAdapter {

	/**
	 * Built with this adapter so that its changes are reported to it. Field initialization runs
	 * before the constructor body, so the manager exists when addDataManager is called.
	 */
	private DataListManager<BaseModel> dataManager = new DataListManager<>(this);

	public CustomerAllAdapter(int spanCount) {
		addDataManager(dataManager);
		registerBinder(new HeaderBinder());
		registerBinder(new SimpleGridItemBinder(spanCount));
	}

	public void addData(List<BaseModel> datas) {
		dataManager.addAll(datas);
	}

	public DataListManager<BaseModel> getDataManager() {
		return dataManager;
	}

}
