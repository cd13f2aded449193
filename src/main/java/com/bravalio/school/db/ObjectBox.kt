/*
 * Wraps one ObjectBox store holding customer and user records, with put, remove and query helpers
 * over their boxes. init must run before any other member, since every box accessor reads store.
 * Saving a user flagged as current also passes it to App.vm.updateUserInfo.
 */
package com.bravalio.school.db

import android.content.Context
import com.bravalio.school.base.App
import io.objectbox.Box
import io.objectbox.BoxStore

object ObjectBox {
    /**
     * The BoxStore instance used to access ObjectBox data.
     * Must be set up with [init] before first use.
     */
    lateinit var store: BoxStore
        private set

    fun init(context: Context) {
        // Passes the application context, so the store keeps no reference to a shorter-lived
        // context.
        store = MyObjectBox.builder().androidContext(context.applicationContext).build()
    }

    val boxCustomer: Box<DbCustomerHome> get() = store.boxFor(DbCustomerHome::class.java)

    fun putCustomer(info: List<DbCustomerHome>) {
        boxCustomer.put(info)
    }

    fun removeCustomer(info: List<DbCustomerHome>) {
        boxCustomer.remove(info)
    }


    fun getBoxUser(): Box<DbUserInfo> = store.boxFor(DbUserInfo::class.java)

    val user: DbUserInfo? get() {
        // Returns the first record flagged isCurrentUser, or null when none is flagged.
        return getBoxUser().query().equal(DbUserInfo_.isCurrentUser, true).build().findFirst()
    }

    fun getUsers(): MutableList<DbUserInfo> {
        return getBoxUser().query().build().find()
    }

    fun saveUser(info: DbUserInfo?) {
        info?.let {
            getBoxUser().put(it)
        }
        if (info != null && info?.isCurrentUser == true) {
            App.vm.updateUserInfo(info)
        }
    }

    fun saveUser(info: List<DbUserInfo>?) {
        info?.let {
            getBoxUser().put(it)
        }
        if (info != null) {
            // Only the first current user in the list reaches the view model.
            val currentUser = info.firstOrNull { it.isCurrentUser }
            if (currentUser != null) {
                App.vm.updateUserInfo(currentUser)
            }
        }
    }

    fun removeUser(info: DbUserInfo?) {
        info?.let {
            getBoxUser().remove(it)
        }
    }

    fun removeUser(info: List<DbUserInfo>?) {
        info?.let {
            getBoxUser().remove(it)
        }
    }


}
