// Stand-in for RxLife for RxJava 3 (com.rxjava.rxlife, rxlife-rxjava3), written from the app's calls: lifeOnMain
// observes on the main thread and disposes the subscription when the LifecycleOwner is destroyed.
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner)

fun <T : Any> Flowable<T>.lifeOnMain(owner: LifecycleOwner): FlowableLife<T> = FlowableLife(this, owner)

class ObservableLife<T : Any> internal constructor(
    private val upstream: Observable<T>,
    private val owner: LifecycleOwner
) {
    fun subscribe(observer: Observer<in T>) {
        val binding = LifeBinding(owner)
        upstream.observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding.release() }
            .doOnSubscribe { binding.attach(it) }
            .subscribe(observer)
    }
}

class FlowableLife<T : Any> internal constructor(
    private val upstream: Flowable<T>,
    private val owner: LifecycleOwner
) {
    fun subscribe(onNext: Consumer<in T>): Disposable {
        val binding = LifeBinding(owner)
        val disposable = upstream.observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding.release() }
            .subscribe(onNext)
        binding.attach(disposable)
        return disposable
    }
}

/** Disposes one subscription when its owner reaches ON_DESTROY; lifecycle calls are made on the main thread. */
private class LifeBinding(private val owner: LifecycleOwner) : LifecycleEventObserver {
    @Volatile
    private var disposable: Disposable? = null

    fun attach(d: Disposable) {
        disposable = d
        onMain {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                d.dispose()
            } else if (!d.isDisposed) {
                owner.lifecycle.addObserver(this)
            }
        }
    }

    fun release() {
        onMain { owner.lifecycle.removeObserver(this) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            disposable?.dispose()
        }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
