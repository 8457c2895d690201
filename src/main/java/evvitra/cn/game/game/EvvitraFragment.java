/*
 * Fragment that shows games in two three-column grids, a top grid and an others grid, fetched from
 * the game center list endpoint. One shared instance lives in a static field: getInstance creates
 * it with vmedia, and onCreateView wires the views and starts loadList. GameListCallback then
 * fills the grids through bindGameLists or shows the retry layout. The retry text gets a
 * RetryClickListener, and destroy clears the shared instance so the next getInstance builds a new
 * one.
 */
package evvitra.cn.game.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.javabean.GameListJavaBean;

/**
 * sdk game list fragment
 */
public class EvvitraFragment extends Fragment {

    /**
     * Once set, getInstance returns this unchanged and ignores any new vmedia passed to it.
     */
    private static EvvitraFragment instance;
    /**
     * other games list
     */
    RecyclerView showList;
    /**
     * top list
     */
    private RecyclerView topList;
    /**
     * vmedia
     */
    String vmedia;
    /**
     * click retry etc
     */
    TextView retryText;
    /**
     * load fail retry
     */
    LinearLayout retryLayout;
    /**
     * load anima
     */
    ProgressBar progressBar;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; a fragment
     * recreated that way has vmedia null, because only getInstance sets it.
     */
    public EvvitraFragment() {
    }

    /**
     * clean data
     */
    public void destroy() {
        // Calls onDestroy directly on the shared instance, then drops the static reference so
        // getInstance will create a fresh fragment.
        if (instance != null) {
            instance.onDestroy();
            instance = null;
        }
    }

    /**
     * init view
     *
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.evvitra_fragment_js, null);
        showList = (RecyclerView) view.findViewById(R.id.rv_show);
        topList = (RecyclerView) view.findViewById(R.id.rv_top);
        retryLayout = (LinearLayout) view.findViewById(R.id.evvitra_retry);
        progressBar = (ProgressBar) view.findViewById(R.id.evvitra_progressbar);
        retryText = (TextView) view.findViewById(R.id.evvitra_click_retry);
        setupRetry();
        // The request starts only after the views are found, so the callback finds showList and
        // retryLayout set.
        loadList(vmedia);
        return view;
    }

    /**
     * game list data
     */
    final void loadList(String vmedia) {
        AppUtil.log("EvvitraFragment", "initLoad: http://api.gamecenter.example/list?vmedia=" + vmedia + "&vdid=" + EvvitraGameManager.getInstance().getVdid());
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // A new OkHttpClient is built for each call, and enqueue runs the request off the main
        // thread and reports to GameListCallback.
        builder.url(EvvitraHttpUtil.toServer("http://api.gamecenter.example/list?vmedia=" + vmedia + "&vdid=" + EvvitraGameManager.getInstance().getVdid()));
        builder.get();
        Request request = builder.build();
        client.newCall(request).enqueue(new GameListCallback(this));
    }

    /**
     * init instance
     *
     * @param vmedia vmedia
     * @return Vlionfragment
     */
    public static EvvitraFragment getInstance(String vmedia) {
        if (instance == null) {
            instance = new EvvitraFragment();
            instance.vmedia = vmedia;
            AppUtil.log("EvvitraFragment", "initFragment vmedia:" + vmedia);
        }
        return instance;
    }

    /**
     * click config
     */
    private void setupRetry() {
        retryText.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * log the long string
     * @param tag tag
     * @param message message
     */
    public static void logLongMessage(String tag, String message) {
        // Each chunk is limited to 2001 minus the tag length. For example, tag "EvvitraFragment" (13
        // chars) gives 1988, so a 5000-char message logs as 1988, 1988 and 1024. An empty message
        // logs one empty line.
        final int maxLength = 2001 - tag.length();
        while (message.length() > maxLength) {
            AppUtil.log(tag, message.substring(0, maxLength));
            message = message.substring(maxLength);
        }
        AppUtil.log(tag, message);
    }

    /**
     * bind list data
     *
     * @param listBean data
     */
    void bindGameLists(GameListJavaBean listBean) {
        // Both grids need a non-null list. The top grid passes true and vmedia to its adapter, and
        // the others grid passes false and an empty string.
        if (listBean.getList() != null) {
            topList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            topList.setAdapter(new GameGridAdapter(getActivity(), listBean.getList().getTop(), true, vmedia));
            topList.setItemAnimator(new DefaultItemAnimator());
        }
        if (listBean.getList() != null) {
            showList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            showList.setAdapter(new GameGridAdapter(getActivity(), listBean.getList().getOthers(), false, ""));
            showList.setItemAnimator(new DefaultItemAnimator());
            showList.setHasFixedSize(true);
            showList.setNestedScrollingEnabled(false);
        }
    }
}
