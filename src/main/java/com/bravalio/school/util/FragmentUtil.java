/*
 * Wraps FragmentManager transactions on an activity's support fragment manager for a container
 * layout id. The transactions either replace the container's fragment, with or without a
 * back-stack entry, or add one on top of it. Each transaction is committed at once.
 */
package com.bravalio.school.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtil {
    //将fragment 加入到 FragmentManager中
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int layoutId) {
       FragmentManager fragmentManager =  activity.getSupportFragmentManager();
       FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
       fragmentTransaction.replace(layoutId,fragment);
       // Records the replace, so pressing back reverses it and restores the previous fragment.
       fragmentTransaction.addToBackStack(null);
       fragmentTransaction.commit();

    }

    //将fragment 加入到 FragmentManager中  不加入回退栈
    public static void replaceFragmentNoBack(FragmentActivity activity, Fragment fragment, int layoutId) {
        FragmentManager fragmentManager =  activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(layoutId,fragment);
        // With no back-stack entry, pressing back does not return to the replaced fragment.
        fragmentTransaction.commit();

    }

    public static void addFragment(FragmentActivity activity, Fragment fragment, int layoutId){
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add keeps any fragment already in the container, and the new one is layered over it
        // instead of replacing it.
        fragmentTransaction.add(layoutId,fragment);
        fragmentTransaction.commit();
    }

    public static void homeReplaceFragment(FragmentActivity activity, Fragment fragment){
    }
}
