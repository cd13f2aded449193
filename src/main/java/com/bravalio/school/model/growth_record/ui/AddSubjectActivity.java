/*
 * Lets the user type a subject name and edit a growing list of project rows, each row an
 * AddSubject item in the adapter. The screen starts with one blank row; tapping the footer appends
 * another, and a child-view click reported by the adapter removes that row. Saving requires
 * non-empty subject text, then writes the subject and every row's project value to the log.
 * Nothing else is done with the values.
 */
package com.bravalio.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.model.growth_record.adapter.AddSubjectAdapter;
import com.bravalio.school.model.growth_record.bean.AddSubject;
import com.bravalio.school.util.MyStringUtil;
import com.bravalio.school.util.ObjectHelper;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class AddSubjectActivity extends BaseActivity {
    @BindView(R.id.ed_subject)
    EditText edSubject;
    @BindView(R.id.rv_add_subject)
    RecyclerView rvAddSubject;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private List<AddSubject> mList;
    private AddSubjectAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subject);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("\u6dfb\u52a0\u5b66\u79d1");
        initAdapter();
        // Adds the first blank row before the footer is attached, so the list never opens empty.
        addData();
        View view = getFooterView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addData();
            }
        });
        // The footer sits after all data rows, so tapping it appends a row just above itself.
        mAdapter.addFooterView(view, 0);

    }

    /**
     * Each call appends a new item whose project starts as an empty string; rows are never
     * pre-filled.
     */
    private void addData() {
        AddSubject addSubject = new AddSubject();
        addSubject.setProject("");
        mAdapter.addData(addSubject);
    }

    private void initAdapter() {
        mAdapter = new AddSubjectAdapter(R.layout.rv_item_project_manage_list);
        rvAddSubject.setHasFixedSize(true);
        rvAddSubject.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvAddSubject.setAdapter(mAdapter);


        // position is the row's index in the adapter data, so remove drops exactly that AddSubject
        // and updates the list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.remove(position);
            }
        });

    }

    private View getFooterView(View.OnClickListener onClickListener) {
        View view = getLayoutInflater().inflate(R.layout.rv_item_project_add_layout, (ViewGroup) rvAddSubject.getParent(), false);
        view.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * Bound to the save view by AddSubjectActivity_ViewBinding, which wraps the call in a
     * debouncing listener.
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked() {

        String edittextStr = MyStringUtil.getEdittextStr(edSubject);
        // Blank subject text stops the save with a toast; the rows are not checked, so they may
        // still be empty.
        if (ObjectHelper.isEmpty(edittextStr)) {
            Toasty.info(mActivity, "\u8bf7\u8f93\u5165\u5b66\u79d1!").show();
            return;
        }

        Logger.d(edittextStr);

        // Reads the rows from the adapter, the only holder of the row data here.
        List<AddSubject> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            Logger.d(data.get(i).getProject());
        }
    }
}
