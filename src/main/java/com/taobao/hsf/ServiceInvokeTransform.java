/*
 * Defines a pluggable rewrite of one service's calls: subclasses supply the interface name, the
 * version and three transforms for request types, request arguments and the response. The two name
 * parts are joined into a key of the form interface:version. register() stores the instance under
 * that key in the static registry inside Helper, and Helper.find returns the transform for a key.
 * Each registration logs a warning naming the key.
 */
package com.taobao.hsf;

import com.taobao.hsf.log.LoggerInit;

import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;

public abstract class ServiceInvokeTransform {

    public static class Helper {
        /**
         * Hashtable synchronizes each call, so find, register and remove can be called from
         * different threads.
         */
        private static Map<String, ServiceInvokeTransform> registry = new Hashtable<String,
                                                                        ServiceInvokeTransform>();

        /**
         * Returns null when nothing is registered under the given key.
         */
        public static ServiceInvokeTransform find(String serviceUniqueName) {
            return registry.get(serviceUniqueName);
        }

        public static void register(ServiceInvokeTransform serviceInvokeTransform) {
            LOGGER.warn("注册动态服务TOP[" + serviceInvokeTransform.serviceUniqueName() + "]");
            // A later registration with the same key replaces the earlier one.
            registry.put(serviceInvokeTransform.serviceUniqueName(), serviceInvokeTransform);
        }

        public static void remove(String serviceUniqueName) {
            registry.remove(serviceUniqueName);
        }
    }

    private static final Log LOGGER = LoggerInit.LOGGER;

    public abstract String[] transformRequestTypes(String methodName, Object[] requestObject,
                                                   String[] requestTypes) throws Exception;

    public abstract Object[] transformRequest(String methodName, Object[] requestObject,
                                              String[] requestTypes) throws Exception;

    public abstract Object transformResponse(String methodName, Object[] requestObject,
                                             String[] requestTypes, Object responseObject)
                                                                                          throws Exception;

    public abstract String serviceInterfaceName();

    public abstract String serviceVersion();

    /**
     * Final, so every registered transform builds its key the same way, and lookups made with that
     * key format match it.
     */
    public final String serviceUniqueName() {
        // For example, interface "com.x.Foo" with version "1.0.0" gives the key "com.x.Foo:1.0.0".
        return serviceInterfaceName() + ":" + serviceVersion();
    }

    public void register() {
        Helper.remove(serviceUniqueName());
        Helper.register(this);
    }

}
