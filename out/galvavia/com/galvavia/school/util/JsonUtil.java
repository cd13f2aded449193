/*
 * Converts between JSON text and Java objects with the one Gson instance from
 * GsonFactory.getSingletonGson. The plain methods parse a string into a bean, or into an array
 * that is turned into a list. The others take a ResponseBody or a Retrofit Response, guard against
 * a missing body or result, and parse the result's string form. The list methods that read
 * responses return a new mutable ArrayList, which is empty when there is nothing to parse.
 * toObject(String, Type) and toJson catch any exception and return null.
 */
package com.galvavia.school.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.hjq.gson.factory.GsonFactory;
import com.galvavia.school.data.ResponseBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class JsonUtil {


    /**
     * 把对象转化为JSON串
     *
     * @param object
     * @return
     */
    public static String getJsonString(Object object) {
        Gson gson = GsonFactory.getSingletonGson();
        return gson.toJson(object);
    }

    public static <T> T toBean(String json, Class<T> clazz) {
        Gson gson = GsonFactory.getSingletonGson();
        return gson.fromJson(json, clazz);
    }

    public static <T> T toBean(ResponseBody body, Class<T> clazz) {

        if (body == null) {
            return null;
        }
        // A null result, or one ObjectHelper reports empty, yields null instead of a parse.
        if (ObjectHelper.isEmpty(body.getResult())) {
            return null;
        }
        Gson gson = GsonFactory.getSingletonGson();
        // The result is turned back into text with toString, so its toString must produce JSON, as
        // a JsonElement's does.
        return gson.fromJson(body.getResult().toString(), clazz);
    }

    public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
        Gson gson = GsonFactory.getSingletonGson();
        T[] arry = gson.fromJson(json, clazz);
        // Arrays.asList gives a fixed-size view of the array, so add or remove throws
        // UnsupportedOperationException. The response variants below copy into an ArrayList
        // instead.
        List<T> elem = Arrays.asList(arry);
        return elem;
    }

    public static <T> List<T> jsonToListJudgeNotEmpty(Response<ResponseBody<JsonArray>> response, Class<T[]> clazz) {
        String json;
        if (response.body() == null) {
            return new ArrayList<T>();
        }
        if (response.body().getResult() == null) {
            return new ArrayList<T>();
        }
        // A JsonArray prints compact JSON such as [{"id":1}], which is read into the T[] named by
        // clazz, e.g. Foo[].class.
        json = response.body().getResult().toString();

        Gson gson = GsonFactory.getSingletonGson();
        T[] arry = gson.fromJson(json, clazz);
        List<T> elem = new ArrayList<T>(Arrays.asList(arry));
        return elem;
    }

    public static <T> List<T> jsonToListJudgeNotEmpty(ResponseBody<JsonArray> body, Class<T[]> clazz) {
        String json;
        // A body or result that ObjectHelper reports empty gives a new empty list rather than
        // null.
        if (ObjectHelper.isEmpty(body)) {
            return new ArrayList<T>();
        }
        if (ObjectHelper.isEmpty(body.getResult())) {
            return new ArrayList<T>();
        }
        json = body.getResult().toString();

        Gson gson = GsonFactory.getSingletonGson();
        T[] arry = gson.fromJson(json, clazz);
        List<T> elem = new ArrayList<T>(Arrays.asList(arry));
        return elem;
    }


    //----------------------------------基础转化----------------------------------
    public static <T> T toObject(String jsonString, T... type) {
        // Callers pass no type: Java fills it with an empty array of the caller's T, whose element
        // class is the bean that the JSON is read into.
        Type listType = type.getClass().getComponentType();
        Gson gson = GsonFactory.getSingletonGson();
        // Nothing is caught here, so malformed JSON throws Gson's exception to the caller, unlike
        // the Type overload below.
        T t = gson.fromJson(jsonString, listType);
        return t;
    }

    /**
     * Takes a full Type, such as one built with a TypeToken, for generic targets like List<Foo>.
     */
    public static <T> T toObject(String jsonString, Type listType) {
        try {
            Gson gson = GsonFactory.getSingletonGson();
            T t = gson.fromJson(jsonString, listType);
            return t;
        } catch (Exception e) {
            // A failure is printed and mapped to null, which callers cannot tell apart from a JSON
            // null literal.
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        try {
            Gson gson = GsonFactory.getSingletonGson();
            String string = gson.toJson(object);
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
