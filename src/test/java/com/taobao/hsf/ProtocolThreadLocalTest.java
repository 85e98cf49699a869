/*
 * Checks that the protocol byte is kept per thread. A fresh thread has none, so getProtocol throws
 * NullPointerException, and it sets its own 2 without disturbing the main thread's 1.
 * removeProtocol returns the main thread to the unset state.
 */
package com.taobao.hsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.FutureTask;

import org.junit.Test;

public class ProtocolThreadLocalTest {

    @Test
    public void eachThreadKeepsItsOwnUntilRemoved() throws Exception {
        ProtocolThreadLocal.setProtocol((byte) 1);
        FutureTask<Byte> other = new FutureTask<Byte>(() -> {
            assertThrows(NullPointerException.class, ProtocolThreadLocal::getProtocol);
            ProtocolThreadLocal.setProtocol((byte) 2);
            return ProtocolThreadLocal.getProtocol();
        });
        new Thread(other).start();
        assertEquals(2, (byte) other.get());
        assertEquals(1, ProtocolThreadLocal.getProtocol());
        ProtocolThreadLocal.removeProtocol();
        assertThrows(NullPointerException.class, ProtocolThreadLocal::getProtocol);
    }

}
