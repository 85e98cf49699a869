/*
 * Verifies the transform registry, whose keys join the interface name and version with a colon. A
 * registered transform is found as "a.B:1.0", a second registration under the same key replaces
 * the first, and after remove nothing is found.
 */
package com.taobao.hsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.taobao.hsf.ServiceInvokeTransform.Helper;

import org.junit.Test;

public class ServiceInvokeTransformTest {

    /**
     * Passes request types and objects through unchanged and puts the method name before the
     * reply, so method "m" and reply "r" give "m r".
     */
    static class Transform extends ServiceInvokeTransform {
        public String[] transformRequestTypes(String methodName, Object[] requestObject,
                                              String[] requestTypes) {
            return requestTypes;
        }

        public Object[] transformRequest(String methodName, Object[] requestObject,
                                         String[] requestTypes) {
            return requestObject;
        }

        public Object transformResponse(String methodName, Object[] requestObject,
                                        String[] requestTypes, Object responseObject) {
            return methodName + " " + responseObject;
        }

        public String serviceInterfaceName() {
            return "a.B";
        }

        public String serviceVersion() {
            return "1.0";
        }
    }

    @Test
    public void registerFindReplaceRemove() throws Exception {
        new Transform().register();
        assertEquals("m r", Helper.find("a.B:1.0").transformResponse("m", null, null, "r"));

        Transform second = new Transform();
        second.register();
        // Both instances behave the same, so only an identity check shows which one the registry
        // now holds.
        assertSame(second, Helper.find("a.B:1.0"));

        Helper.remove("a.B:1.0");
        assertNull(Helper.find("a.B:1.0"));
    }

}
