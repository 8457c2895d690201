package ad.report;

/**
 * Values sent with every report: the ad network, the scene and the kind of interaction.
 */
public class ReportConstants {
    public enum AdTypeAn {
        AN, TIKTOK
    }

    public enum AdScene {
        SPLASH, INTERSTITIAL
    }

    public enum AdEventType {
        AD, CLOSE
    }
}
