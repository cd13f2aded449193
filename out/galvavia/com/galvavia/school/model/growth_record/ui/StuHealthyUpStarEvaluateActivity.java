/*
 * Lets a teacher give star ratings to one student's health items and submit them to the server.
 * initData takes the items, the student's name and id, and ctId from the Intent extras and shows
 * the items through the star adapter. On save, onClick builds a CommitEvaluate with one DataBean
 * per item, taking the value from each item's teacher field. It then shows loading and calls
 * valHealthByStu. Result code zero toasts success, finishes the activity and posts a refresh
 * string on the default EventBus. Every other outcome toasts an error and dismisses loading.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityStudentHealthyUpStarEvaluateBinding;
import com.galvavia.school.model.growth_record.adapter.StudentHealthyUpStarEvaluateAdapter;
import com.galvavia.school.model.growth_record.bean.CommitEvaluate;
import com.galvavia.school.model.growth_record.bean.HealthyUp;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ObjectHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuHealthyUpStarEvaluateActivity
  extends XYDBaseActivity<ActivityStudentHealthyUpStarEvaluateBinding>
  implements View.OnClickListener
{
  private StudentHealthyUpStarEvaluateAdapter mAdapter;
  private String studentName = "";
  private String ctId = "";
  /**
   * If the extras lack a key, getString replaces the empty default with null, and that null is
   * then placed into the CommitEvaluate unchanged.
   */
  private String studentId = "";
  /**
   * This one list instance is shared between the adapter and onClick, so the item objects the
   * adapter displays are the ones read at save time.
   */
  private List<HealthyUp.ChildSubBean> mList;
  
  protected void initData()
  {
    initTopView("星级评价");
    // Creating the adapter first means it is constructed with a null list, and the rows appear
    // only once setNewData runs with the extras.
    initAdapter();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null)
    {
      // The cast to List is unchecked, so a mismatched element type would surface only when
      // onClick calls the item getters.
      this.mList = ((List)bundle.getSerializable("score"));
      this.studentName = bundle.getString("student_name");
      this.studentId = bundle.getString("student_id");
      this.ctId = bundle.getString("ctId");
      this.mAdapter.setNewData(this.mList);
    }
  }
  
  protected void initListener()
  {
    ((ActivityStudentHealthyUpStarEvaluateBinding)this.bindingView).tvSave.setOnClickListener(this);
  }
  
  private void initAdapter()
  {
    this.mAdapter = new StudentHealthyUpStarEvaluateAdapter(R.layout.rv_item_student_healthy_up_star_evaluate_activity, this.mList);
    this.mAdapter.openLoadAnimation(2);
    ((ActivityStudentHealthyUpStarEvaluateBinding)this.bindingView).rv.setHasFixedSize(true);
    ((ActivityStudentHealthyUpStarEvaluateBinding)this.bindingView).rv.setLayoutManager(new LinearLayoutManager(this.me));
    ((ActivityStudentHealthyUpStarEvaluateBinding)this.bindingView).rv.setAdapter(this.mAdapter);
  }
  
  public void onClick(View view)
  {
    if (view.getId() != R.id.tv_save) {
      return;
    }
    CommitEvaluate evaluate = new CommitEvaluate();
    evaluate.setUid(AppHelper.getInstance().getUserId());
    evaluate.setStuId(this.studentId);
    evaluate.setCtId(this.ctId);
    evaluate.setStuName(this.studentName);
    List<CommitEvaluate.DataBean> list = new ArrayList<>();
    int i = 0;
    while (i < this.mList.size())
    {
      CommitEvaluate.DataBean bean = new CommitEvaluate.DataBean();
      bean.setSid(this.mList.get(i).getId());
      // The rating comes from getTeacher rather than a score field, and an empty value leaves the
      // bean's score unset. For example, items with teacher values "4" and "" yield beans scored
      // "4" and unscored respectively, and both beans keep their sid, type and name.
      if (!ObjectHelper.isEmpty(this.mList.get(i).getTeacher())) {
        bean.setScore(this.mList.get(i).getTeacher());
      }
      bean.setScoreType(this.mList.get(i).getValType());
      bean.setSname(this.mList.get(i).getName());
      list.add(bean);
      i += 1;
    }
    evaluate.setData(list);
    // Loading stays visible until one of the callbacks below dismisses it.
    showLoading();
    valHealthByStu(evaluate);
  }
  
  private void valHealthByStu(CommitEvaluate evaluate)
  {
    RetrofitHelper.getSchoolInstance().create(CommonService.class).getObjData(HandBookServerUrl.valHealthByStu(), evaluate).enqueue(new Callback<ResponseBody<JsonObject>>()
    {
      public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response)
      {
        try
        {
          // Both body() reads sit inside the try, so a missing body ends up in the catch as an
          // error toast instead of propagating.
          if (response.body().getResultCode() == 0)
          {
            Toasty.success(StuHealthyUpStarEvaluateActivity.this.me, "评价成功!").show();
            StuHealthyUpStarEvaluateActivity.this.dismissLoading();
            StuHealthyUpStarEvaluateActivity.this.finish();
            // The EventBus payload is a bare string, and receivers must match this exact text to
            // react.
            EventBus.getDefault().post("refreshStudentHealthyUpActivity");
            return;
          }
          Toasty.error(StuHealthyUpStarEvaluateActivity.this.me, response.body().getMessage()).show();
          StuHealthyUpStarEvaluateActivity.this.dismissLoading();
          return;
        }
        catch (Exception e)
        {
          Toasty.error(StuHealthyUpStarEvaluateActivity.this.me, e.getMessage()).show();
          StuHealthyUpStarEvaluateActivity.this.dismissLoading();
        }
      }
      
      public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable e)
      {
        // A transport failure shows the throwable's message and leaves the screen open so the user
        // can tap save again.
        Toasty.error(StuHealthyUpStarEvaluateActivity.this.me, e.getMessage()).show();
        StuHealthyUpStarEvaluateActivity.this.dismissLoading();
      }
    });
  }
  
  protected int getLayoutId()
  {
    return R.layout.activity_student_healthy_up_star_evaluate;
  }
}
