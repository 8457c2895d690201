package mobi.oneway.export.enums;

/**
 * The events a OneWay ad reports.
 */
public enum EventType {
    ready, show, reward, close, adFail
}
