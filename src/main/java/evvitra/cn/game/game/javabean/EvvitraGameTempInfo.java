package evvitra.cn.game.game.javabean;

/**
 * A game the centre knows: its id and the url that opens it.
 */
public class EvvitraGameTempInfo {
    private String id;
    private String clk_url;

    public EvvitraGameTempInfo(String id, String clk_url) {
        this.id = id;
        this.clk_url = clk_url;
    }

    public String getId() {
        return id;
    }

    public String getClk_url() {
        return clk_url;
    }
}
