/*
 * Shows a student's name and class as the hub of a personal growth record, checks through a term
 * query whether this screen can show its data, and opens one of nine detail screens on tap.
 * initData reads the student's name, class and id from the launching intent and starts queryTerm.
 * The ViewTipModule it builds switches between success and fail states and calls queryTerm again
 * when asked for data. Every detail screen gets the same three values in a fresh bundle, so they
 * travel on from the intent unchanged.
 */
package com.galvavia.school.model.growth_record.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.TermChoose;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityStudentHomeBinding;
import com.galvavia.school.model.clazz_album.ui.ChooseTermActivity;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuHomeActivity
  extends XYDBaseActivity<ActivityStudentHomeBinding>
  implements View.OnClickListener
{
  /**
   * The three identifiers default to empty strings, so without launch extras the forwarded bundle
   * carries empty values rather than nothing.
   */
  private String studentName = "";
  private String studentId = "";
  private String clazzName = "";
  private ViewTipModule mViewTipModule;
  
  protected void initData()
  {
    initTopView("个人成长记录 ");
    Bundle bundle = getIntent().getExtras();
    // Without extras the name and class views keep their layout text and the fields stay empty;
    // with extras, a missing key makes getString return null for that field.
    if (bundle != null)
    {
      this.studentName = bundle.getString("student_name");
      this.clazzName = bundle.getString("className");
      this.studentId = bundle.getString("student_id");
      ((ActivityStudentHomeBinding)this.bindingView).tvName.setText(this.studentName);
      ((ActivityStudentHomeBinding)this.bindingView).tvClass.setText(this.clazzName);
    }
    queryTerm();
    // The retry callback reruns the same term query, so a failed load can be retried from the fail
    // state without reopening the screen.
    this.mViewTipModule = new ViewTipModule(this.me, ((ActivityStudentHomeBinding)this.bindingView).mainLayout, ((ActivityStudentHomeBinding)this.bindingView).dataLayout, new ViewTipModule.Callback()
    {
      public void getData()
      {
        StuHomeActivity.this.queryTerm();
      }
    });
  }
  
  protected void initListener()
  {
    ((ActivityStudentHomeBinding)this.bindingView).rlHealthy.setOnClickListener(this);
    ((ActivityStudentHomeBinding)this.bindingView).rlScore.setOnClickListener(this);
    ((ActivityStudentHomeBinding)this.bindingView).rlTeacherMessage.setOnClickListener(this);
    ((ActivityStudentHomeBinding)this.bindingView).rlStudentHonor.setOnClickListener(this);
    ((ActivityStudentHomeBinding)this.bindingView).rlGrowRoad.setOnClickListener(this);
    ((ActivityStudentHomeBinding)this.bindingView).rlStudentShow.setOnClickListener(this);
    ((ActivityStudentHomeBinding)this.bindingView).rlOwnReflect.setOnClickListener(this);
    ((ActivityStudentHomeBinding)this.bindingView).rlParentsMessage.setOnClickListener(this);
    ((ActivityStudentHomeBinding)this.bindingView).rlMateMessage.setOnClickListener(this);
  }
  
  public void onClick(View view)
  {
    // A new bundle is built on each click so the chosen detail screen receives the current student
    // values.
    Bundle bundle = new Bundle();
    bundle.putString("student_name", this.studentName);
    bundle.putString("className", this.clazzName);
    bundle.putString("student_id", this.studentId);
    switch (view.getId())
    {
    // Clicks from any view not listed below do nothing.
    default: 
      return;
    case R.id.rl_student_show: 
      ActivityUtil.goForward(this.me, StuShowActivity.class, bundle, false);
      return;
    case R.id.rl_student_honor: 
      ActivityUtil.goForward(this.me, StuHonorActivity.class, bundle, false);
      return;
    case R.id.rl_score: 
      ActivityUtil.goForward(this.me, StuSchoolRecordActivity.class, bundle, false);
      return;
    case R.id.rl_parents_message: 
      ActivityUtil.goForward(this.me, StuParentsMsgActivity.class, bundle, false);
      return;
    case R.id.rl_own_reflect: 
      ActivityUtil.goForward(this.me, StuOwnReflectActivity.class, bundle, false);
      return;
    case R.id.rl_mate_message: 
      ActivityUtil.goForward(this.me, StuMateMsgActivity.class, bundle, false);
      return;
    case R.id.rl_healthy: 
      ActivityUtil.goForward(this.me, StuHealthyUpActivity.class, bundle, false);
      return;
    case R.id.rl_grow_road: 
      ActivityUtil.goForward(this.me, StuGrowRoadActivity.class, bundle, false);
      return;
    case R.id.rl_teacher_message: 
      ActivityUtil.goForward(this.me, StuTeacherMsgActivity.class, bundle, false);
      return;
    }
  }
  
  private void queryTerm()
  {
    CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
    Map<String, Object> uidMap = ParameterHelper.getUidMap();
    // The term query always identifies the user as a teacher, added on top of the user id
    // parameters from ParameterHelper.
    uidMap.put("userType", "teacher");
    service.getArrayData(HandBookServerUrl.getQueryTerm(), uidMap).enqueue(new Callback<ResponseBody<JsonArray>>()
    {
      public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response)
      {
        List list = JsonUtil.jsonToListJudgeNotEmpty(response, TermChoose[].class);
        // There are three outcomes: a non-empty list whose first term has no id sends the user to
        // choose a term; a non-empty list whose first term has an id shows the success state; an
        // empty list shows a permission toast and the fail state.
        if (list.size() > 0)
        {
          // Only the first returned term is checked; later entries are not looked at.
          if (ObjectHelper.isEmpty(((TermChoose)list.get(0)).getId()))
          {
            ActivityUtil.goForward(StuHomeActivity.this.me, ChooseTermActivity.class, null, true);
            return;
          }
          StuHomeActivity.this.mViewTipModule.showSuccessState();
          return;
        }
        Toasty.normal(StuHomeActivity.this.me, "您暂未开启权限,请联系管理员!").show();
        StuHomeActivity.this.mViewTipModule.showFailState();
      }
      
      // Network failures show the fail state, from which the query can be retried.
      public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable e)
      {
        StuHomeActivity.this.mViewTipModule.showFailState();
      }
    });
  }
  
  protected int getLayoutId()
  {
    // This layout's binding supplies the nine clickable rows, the name and class text views, and
    // the main and data layouts handed to ViewTipModule.
    return R.layout.activity_student_home;
  }
}
