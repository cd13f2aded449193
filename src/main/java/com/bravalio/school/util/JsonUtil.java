/*
 * Wraps Gson to turn objects into JSON text and JSON back into beans or lists, including the
 * result field of the app's ResponseBody envelope, whether passed directly or carried in a
 * retrofit Response. Each method builds a new Gson, so no state is shared. The list helpers return
 * an empty mutable list when the body or result is missing.
 */
package com.bravalio.school.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.bravalio.school.data.ResponseBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * json工具类
 */
public class JsonUtil {

	public static String getJsonString(Object data){
		Gson gson = new Gson();
		return gson.toJson(data);
	}
	
	public static <T> T toBean(String json, Class<T> clazz){
		Gson gson = new Gson();
		return gson.fromJson(json, clazz);
	}
	public static <T> T toBean(com.bravalio.school.data.ResponseBody body, Class<T> clazz) {
		if(body==null) return null;
		// A result that ObjectHelper counts as empty gives null; otherwise its toString() text is
		// parsed again as JSON.
		if(ObjectHelper.isEmpty(body.getResult())) return null;
		Gson gson = new Gson();
		return gson.fromJson(body.getResult().toString(),clazz);

	}
	
	public static <T> List<T> jsonToList(String data, Class<T[]> clazz){
		Gson gson = new Gson();
		T[] t = gson.fromJson(data, clazz);
		// Arrays.asList gives a fixed-size view, so items can't be added or removed, unlike the
		// ArrayList copies returned by jsonToListJudgeNotEmpty.
		return Arrays.asList(t);
	}
	public static <T> List<T> jsonToListJudgeNotEmpty(Response<ResponseBody<JsonArray>> response,Class<T[]> clazz){
		List<T> datas;
		if(response.body()==null){
			datas =new ArrayList<>();
		}else if(response.body().getResult()==null){
			datas =new ArrayList<>();
		}else {
			Gson gson = new Gson();
			// The JsonArray's toString() gives its JSON text, which Gson reads into an array of
			// the element type, such as Foo[].class.
			T[] t = gson.fromJson(response.body().getResult().toString(),clazz);
			datas =new ArrayList<>(Arrays.asList(t));
		}

		return datas;

	}
	public static <T> List<T> jsonToListJudgeNotEmpty(ResponseBody<JsonArray> body,Class<T[]> clazz){
		List<T> datas;
		if(ObjectHelper.isEmpty(body)){
			datas =new ArrayList<T>();
		}else if(ObjectHelper.isEmpty(body.getResult())){
			datas =new ArrayList<T>();
		}else {
			Gson gson = new Gson();
			T[] t = gson.fromJson(body.getResult().toString(),clazz);
			datas =new ArrayList<T>(Arrays.asList(t));
		}

		return datas;

	}
	public static <T> T toObject(String jstr, T... type){
		// Callers pass no type: Java fills it with an empty array of the caller's T, whose element
		// class is the bean that the JSON is read into.
		Gson gson = new Gson();
		return gson.fromJson(jstr,(Type) type.getClass().getComponentType());
	}

	public static <T> T toObject(String jstr,Type clazz) {
		try{
            Gson gson = new Gson();
            return  gson.fromJson(jstr, clazz);
        }catch (Exception e){
			e.printStackTrace();
            return null;
        }

	}

	public static String toJson(Object obj) {
        try {
            Gson gson = new Gson();
            return gson.toJson(obj);
        } catch (Exception e) {
			e.printStackTrace();
			return null;
        }

	}

}
