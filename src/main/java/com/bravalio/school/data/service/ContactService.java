/*
 * Each call takes its path, full or relative, at call time and posts params as the JSON body. It
 * returns a Call that the caller enqueues.
 */
package com.bravalio.school.data.service;

import com.bravalio.school.bean.QunInfo;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.response.ContactJO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** Retrofit service of the contacts screens: groups (qun) and colleagues. */
public interface ContactService {

    @POST
    Call<ResponseBody<List<QunInfo>>> getQunList(@Url String url, @Body Object params);

    /**
     * Here the group list sits inside the data field of the result, whereas getQunList's result is
     * the list itself.
     */
    @POST
    Call<ResponseBody<ContactJO.ColleagueResult>> getColleagueList(@Url String url, @Body Object params);
}
