/*
 * Singleton bus built on a serialized PublishProcessor. post pushes any object, and toFlowable
 * gives each caller its own stream filtered by class. An event posted while nobody has joined is
 * lost, since a publish processor keeps nothing.
 */
package com.sysato.labapp.component;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.processors.UnicastProcessor;

/**
 * App-wide event bus: the XMPP side posts replies and state changes, presenters subscribe by event
 * type. Posting is thread-safe, and each subscriber buffers what it has not yet consumed.
 */
public class RxBus {

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // toSerialized lets post be called from several threads at once.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        return RxBusHolder.INSTANCE;
    }

    private static class RxBusHolder {
        /**
         * The holder class delays building the instance until getDefault first runs, and class
         * loading makes that thread-safe.
         */
        private static final RxBus INSTANCE = new RxBus();
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    /**
     * Joins the bus at once and keeps what arrives for the one subscriber to come: presenters
     * subscribe on the io scheduler and send their query straight after, so the reply may come
     * first. The bus is left when that subscriber cancels.
     */
    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        final CompositeDisposable joined = new CompositeDisposable();
        // 16 is only the initial buffer size, and the buffer grows until the subscriber drains it.
        // A second subscriber to the returned stream gets an error, since a unicast processor
        // accepts one.
        final UnicastProcessor<T> events = UnicastProcessor.create(16, new Runnable() {
            @Override
            public void run() {
                joined.dispose();
            }
        });
        joined.add(bus.ofType(eventType).subscribe(new Consumer<T>() {
            @Override
            public void accept(T event) {
                events.onNext(event);
            }
        }));
        return events;
    }
}
