// Stand-in for the OneWay ad SDK, which can't be had: its error kinds.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    LOAD_ERROR, SHOW_ERROR
}
