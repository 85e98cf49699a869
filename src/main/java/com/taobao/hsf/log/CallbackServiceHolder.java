/*
 * Keeps a single process-wide CallbackService in a static field, and each set call replaces the
 * previous one.
 */
package com.taobao.hsf.log;

public class CallbackServiceHolder {
    private static CallbackService callbackService;

    public static CallbackService getCallbackService() {
        return callbackService;
    }

    public static void setCallbackService(CallbackService callbackService) {
        CallbackServiceHolder.callbackService = callbackService;
    }

    public static void unsetCallbackService(CallbackService callbackService) {
        // This is an identity check, so an unset that passes an older instance leaves a newer
        // service in place.
        if (CallbackServiceHolder.callbackService == callbackService) {
            CallbackServiceHolder.callbackService = null;
        }
    }

}
