/*
 * Stores a container object, and on init reflectively calls that object's public no-argument
 * callback method.
 */
package com.taobao.hsf.log.impl;

import com.taobao.hsf.log.CallbackService;

import java.lang.reflect.Method;

public class CallbackComponent implements CallbackService {

    private Object container = null;

    /**
     * setHSFContainer must be called first, because with a null container getClass throws
     * NullPointerException.
     */
    @Override
    public void init() throws Exception {
        // Invoke the container's no-arg "callback" method reflectively
        Method method = container.getClass().getMethod("callback");
        method.invoke(container);
    }

    @Override
    public void setHSFContainer(Object container) {
        this.container = container;
    }

}
