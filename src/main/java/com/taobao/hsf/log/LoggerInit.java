/*
 * Holds one shared commons-logging Log, named after LoggerInit, for static use.
 */
package com.taobao.hsf.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoggerInit {

    public static final Log LOGGER = LogFactory.getLog(LoggerInit.class);

}
