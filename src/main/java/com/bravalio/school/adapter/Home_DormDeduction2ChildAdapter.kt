/*
 * A RecyclerView adapter for per-class dormitory deduction stats. Each row shows the grade plus
 * class name, a people bar of cnt2 out of totalPerson and a marks bar of sum2 against totalScore.
 * Tapping a row opens StatisGradeActivity for that grade. Rows come only from setList; until it is
 * called the count is zero and nothing binds.
 */
package com.bravalio.school.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravalio.school.R
import com.bravalio.school.bean.RoomScoreDetailStat
import com.bravalio.school.model.qs_score.ui.StatisGradeActivity
import com.bravalio.school.util.ActivityUtil

import kotlin.math.abs

/*
   宿舍扣分详情供应器
 */
class Home_DormDeduction2ChildAdapter(private var context: Context) : RecyclerView.Adapter<Home_DormDeduction2ChildAdapter.ViewHolder>() {

    private var totalPeople = 0

    constructor(context: Context, totalPeople: Int) : this(context) {
        this.totalPeople = totalPeople
    }

    private var list: List<RoomScoreDetailStat>? = null

    /**
     * Keeps the caller's list reference as given and triggers a full redraw instead of item-level
     * updates.
     */
    fun setList(list: List<RoomScoreDetailStat>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_dorm_deduction, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stat = list?.get(position)
        // Missing grade or class names become empty, so the two parts are joined without a
        // separator.
        holder.tvGrade.text = (stat?.gradeName ?: "") + (stat?.className ?: "")

        // 存在 若干班级  班级数量人数
        holder.progressBarPeople.max = stat?.totalPerson ?: 0
        // Progress is cnt2 against the totalPerson max set just above; missing values become 0.
        holder.progressBarPeople.progress = stat?.cnt2 ?: 0
        holder.tvPeople.text = StringBuilder().append(stat?.cnt2 ?: 0).toString()

        // 存在 若干班级 总扣分(默认0)
        holder.progressBarMarks.max = abs((stat?.totalScore ?: "0").toDouble()).toInt()
        // Scores are strings parsed as doubles, made positive with abs and truncated to Int. For
        // example, totalScore "-12.5" gives max 12 and sum2 "-3.5" gives progress 3, while the
        // label shows sum2 unchanged as "-3.5". Non-numeric text throws.
        holder.progressBarMarks.progress = abs((stat?.sum2 ?: "0").toDouble()).toInt()
        holder.tvMarks.text = stat?.sum2?: "0"

        // Passes a fixed identity and the row's gradeId (empty if missing); the cast throws if the
        // adapter was built with a non-Activity context.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("identity", "message:grademaster")
            bundle.putString("gradeId", stat?.gradeId ?: "")
            ActivityUtil.goForward(context as Activity, StatisGradeActivity::class.java, bundle, false)
        }
    }

    /**
     * Looks up the five row views once per holder, so binding only sets values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvGrade: TextView = itemView.findViewById(R.id.tv_grade)
        val progressBarPeople: ProgressBar = itemView.findViewById(R.id.pro_deduction_people)
        val tvPeople: TextView = itemView.findViewById(R.id.tv_num_people)
        val progressBarMarks: ProgressBar = itemView.findViewById(R.id.pro_deduction_today)
        val tvMarks: TextView = itemView.findViewById(R.id.tv_num_mark)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

}
