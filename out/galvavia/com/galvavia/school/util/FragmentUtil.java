/*
 * Wraps fragment transactions on an activity's support FragmentManager: each helper begins a
 * transaction, puts the fragment into the container view layoutId and commits. They differ in
 * whether the container's current fragments are removed and whether the change goes on the back
 * stack.
 */
package com.galvavia.school.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtil {



    /**
     * @param fragmentActivity 宿主activity
     * @param fragment 添加的fragment
     * @param layoutId 被添加的layoutId
     */
    public static void replaceFragment(FragmentActivity fragmentActivity, Fragment fragment,int layoutId){
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //添加一个fragment到布局container
        transaction.replace(layoutId,fragment);
        // With this entry, Back reverses the replacement and shows the previous fragment again.
        transaction.addToBackStack(null);
        // commit schedules the transaction instead of running it at once, so the fragment is not
        // yet attached when this returns.
        transaction.commit();
    }

    public static void replaceFragmentNoBack(FragmentActivity fragmentActivity, Fragment fragment,int layoutId){
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //添加一个fragment到布局container，不加入回退栈
        transaction.replace(layoutId,fragment);
        transaction.commit();
    }

    /**
     * add keeps fragments already in the container and layers the new one over them, without a
     * back stack entry.
     */
    public static void addFragment(FragmentActivity fragmentActivity, Fragment fragment,int layoutId){
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //添加一个fragment到布局container
        transaction.add(layoutId,fragment);
        transaction.commit();
    }

    //暂时没用处
    public static void homeReplaceFragment(FragmentActivity mFragmentActivity, Fragment fragment) {

    }
}
