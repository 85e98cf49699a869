/*
 * Tests the holder and the component separately. The holder keeps one callback service and clears
 * it only when unset with that same instance. The component's init invokes callback() on whatever
 * object was set as its container.
 */
package com.taobao.hsf.log.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.taobao.hsf.log.CallbackService;
import com.taobao.hsf.log.CallbackServiceHolder;

import org.junit.Test;

public class CallbackComponentTest {

    public static class Container {
        /**
         * Counts invocations so the test can confirm that init called callback() exactly once.
         */
        int calls;

        public void callback() {
            calls++;
        }
    }

    @Test
    public void holderUnsetsOnlyTheSameInstance() {
        CallbackComponent held = new CallbackComponent();
        CallbackServiceHolder.setCallbackService(held);
        // A different, freshly made component must not clear the held one.
        CallbackServiceHolder.unsetCallbackService(new CallbackComponent());
        assertSame(held, CallbackServiceHolder.getCallbackService());
        CallbackServiceHolder.unsetCallbackService(held);
        assertNull(CallbackServiceHolder.getCallbackService());
    }

    @Test
    public void initCallsContainerCallback() throws Exception {
        Container container = new Container();
        CallbackService component = new CallbackComponent();
        component.setHSFContainer(container);
        component.init();
        assertEquals(1, container.calls);
    }

    @Test
    public void initFailsWithoutContainerOrCallback() {
        CallbackComponent component = new CallbackComponent();
        // Without a container, init throws NullPointerException; with a container that has no
        // callback() method, it throws NoSuchMethodException.
        assertThrows(NullPointerException.class, component::init);
        component.setHSFContainer(new Object());
        assertThrows(NoSuchMethodException.class, component::init);
    }

}
