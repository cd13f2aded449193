/*
 * Shows a paged list of homework entries filtered by a date range chosen as this week, this month
 * or a custom span. The radio buttons and the custom search button set beginDate and endDate, then
 * call requestData(1). requestData records the page in mPageIndex and queries the server in pages
 * of 20. On success it passes the parsed list to notifyData, which replaces the list for page 1
 * and appends for later pages. Pulling down from the top reloads page 1, pulling up from the
 * bottom loads the next page, and a failed later page steps mPageIndex back.
 */
package com.bravalio.school.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.HomeworkInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppConstans;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;
import com.bravalio.school.util.ViewUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkHomeActivity extends BaseActivity{

	@BindView(R.id.data_list_view)
	ListView dataListView;
	@BindView(R.id.refresh_layout)
	SwipyRefreshLayout refreshLayout;
	@BindView(R.id.beginDate_text)
	TextView beginDateText;
	@BindView(R.id.endDate_text)
	TextView endDateText;
	@BindView(R.id.custom_search_btn)
	TextView customSearchBtn;
	@BindView(R.id.custom_layout)
	LinearLayout customLayout;


	QuickAdapter<HomeworkInfo> mDataQuickAdapter;

	ViewTipModule mViewTipModule;
	@BindView(R.id.data_layout)
	RelativeLayout dataLayout;
	@BindView(R.id.main_layout)
	FrameLayout mainLayout;

	String beginDate;
	String endDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homework_home);
		// Binding must happen before init, because init and every handler below use the bound
		// views.
		ButterKnife.bind(this);

		setHeaderBackBtn();
		setHeaderTitle("作业管理");
		setHeaderRightBtn("布置作业");
		init();
	}


	@OnClick(R.id.header_right_btn)
	void toAdd(){
		ActivityNav.startHomeworkAddActivity(mActivity);
	}

	@OnClick(R.id.statistics_btn)
	void toStatistics(){
		ActivityNav.startHomeworkStatisticsActivity(mActivity);
	}

	@OnClick(R.id.student_rank_btn)
	void toRank(){
		ActivityNav.startHomeworkRankActivity(mActivity);
	}

	/**
	 * One handler serves all three radio buttons and acts only when the tapped button ends up
	 * checked, so tapping an already checked button runs its query again.
	 */
	@OnClick({R.id.week_rb,R.id.month_rb,R.id.custom_rb})
	public void onRadioButtonClicked(RadioButton radioButton) {

		// Is the button now checked?
		boolean checked = radioButton.isChecked();

		if(checked){
			DateTime now = new DateTime();

			// Check which radio button was clicked
			switch(radioButton.getId()) {
				case R.id.week_rb:
					// Joda's ISO week runs Monday to Sunday, so the minimum and maximum of
					// dayOfWeek give this week's Monday and Sunday.
					beginDate = now.dayOfWeek().withMinimumValue().toString("yyyy-MM-dd");
					endDate = now.dayOfWeek().withMaximumValue().toString("yyyy-MM-dd");

					requestData(1);
					ViewUtils.gone(customLayout);
					break;
				case R.id.month_rb:
					beginDate = now.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
					endDate = now.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");

					requestData(1);
					ViewUtils.gone(customLayout);
					break;
				// Custom only shows or hides the input panel and sends no request. The previous
				// range stays in effect until custom_search_btn is pressed.
				case R.id.custom_rb:
					if(customLayout.getVisibility() == View.VISIBLE){
						ViewUtils.gone(customLayout);
					}else{
						ViewUtils.visible(customLayout);
					}
					break;
			}
		}
	}


	private DatePickerDialog datePickerDialog;
	private DatePickerDialog datePickerDialogTwo;
	public static final String DATEPICKER_TAG = "datepicker";

	/**
	 * Both dialogs open on today. Their listeners only write into the text views, and customSearch
	 * reads those views later. Calendar months count from 0, so i1 = 0 becomes "1". Parts are not
	 * zero-padded, so day 5 stays "5".
	 */
	void initDatePicker(){
		Calendar calendar = Calendar.getInstance();
		datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
				String date = i + "-" + (i1 + 1) + "-" + i2;
				beginDateText.setText(date);
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

		datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
				String date = i + "-" + (i1 + 1) + "-" + i2;
				endDateText.setText(date);
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
	}

	/**
	 * These settings are applied again before every show. Both dialogs use the same fragment tag.
	 */
	@OnClick(R.id.beginDate_text)
	void toDate(){
		datePickerDialog.setVibrate(false);
		datePickerDialog.setYearRange(1985, 2036);
		datePickerDialog.setCloseOnSingleTapDay(false);
		datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
	}
	@OnClick(R.id.endDate_text)
	void toTime(){
		datePickerDialogTwo.setVibrate(false);
		datePickerDialogTwo.setYearRange(1985, 2036);
		datePickerDialogTwo.setCloseOnSingleTapDay(false);
		datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
	}

	@OnClick(R.id.custom_search_btn)
	void customSearch(){
		// The range is whatever text the views hold: a picked date, or the layout's initial text
		// if nothing was picked.
		beginDate = beginDateText.getText().toString();
		endDate = endDateText.getText().toString();

		requestData(1);
	}


	/**
	 * Last page asked for by requestData. notifyData reads it to choose between replacing
	 * and appending.
	 */
	int mPageIndex = 1;
	/**
	 * The adapter must exist before the first requestData, because its response goes through
	 * notifyData. beginDate and endDate are still null on this first call.
	 */
	void init(){
		initDatePicker();

		initDataAdapter();
		requestData(mPageIndex);

		// The tip module's retry reloads from page 1.
		mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
			@Override
			public void getData() {
				requestData(1);
			}
		});

		refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(SwipyRefreshLayoutDirection direction) {
				Log.d("MainActivity", "Refresh triggered at "
						+ (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));

				// Top resets to page 1 and bottom advances one page. requestData stores the page
				// it receives in mPageIndex again.
				if(direction == SwipyRefreshLayoutDirection.TOP){
					mPageIndex = 1;
					requestData(mPageIndex);
				}else if(direction == SwipyRefreshLayoutDirection.BOTTOM){
					mPageIndex++;
					requestData(mPageIndex);
				}
			}
		});

	}

	/**
	 * Eight badge colours chosen by row position modulo 8. For example, row 10 uses index 2,
	 * "#6699cc".
	 */
	String[] subjectColors = {"#ff6633", "#0099cc", "#6699cc", "#9966cc", "#66cc33", "#cc9966", "#6633ff", "#ff9900"};

	void initDataAdapter() {

		// The adapter is built only once, and later calls reuse the same instance and its items.
		if (mDataQuickAdapter == null) {
			mDataQuickAdapter = new QuickAdapter<HomeworkInfo>(mActivity, R.layout.homework_home_list_item) {
				@Override
				protected void convert(BaseAdapterHelper helper, HomeworkInfo item) {
					// Replacing the space with "T" turns a "date time" string into ISO form, which
					// Joda's DateTime constructor parses.
					DateTime now = new DateTime(item.createDate.replace(" ", "T"));
					String dateStr = now.toString("yyyy-MM-dd");

					helper.setText(R.id.date_text, dateStr);
					helper.setText(R.id.time_text, now.toString("HH:mm"));


					// The date heading shows only when this row's day differs from the previous
					// row's day. Consecutive rows from the same day therefore share one heading.
					int position = helper.getPosition();
					if (position == 0) {
						helper.setVisible(R.id.date_text, true);
						helper.setText(R.id.date_text, dateStr);
					} else {
						HomeworkInfo preItem = getItem(position - 1);
						DateTime preNow = new DateTime(preItem.createDate.replace(" ", "T"));
						if (preNow.toString("yyyy-MM-dd").equals(dateStr)) {
							helper.setVisible(R.id.date_text, false);
						} else {
							helper.setVisible(R.id.date_text, true);
							helper.setText(R.id.date_text, dateStr);
						}
					}


					// The badge shows the first character of titleName, so titleName must have at
					// least one character.
					helper.setText(R.id.title_prefix_text, item.titleName.substring(0,1));
					helper.setBackgroundColor(R.id.title_prefix_text, Color.parseColor(subjectColors[position%8]));


					helper.setText(R.id.name_text, item.titleName);
					helper.setVisible(R.id.has_file_iv, item.hasPic);
					helper.setText(R.id.content_text, item.content);


					// Rows are recycled, so the container is emptied first. Otherwise class rows
					// from an earlier item would remain.
					LinearLayout classLayout = (LinearLayout) helper.getView(R.id.class_layout);
					classLayout.removeAllViews();

					if(item.data != null && item.data.size() > 0){
						LayoutInflater inflater = LayoutInflater.from(mActivity);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

						for(HomeworkInfo.ClassData classData : item.data){
							// One inflated row per class shows the class name with its done and
							// not-done counts.
							View view = inflater.inflate(R.layout.homework_list_class_item, null);
							view.setLayoutParams(lp);


							TextView class_text = (TextView)view.findViewById(R.id.class_text);
							TextView done_text= (TextView)view.findViewById(R.id.done_text);
							TextView undone_text = (TextView)view.findViewById(R.id.undone_text);


							class_text.setText(classData.className);
							done_text.setText(String.valueOf(classData.doneNums));
							undone_text.setText(String.valueOf(classData.nodoNums));

							classLayout.addView(view);
						}
					}


				}
			};
		}

		dataListView.setAdapter(mDataQuickAdapter);
		// Tapping a row opens the detail screen for the HomeworkInfo at that position.
		dataListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				HomeworkInfo item = mDataQuickAdapter.getItem(position);
				ActivityNav.startHomeworkDetailActivity(mActivity, item);
			}
		});
	}

	void requestData(final int pageIndex){
		// This is stored before the call so that notifyData, when the response arrives, knows
		// whether to replace or append.
		mPageIndex = pageIndex;
		CommonService mCommonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);

		// The map holds the user id and paging with 20 entries per page, plus the current range as
		// beginTime and endTime.
		Map<String, Object> searchMap = ParameterHelper.getUidAndPageMap(pageIndex, 20);
		searchMap.put("beginTime", beginDate);
		searchMap.put("endTime", endDate);

		Call<ResponseBody<JsonArray>> call = mCommonService.getArrayData(HomeworkAppServerUrl.getHomeworkList(), searchMap);

		call.enqueue(new Callback<ResponseBody<JsonArray>>() {
			@Override
			public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
				// The response body's array is converted into HomeworkInfo objects, and the
				// success state is shown before the list is updated.
				List<HomeworkInfo> data = JsonUtil.jsonToListJudgeNotEmpty(response, HomeworkInfo[].class);

				mViewTipModule.showSuccessState();

				notifyData(data);
				hideRefreshBtn();
			}

			@Override
			public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
				mViewTipModule.showFailState();
				// A failed later page reverts mPageIndex to the previous page, so the next bottom
				// pull asks for the same page again. A failure on page 1 leaves mPageIndex
				// unchanged.
				if (pageIndex > 1) {
					mPageIndex = pageIndex - 1;
				}
				hideRefreshBtn();
			}
		});


	}

	/**
	 * On page 1 the adapter is cleared and then filled. Any other page appends to the rows already
	 * shown.
	 */
	void notifyData(List<HomeworkInfo> data){


		if(mPageIndex == 1){
			mDataQuickAdapter.clear();
			mDataQuickAdapter.addAll(data);
			mDataQuickAdapter.notifyDataSetChanged();
		}else{
			mDataQuickAdapter.addAll(data);
			mDataQuickAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Same logic as the refresh listener registered in init: top reloads page 1, bottom requests
	 * the next page.
	 */
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		Log.d("MainActivity", "Refresh triggered at "
				+ (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));

		if(direction == SwipyRefreshLayoutDirection.TOP){
			mPageIndex = 1;
			requestData(mPageIndex);

		}else if(direction == SwipyRefreshLayoutDirection.BOTTOM){
			mPageIndex++;
			requestData(mPageIndex);

		}
	}

	/**
	 * The refresh spinner stops after AppConstans.REFRESH_HIDE_DELAYMILLIS. runOnUiThread makes
	 * the setRefreshing call run on the UI thread.
	 */
	void hideRefreshBtn() {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						refreshLayout.setRefreshing(false);
					}
				});
			}
		}, AppConstans.REFRESH_HIDE_DELAYMILLIS);
	}
}
