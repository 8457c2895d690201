package mobi.oneway.export.enums;

/**
 * How a OneWay ad ended: watched to the end, or skipped.
 */
public enum OnewayAdCloseType {
    COMPLETED, SKIPPED
}
