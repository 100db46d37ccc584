/*
 * Four log severities; their ordinals run from 0 for DEBUG to 3 for ERROR.
 */
package lwk

enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR;
    companion object
}
