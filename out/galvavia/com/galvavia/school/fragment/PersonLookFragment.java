/*
 * Lists the names of a set of LookPersonInfo entries handed in through the fragment arguments.
 * newInstance stores the list as a Serializable under DATA. init runs from every
 * onActivityCreated, reads the list back and gives it to a CommonAdapter on a vertical
 * RecyclerView, one name per row.
 */
package com.galvavia.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvavia.school.R;
import com.galvavia.school.bean.LookPersonInfo;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonLookFragment extends BaseFragment {
    public static PersonLookFragment newInstance(ArrayList<LookPersonInfo> data) {
        PersonLookFragment fragment = new PersonLookFragment();
        Bundle args = new Bundle();
        args.putSerializable(DATA, data);
        fragment.setArguments(args);
        return fragment;
    }
    public static final String DATA = "data";


    @BindView(R.id.data_list_view)
    RecyclerView mListView;
    /**
     * Starts empty so the adapter still has a list when no arguments were set.
     */
    List<LookPersonInfo> lookPersonInfos = new ArrayList<>();
    CommonAdapter<LookPersonInfo> lookPersonInfoQuickAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.person_look_fr, container, false);
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    void init() {
        if(getArguments()!=null){
            // The unchecked cast relies on newInstance having stored an ArrayList of
            // LookPersonInfo under this key.
            lookPersonInfos = (List<LookPersonInfo>) getArguments().getSerializable(DATA);
        }
        // A new adapter is built on each call, so a recreated view shows the list again from the
        // arguments.
        lookPersonInfoQuickAdapter = new CommonAdapter<LookPersonInfo>(mActivity, R.layout.person_look_item, lookPersonInfos) {
            @Override
            public void convert(ViewHolder holder, LookPersonInfo lookInfo) {
                holder.setText(R.id.name_text,lookInfo.name);

            }
        };
        // Without a layout manager the RecyclerView lays out no rows.
        mListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mListView.setAdapter(lookPersonInfoQuickAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
