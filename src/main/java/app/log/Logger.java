/*
 * Logging contract with one variadic method per level from trace to fatal, plus format-string
 * variants for debug, info and warn.
 */
package app.log;

/*****************************************
 * logging 封装
 *****************************************/
public interface Logger {
    void FATAL(Object... obs);

    void debug(Object... obs);
    void info(Object... obs);
    void warn(Object... obs);
    void error(Object... obs);
    void debugf(String fmt, Object... obs);
    void infof(String fmt, Object... obs);
    void warnf(String fmt, Object... obs);
    void trace(Object... obs);


}
