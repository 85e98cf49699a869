/*
 * Contract for a component that receives a container object and can be initialized.
 */
package com.taobao.hsf.log;

public interface CallbackService {
    public void init() throws Exception;

    public void setHSFContainer(Object container);
}
