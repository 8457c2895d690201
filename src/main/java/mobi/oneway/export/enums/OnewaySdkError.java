package mobi.oneway.export.enums;

/**
 * Why a OneWay ad failed.
 */
public enum OnewaySdkError {
    INITIALIZE_FAILED, LOAD_ERROR, CAMPAIGN_NO_FILL, SHOW_ERROR
}
