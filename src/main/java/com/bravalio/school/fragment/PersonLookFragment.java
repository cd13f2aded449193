/*
 * Lists the names of a fixed set of people handed in at creation. newInstance stores the list in
 * the arguments Bundle under DATA. initData reads it back and binds it to a RecyclerView adapter
 * with a linear layout that shows each person's name. No network request is made.
 */
package com.bravalio.school.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.bean.LookPersonInfo;
import com.bravalio.school.databinding.PersonLookFrBinding;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonLookFragment extends XYDBaseFragment<PersonLookFrBinding> {

    /**
     * Bundle key shared by newInstance and initData; both must use the same key for the list to
     * arrive.
     */
    public static final String DATA = "data";

    /**
     * Starts as an empty list, so the adapter still gets a non-null list when the fragment has no
     * arguments.
     */
    List<LookPersonInfo> lookPersonInfos = new ArrayList<>() ;

    CommonAdapter<LookPersonInfo> lookPersonInfoQuickAdapter;

    public static PersonLookFragment newInstance(ArrayList<LookPersonInfo> data){

        PersonLookFragment fragment = new PersonLookFragment();
        Bundle args = new Bundle();
        // Takes an ArrayList rather than a List because putSerializable needs a Serializable
        // value.
        args.putSerializable(DATA,data);
        fragment.setArguments(args);
        return fragment ;

    }


    @Override
    protected void initData() {

        if(getArguments() != null){
            // Unchecked cast back to the type stored by newInstance.
            lookPersonInfos = (List<LookPersonInfo>) getArguments().getSerializable(DATA);
        }

        // The adapter receives the list itself, one row per person showing only the name.
        lookPersonInfoQuickAdapter = new CommonAdapter<LookPersonInfo>(mActivity,R.layout.person_look_item , lookPersonInfos) {
            @Override
            public void convert(ViewHolder holder, LookPersonInfo item) {
                holder.setText(R.id.name_text,item.name);
            }
        };

        bindingView.dataListView.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.dataListView.setAdapter(lookPersonInfoQuickAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.person_look_fr;
    }
}
