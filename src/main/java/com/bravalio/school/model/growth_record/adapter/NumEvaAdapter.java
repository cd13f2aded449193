/*
 * Binds score entries as rows with a name label and an editable score field, writing each typed
 * value straight back into its ScoreVal. The name comes from getName, or from getStuName when that
 * is empty. A TextWatcher kept in the field's tag is swapped on every bind, so a recycled field
 * updates only the item it currently shows.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.ScoreVal;
import com.bravalio.school.util.ObjectHelper;

import java.util.List;

public class NumEvaAdapter extends BaseQuickAdapter<ScoreVal, BaseViewHolder> {

    public NumEvaAdapter(int layoutResId, List<ScoreVal> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScoreVal item) {
        if (ObjectHelper.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getStuName());
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }


        final EditText editText = helper.getView(R.id.ed_grade);
        // The old watcher must go before setText; otherwise setting this item's score would fire
        // the previous item's watcher and overwrite that item's score with this one.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(item.getScore());
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The score is stored as raw text, with no parsing or range check here, so an
                // emptied field gives an empty score.
                item.setScore(s.toString());

            }
        };
        editText.addTextChangedListener(mTextWatcher);
        editText.setTag(mTextWatcher);


    }


}
