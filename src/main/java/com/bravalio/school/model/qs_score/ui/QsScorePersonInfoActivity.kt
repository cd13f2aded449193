/*
 * Shows one student's score statistics for a single day. The student id, name and date come from
 * the intent extras, and the date is displayed and sent, together with the id, to the server. The
 * response fills three things: a total-score header, a list of per-item sums whose progress bars
 * are scaled against the absolute total, and a numbered list of individual scored entries with
 * their times. A ViewTipModule switches the screen between loading, success and failure states,
 * and its retry action calls requestData again. initData relies on initGetBundle having already
 * set stuId and sTime.
 */
package com.bravalio.school.model.qs_score.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonObject
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitUtils
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.QsKouFenUrl
import com.bravalio.school.databinding.ActivityQsScorePersonInfoBinding
import com.bravalio.school.model.qs_score.bean.QsScorePersonInfo
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.SpannableStringUtils.getBuilder
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar

import org.joda.time.DateTime

class QsScorePersonInfoActivity:XYDBaseActivity<ActivityQsScorePersonInfoBinding>() {

    /**
     * Created in initData, so the requestData callbacks reach it through safe calls.
     */
    private var mViewTipModule: ViewTipModule? = null
    private var stuId:String? =null
    private var sTime:String? =null
    private var mDetailsAdapter: BaseQuickAdapter<QsScorePersonInfo.DetailsBean, BaseViewHolder>? =null
    private var mTypeDetailsAdapter: BaseQuickAdapter<QsScorePersonInfo.TypeDetailsBean, BaseViewHolder>? =null
    /**
     * Both lists start empty and are handed to the adapters at construction. onNext later
     * reassigns these fields and passes the new lists to the adapters with setNewData.
     */
    private var typeDetails:List<QsScorePersonInfo.TypeDetailsBean> = ArrayList()
    private var details:List<QsScorePersonInfo.DetailsBean> = ArrayList()

    /**
     * Absolute value of the day's total score, set in onNext. Each detail row reads it when bound
     * and uses it as its progress bar maximum.
     */
    private var max: Int = 0


    /**
     * With no extras at all, stuId and sTime stay null and the name is never passed to
     * initTopView.
     */
    override fun initGetBundle() {
        super.initGetBundle()
        val bundle = intent.extras
        if (null != bundle) {
            stuId = bundle.getString("stuId")
            initTopView(bundle.getString("student_name"))
            sTime = bundle.getString("startTime")
        }
    }

