/*
 * Keeps one protocol byte per thread, which that thread sets, reads and then removes.
 */
package com.taobao.hsf;

public class ProtocolThreadLocal {

    private static ThreadLocal<Byte> threadRequestProtocol = new ThreadLocal<Byte>();

    public static void setProtocol(byte protocol) {
        threadRequestProtocol.set(protocol);
    }

    public static byte getProtocol() {
        // Unboxing the stored Byte throws NullPointerException if this thread has not called
        // setProtocol.
        return threadRequestProtocol.get();
    }

    public static void removeProtocol() {
        threadRequestProtocol.remove();
    }

}
