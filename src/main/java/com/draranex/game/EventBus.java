/*
 * Routes player events to listeners registered per PlayerEventType, either at once through fire or
 * deferred through queueEvent until flush. Listeners sit in one OrderedMap per event ordinal,
 * keyed by the registration key. While a dispatch runs, the dispatching flag diverts register and
 * unregister into pending lists, which applyPending replays after the outermost dispatch so the
 * maps are not changed mid-iteration.
 */
package com.draranex.game;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

import java.util.Iterator;

public class EventBus
{
    /**
     * Sizes the listener array; ordinals index into it, so each enum constant has its own slot.
     */
    final int eventTypeCount = PlayerEventType.values().length;

    /**
     * {@link #queueEvent(PlayerEventType, Object[])} 所添加的事件会被添加到这里，
     * 等待下一次 {@link #flush()} 时取其中事件来dispatch
     */
    private OrderedMap<Integer,Object[]> queuedEvents;
    /** 按事件类型 ordinal 索引，每个 map 的 key 为注册 key，value 为监听者 */
    private OrderedMap<Object, Object>[] listeners;

    //标识fire的时候对应的event type name
    private PlayerEventType currentEvent;


    EventBus() {
        queuedEvents = new OrderedMap<>();
        dispatchingEvents = new OrderedMap<>();
        listeners = new OrderedMap[eventTypeCount];
        for (int i = 0; i < listeners.length; i++) {
            listeners[i] = new OrderedMap<>();
        }
    }

    /**
     * 记录并等待处理的事件类型，消息名
     * @see #flush()
     */
    public void queueEvent(PlayerEventType type, Object[] args) {
        // Keyed by ordinal, so queuing the same type twice before a flush keeps only the later
        // args, dispatched in the position of the first queuing.
        queuedEvents.put(type.ordinal(), args);
    }

    /**
     * 注册监听
     * 如果注册时正在dispatching，此次注册会在本次分发结束后才应用到 listeners
     *
     * @param key the registration handle
     * @param type event type
     * @param listener listener handler
     */
    public void register(Object key, PlayerEventType type, Object listener) {
        // Registering the same key again for a type replaces its listener; one key may hold
        // listeners for several types.
        if (dispatching) {
            pendingAdds.add(new Registration(type.ordinal(), key, listener));
        } else {
            // 记录当前要执行的事件类型的监听者
            listeners[type.ordinal()].put(key,listener);
        }
    }

    void flush() {
        if (!queuedEvents.isEmpty()) {
            // Events are copied and the queue cleared before dispatch, so anything a listener
            // queues now waits for the next flush instead of joining this loop.
            dispatchingEvents.putAll(queuedEvents);
            OrderedMap<Integer,Object[]> toDispatch = dispatchingEvents;
            queuedEvents.clear();
            dispatching = true;
            PlayerEventType[] all = PlayerEventType.values();
            for(ObjectMap.Entry<Integer, Object[]> event : toDispatch) {
                currentEvent = all[event.key];
                notifyListeners(event.key, event.value);
            }
            dispatching = false;
            currentEvent = null;
            dispatchingEvents.clear();
            applyPending();
        }
    }

    /**
     * 取消注册
     * @see #register(Object, PlayerEventType, Object) 
     */
    public void unregister(Object key) {
        // A key is removed from every type at once; there is no per-type unregister.
        if (dispatching) {
            pendingRemovals.add(key);
        } else {
            for (int i = 0; i < eventTypeCount; i++) {
                listeners[i].remove(key);
            }
        }
    }

    //当 事件分发完成后，会将dispatching期间生成的注册，取消注册应用到当前 listeners。
    void applyPending() {
        if (pendingRemoves.size > 0) {
            for (int i = 0; i < pendingRemoves.size; ++i) {
                Registration r = pendingRemoves.items[i];
                listeners[r.typeIndex].remove(r.key);
            }
            pendingRemoves.clear();
        }

        // Removals are applied before additions, so a key unregistered and then registered during
        // one dispatch ends up registered with the new listener.
        if (pendingRemovals.size > 0) {
            for (int i = 0; i < pendingRemovals.size; ++i) {
                for (int j = 0; j < eventTypeCount; ++j) {
                    listeners[j].remove(pendingRemovals.items[i]);
                }
            }
            pendingRemovals.clear();
        }

        if (pendingAdds.size > 0) {
            for (int i = 0; i < pendingAdds.size; ++i) {
                Registration r = pendingAdds.items[i];
                listeners[r.typeIndex].put(r.key, r.value);
            }
            pendingAdds.clear();
        }
    }

    /**
     * 立即将事件分发给对应类型的监听者，
     * 分发期间的注册和取消注册在分发结束后应用
     */
    public void fire(PlayerEventType type, Object[] args) {
        int typeIndex = type.ordinal();
        OrderedMap<Object, Object> typeListeners = listeners[typeIndex];
        // With no listeners nothing is marked, so pending changes stay waiting until some later
        // dispatch ends.
        if (typeListeners.isEmpty()) {
            return;
        }

        // Don't allow same event dispatching nested
        if (currentEvent == type) {
            return;
        }

        // A fire from inside another dispatch keeps that dispatch's state, so its changes still wait.
        boolean outerDispatching = dispatching;
        PlayerEventType outerEvent = currentEvent;
        // Example: a listener for A fires B; the inner call saves dispatching=true, restores it
        // afterward and skips applyPending, leaving that to the outer dispatch.
        dispatching = true;
        currentEvent = type;
        notifyListeners(typeIndex, args);
        currentEvent = outerEvent;
        dispatching = outerDispatching;
        if (!dispatching) {
            applyPending();
        }
    }


    /**
     * 事件分发真正执行的调用层
     * @param typeIndex 事件类型index
     * @param args 对应事件类型的消息体
     */
    void notifyListeners(int typeIndex, Object[] args) {
        OrderedMap<Object, Object> typeListeners = listeners[typeIndex];
        if (typeListeners.isEmpty()) {
            return;
        }

        Iterator<ObjectMap.Entry<Object, Object>> iter = typeListeners.iterator();
        while (iter.hasNext()) {
            ObjectMap.Entry<Object, Object> entry = iter.next();
            Object listener = entry.value;

            // Runnables get no args; ArgsCallback gets the array; for VideoReward any other
            // listener is cast to RewardCallback with args[0] as the AdPointId; anything else is
            // skipped.
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            } else if (listener instanceof Player.ArgsCallback) {
                ((Player.ArgsCallback) listener).invoke(args);
            } else if (typeIndex == PlayerEventType.VideoReward.ordinal()) {
                ((Player.RewardCallback)entry.value).onReward((AdPointId) args[0]);
            }
        }
    }

    /**
     * True while flush or fire is notifying; decides whether register and unregister act now or
     * are deferred.
     */
    private boolean dispatching = false;

    private OrderedMap<Integer, Object[]> dispatchingEvents = new OrderedMap<>();

    /**
     * Keys from unregister calls made during dispatch, removed from all types in applyPending.
     */
    private Array<Object> pendingRemovals = new Array<>(Object.class);
    private Array<Registration> pendingAdds = new Array<>(Registration.class);
    private Array<Registration> pendingRemoves = new Array<>(Registration.class);

    class Registration
    {
        Object key;
        Object value;
        int typeIndex;

        Registration(int typeIndex, Object key, Object value)
        {
            this.typeIndex = typeIndex;
            this.key = key;
            this.value = value;
        }
    }
}