    override fun initData() {
        // sTime is parsed by Joda's DateTime. It is formatted as year, month and day with Chinese
        // unit characters, followed by the short weekday name in the default locale.
        val dateTime = DateTime(sTime)
        bindingView.tvChoseTime.text=dateTime.toString("yyyy年MM月dd日 EE")

        // Names the activity explicitly so the retry callback given to ViewTipModule runs this
        // activity's requestData.
        val activity = this
        mViewTipModule =
            ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout) { activity.requestData() }
        requestData()
    }

    override fun initAdapter() {
        super.initAdapter()
        mDetailsAdapter =
            object : BaseQuickAdapter<QsScorePersonInfo.DetailsBean, BaseViewHolder>(
                R.layout.rv_item_qs_score_person_info_details,
                details
            ) {

                override fun convert(
                    helper: BaseViewHolder,
                    item: QsScorePersonInfo.DetailsBean
                ) {
                    helper.setText(
                        R.id.tv_name,
                        getBuilder(item.name).setForegroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.black
                            )
                        ).setBold().create()
                    )

                    // Negative scores already carry their sign; others get a leading "+"
                    helper.setText(
                        R.id.tv_score,
                        getBuilder(if (null != item.sumScore && item.sumScore.contains("-")) item.sumScore?:"0" else "+" + item.sumScore).setForegroundColor(
                            ContextCompat.getColor(mContext, R.color.main_orange)
                        ).setBold().append(" 分").setForegroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_color2
                            )
                        ).setBold().create()
                    )

                    val pb = helper.getView<ZzHorizontalProgressBar>(R.id.pb)

                    // Both values are absolute, so a negative item fills the bar the same as a
                    // positive one. For example, a total of "-12" and an item of "-5" give max 12
                    // and progress 5.
                    pb.max = max
                    pb.progress = kotlin.math.abs(item.sumScore.toDouble()).toInt()


                }
            }
        with(bindingView.rvDetails) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(me)
            adapter = mDetailsAdapter
        }

        mTypeDetailsAdapter =
            object : BaseQuickAdapter<QsScorePersonInfo.TypeDetailsBean, BaseViewHolder>(
                R.layout.rv_item_qs_score_person_info_type_details,
                typeDetails
            ) {

                override fun convert(
                    helper: BaseViewHolder,
                    item: QsScorePersonInfo.TypeDetailsBean
                ) {

                    // adapterPosition is zero-based, so the first row shows "1".
                    helper.setText(R.id.tv_position,""+(helper.adapterPosition+1))

                    helper.setText(
                        R.id.tv_name, getBuilder(item.content).setForegroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_color2
                            )
                        ).setBold().create()
                    )

                    // Uses the same sign rule as the detail list: "3" is shown as "+3", while "-2"
                    // keeps its own sign. The label and the unit are grey and the number is
                    // orange.
                    helper.setText(
                        R.id.tv_score,
                        getBuilder("评分分数:   ").setForegroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_color2
                            )
                        ).setBold().append(
                            if (null != item.score && item.score.contains("-")) item.score
                                ?: "0" else "+" + item.score
                        ).setForegroundColor(
                            ContextCompat.getColor(mContext, R.color.main_orange)
                        ).setBold().append("  分").setForegroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_color2
                            )
                        ).setBold().create()
                    )
                    helper.setText(R.id.tv_time,item.createTime)

                }
            }
        with(bindingView.rvTypeDetails) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(me)
            adapter = mTypeDetailsAdapter
        }
    }


    /**
     * Sends the stored student id and the same sTime shown in the header as the score date. The
     * call runs on the IO scheduler and is observed on the main thread, so the callbacks below can
     * touch views directly.
     */
    private fun requestData(){
        val map = HashMap<String,String?>()
        map["stuId"] = stuId
        map["scoreDate"] = sTime
        RetrofitUtils.createAppServer(CommonService::class.java)
                .getObj(QsKouFenUrl.queryStuScoreStatisDetailsByDate(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBody<JsonObject>>{
                    override fun onSubscribe(d: Disposable) {
                        // Registers the subscription with the base activity before the loading
                        // state appears.
                        addDisposable(d)
                        mViewTipModule?.showLodingState()
                    }

                    override fun onNext(response: ResponseBody<JsonObject>) {
                        val bean = JsonUtil.toBean(response, QsScorePersonInfo::class.java)
                        // max is set before the lists reach the adapters, so rows bound from this
                        // response scale against this response's total.
                        max = kotlin.math.abs(bean.sumScoreNum.toDouble()).toInt()
                        bindingView.tvTotalScore.text = getBuilder(bean.sumScoreNum?:"0").setForegroundColor(
                                ContextCompat.getColor(
                                        me,
                                        R.color.main_orange
                                )
                        ).setBold().append(" 分").setForegroundColor(
                                ContextCompat.getColor(
                                        me,
                                        R.color.common_color2
                                )
                        ).setBold().create()

                        // These fields take the response lists whether or not they are empty.
                        details = bean.details
                        typeDetails = bean.typeDetails
                        // An adapter only receives new data when its list is non-empty. An empty
                        // list in a later response leaves the rows from the previous response on
                        // screen.
                        if (details.isNotEmpty()){
                            mDetailsAdapter?.setNewData(details)
                        }
                        if (typeDetails.isNotEmpty()){
                            mTypeDetailsAdapter?.setNewData(typeDetails)
                        }
                        // The success state is shown even when both lists came back empty.
                        mViewTipModule?.showSuccessState()
                    }

                    override fun onError(e: Throwable) {
                        // Falls back to the generic failure text when the exception carries no
                        // message.
                        ToastUtil.error(e.message?:"请求失败")
                        // The fail state's button asks again.
                        mViewTipModule?.showFailState()
                    }

                    // Nothing to do here; onNext already updates every view.
                    override fun onComplete() {

                    }
                })

    }

    /**
     * Layout that supplies the binding fields used above, including tvChoseTime, tvTotalScore, the
     * two RecyclerViews and the ViewTipModule containers.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_qs_score_person_info
    }

    /**
     * No listeners are attached here; retrying is wired through ViewTipModule in initData.
     */
    override fun initListener() {
    }

}
