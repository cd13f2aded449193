/*
 * Lets a teacher record grade-level scores for one student's health items and submit them in one
 * request. initData reads the item list and the student's name, id and ctId from the launching
 * Intent's extras, then passes the list to the adapter for display. When the save button is
 * tapped, onClick copies each item into a CommitEvaluate, shows the loading indicator and sends it
 * through valHealthByStu. A zero result code shows a success toast, closes the screen and posts a
 * refresh string on the default EventBus. Any other code, an exception or a network failure shows
 * an error toast and only dismisses loading.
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
import com.galvavia.school.model.growth_record.adapter.StudentHealthyUpGradeEvaluateAdapter;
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

public class StuHealthyUpGradeEvaluateActivity
  extends XYDBaseActivity<ActivityStudentHealthyUpStarEvaluateBinding>
  implements View.OnClickListener
{
  private StudentHealthyUpGradeEvaluateAdapter mAdapter;
  private String studentName = "";
  /**
   * The values from the extras start as empty strings, but Bundle.getString overwrites them with
   * null when a key is absent.
   */
  private String ctId = "";
  private String studentId = "";
  /**
   * The same list object is handed to the adapter and later read by onClick, so any change made to
   * these items while they are displayed is what gets submitted.
   */
  private List<HealthyUp.ChildSubBean> mList;
  
  protected void initData()
  {
    initTopView("等级评价");
    // The adapter is built before the extras are read, so it starts with a null list and receives
    // its data only through setNewData below.
    initAdapter();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null)
    {
      // This is an unchecked cast of the Serializable stored under "score"; the element type is
      // not verified here.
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
    this.mAdapter = new StudentHealthyUpGradeEvaluateAdapter(R.layout.rv_item_student_healthy_up_grade_evaluate_activity, this.mList);
    this.mAdapter.openLoadAnimation(2);
    ((ActivityStudentHealthyUpStarEvaluateBinding)this.bindingView).rv.setHasFixedSize(true);
    ((ActivityStudentHealthyUpStarEvaluateBinding)this.bindingView).rv.setLayoutManager(new LinearLayoutManager(this.me));
    ((ActivityStudentHealthyUpStarEvaluateBinding)this.bindingView).rv.setAdapter(this.mAdapter);
  }
  
  public void onClick(View view)
  {
    // initListener registers only tvSave, but the id check keeps any other view from triggering a
    // submit.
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
      // An item with an empty score skips setScore and keeps the bean's default score, but its id,
      // type and name are still sent. For example, three items where only the second lacks a score
      // produce three DataBeans, and the middle one has no score set.
      if (!ObjectHelper.isEmpty(this.mList.get(i).getScore())) {
        bean.setScore(this.mList.get(i).getScore());
      }
      bean.setScoreType(this.mList.get(i).getValType());
      bean.setSname(this.mList.get(i).getName());
      list.add(bean);
      i += 1;
    }
    evaluate.setData(list);
    // Loading is shown before the asynchronous call, and each callback path below dismisses it.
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
          // Any exception raised while reading the body, such as body() returning null, is caught
          // below and shown as an error toast.
          if (response.body().getResultCode() == 0)
          {
            Toasty.success(StuHealthyUpGradeEvaluateActivity.this.me, "评价成功!").show();
            StuHealthyUpGradeEvaluateActivity.this.dismissLoading();
            StuHealthyUpGradeEvaluateActivity.this.finish();
            // The event is the plain string itself, so only String subscribers comparing this
            // exact text respond to it. It is posted after finish has been called.
            EventBus.getDefault().post("refreshStudentHealthyUpActivity");
            return;
          }
          Toasty.error(StuHealthyUpGradeEvaluateActivity.this.me, response.body().getMessage()).show();
          StuHealthyUpGradeEvaluateActivity.this.dismissLoading();
          return;
        }
        catch (Exception e)
        {
          Toasty.error(StuHealthyUpGradeEvaluateActivity.this.me, e.getMessage()).show();
          StuHealthyUpGradeEvaluateActivity.this.dismissLoading();
        }
      }
      
      public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable e)
      {
        Toasty.error(StuHealthyUpGradeEvaluateActivity.this.me, e.getMessage()).show();
        StuHealthyUpGradeEvaluateActivity.this.dismissLoading();
      }
    });
  }
  
  protected int getLayoutId()
  {
    return R.layout.activity_student_healthy_up_star_evaluate;
  }
}
