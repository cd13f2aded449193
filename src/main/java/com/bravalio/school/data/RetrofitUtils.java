/*
 * Each method asks RetrofitHelper for a fresh Retrofit on the chosen base and returns the service
 * proxy. A changed server setting therefore applies to services created afterwards, while a proxy
 * kept from earlier keeps its old base.
 */
package com.bravalio.school.data;

/** Creates a Retrofit service on one of the server bases (see RetrofitHelper). */
public class RetrofitUtils {

    public static <T> T createAppServer(Class<T> service) {
        return RetrofitHelper.getSchoolInstance().create(service);
    }

    public static <T> T createCustomServer(Class<T> service, String baseUrl) {
        return RetrofitHelper.getCustomUrlInstance(baseUrl).create(service);
    }

    public static <T> T createCloudServer(Class<T> service) {
        return RetrofitHelper.getCloudInstance().create(service);
    }

    public static <T> T createShopServer(Class<T> service) {
        return RetrofitHelper.getShopInstance().create(service);
    }

    public static <T> T createRedAppServer(Class<T> service) {
        return RetrofitHelper.getRedInstance().create(service);
    }

    public static <T> T createGateAppServer(Class<T> service) {
        // Uses the core instance, which points at the same app server base as createAppServer.
        return RetrofitHelper.getCoreInstance().create(service);
    }
}
