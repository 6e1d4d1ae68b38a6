/*
 * Serves the two download pages and keeps them in step. Both pages read the download list held by
 * DownloadControl's musicControl: page 0 filters it to finished items, and page 1 shows it whole
 * and refreshes itself every second. When that timer sees the finished count rise, it calls back
 * into the adapter, which refreshes page 0 and then notifies the optional DownloadSuccess
 * listener. Selection commands reach each page over EventBus, and each page answers with
 * ChoiceTypeAll telling whether everything is chosen.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.DownLoadbean;
import com.norlaro.event.ChoiceDataEvent;
import com.norlaro.event.ChoiceTypeAll;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.service.DownloadControl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The download screen's two pages: 0 the finished downloads, 1 those still loading. Each page
 * answers its own ChoiceDataEvent codes (toggle, select all, delete: 1-3 on page 0, 4-6 on page 1).
 */
public class DownloadPagerAdpater extends FragmentPagerAdapter {
    private final List<String> titles;
    private DownloadSuccess downloadSuccess;
    /**
     * Current page 0 instance, needed by onDownloadFinished; kept up to date in both getItem and
     * instantiateItem.
     */
    private DoneFragment doneFragment;

    /**
     * Called after page 0 has been refreshed, once per detected rise in finished downloads.
     */
    public interface DownloadSuccess {
        void success();
    }

    public DownloadPagerAdpater(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    public void setDownloadSuccess(DownloadSuccess downloadSuccess) {
        this.downloadSuccess = downloadSuccess;
    }

    /**
     * Told by the loading page when a download has finished.
     */
    private void onDownloadFinished() {
        // Before page 0 exists there is nothing to refresh, but the listener is still called.
        if (doneFragment != null) {
            doneFragment.refresh();
        }
        if (downloadSuccess != null) {
            downloadSuccess.success();
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            doneFragment = new DoneFragment();
            return doneFragment;
        }
        LoadingFragment fragment = new LoadingFragment();
        // The loading page gets its link back here rather than through arguments, so a page built
        // another way has none until instantiateItem sets it.
        fragment.pagerAdpater = this;
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter hands back an existing fragment from the FragmentManager without
        // calling getItem, for example after the activity is recreated, so the links are refreshed
        // on every instantiation.
        Object item = super.instantiateItem(container, position);
        if (item instanceof DoneFragment) {
            doneFragment = (DoneFragment) item;
        } else if (item instanceof LoadingFragment) {
            ((LoadingFragment) item).pagerAdpater = this;
        }
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    /**
     * Built anew on each call from the full list, keeping only beans marked as finished.
     */
    private static List<DownLoadbean> finishedList() {
        List<DownLoadbean> list = new ArrayList<>();
        for (DownLoadbean bean : DownloadControl.getInstance().musicControl.getDownloadlist()) {
            if (bean.isDownloadSecess()) {
                list.add(bean);
            }
        }
        return list;
    }

    public static class DoneFragment extends BaseFragment {
        private final List<DownLoadbean> data = new ArrayList<>();
        private DownLoadSecessAdpater adapter;
        private boolean choice = false;

        @Override
        public View initView(Context context) {
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            data.clear();
            data.addAll(finishedList());
            adapter = new DownLoadSecessAdpater(context, data);
            recyclerView.setAdapter(adapter);
            adapter.SetListOnclickLister((v, position) -> {
                // In selection mode a tap reports whether all rows are now chosen; otherwise it
                // opens the book detail, skipping beans whose getMbean() is null.
                if (choice) {
                    EventBus.getDefault().post(new ChoiceTypeAll(adapter.isChoiceall()));
                } else if (data.get(position).getMbean() != null) {
                    BookDetailActiviyNew.startactivity(mContext, data.get(position).getMbean(), 1);
                }
            });
            // Registered when the view is built and unregistered in onDestroyView, so events reach
            // only a page whose adapter exists.
            EventBus.getDefault().register(this);
            return recyclerView;
        }

        @Override
        protected void setType(UpdateFlage.Type type) {
            super.setType(type);
            if (adapter != null) {
                adapter.setType(type);
            }
        }

        void refresh() {
            if (adapter == null) {
                return;
            }
            data.clear();
            data.addAll(finishedList());
            adapter.dataChange();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onChoice(ChoiceDataEvent event) {
            switch (event.getType()) {
                case 1:
                    // Code 1 toggles selection mode, clears any choice and reports that not all
                    // rows are chosen.
                    choice = !choice;
                    adapter.setchoicedata(false);
                    adapter.setchoiceType();
                    EventBus.getDefault().post(new ChoiceTypeAll(false));
                    break;
                case 2:
                    // Code 2 clears the choice when everything is already chosen and at least one
                    // row is; otherwise it chooses all. With 3 of 5 chosen, it chooses all.
                    boolean all = !(adapter.isChoiceall() && adapter.getchoicedata().size() > 0);
                    adapter.setchoicedata(all);
                    EventBus.getDefault().post(new ChoiceTypeAll(all));
                    break;
                case 3:
                    // Code 3 deletes the chosen items, leaves selection mode and reloads the
                    // finished list from the remaining downloads.
                    DownloadControl.getInstance().musicControl.deletedata(adapter.getchoicedata());
                    choice = false;
                    adapter.setChoicetype(false);
                    refresh();
                    EventBus.getDefault().post(new ChoiceTypeAll(false));
                    break;
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            EventBus.getDefault().unregister(this);
        }
    }

    public static class LoadingFragment extends BaseFragment {
        private final List<DownLoadbean> data = new ArrayList<>();
        /**
         * Bound to the main looper, so the tick runs on the same thread as the MAIN-mode event
         * handlers, and both may touch choice and data.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private DownloadAdpater adapter;
        private DownloadPagerAdpater pagerAdpater;
        private boolean choice = false;
        /**
         * Finished-download count seen at the last tick.
         */
        private int finished;

        /**
         * Redraws progress every second while not selecting, and notices finished downloads.
         */
        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                int now = finishedList().size();
                // Only a rise is reported; a drop, as after a delete, just lowers the baseline.
                if (now > finished && pagerAdpater != null) {
                    pagerAdpater.onDownloadFinished();
                }
                finished = now;
                // While selecting, the list is not rebuilt, so the rows being picked keep their
                // positions.
                if (!choice) {
                    reload();
                }
                // Reschedules itself each time; only removeCallbacks in onDestroyView stops it.
                handler.postDelayed(this, 1000);
            }
        };

        @Override
        public View initView(Context context) {
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            data.clear();
            data.addAll(DownloadControl.getInstance().musicControl.getDownloadlist());
            adapter = new DownloadAdpater(context, data);
            recyclerView.setAdapter(adapter);
            adapter.SetListOnclickLister((v, position) -> {
                if (choice) {
                    // Posted to the view's queue, so the event is sent after the current click
                    // handling has finished.
                    v.post(() -> EventBus.getDefault().post(new ChoiceTypeAll(adapter.isChoiceall())));
                } else {
                    DownloadControl.getInstance().musicControl.setdoloadtype(data.get(position));
                }
            });
            // The baseline is taken now, so downloads already finished are not reported at the
            // first tick.
            finished = finishedList().size();
            EventBus.getDefault().register(this);
            handler.postDelayed(tick, 1000);
            return recyclerView;
        }

        @Override
        protected void setType(UpdateFlage.Type type) {
            super.setType(type);
            if (adapter != null) {
                adapter.setType(type);
            }
        }

        private void reload() {
            data.clear();
            data.addAll(DownloadControl.getInstance().musicControl.getDownloadlist());
            adapter.dataChange();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onChoice(ChoiceDataEvent event) {
            switch (event.getType()) {
                case 4:
                    choice = !choice;
                    adapter.setchoicedata(false);
                    adapter.setchoiceType();
                    EventBus.getDefault().post(new ChoiceTypeAll(false));
                    break;
                case 5:
                    boolean all = !(adapter.isChoiceall() && adapter.getchoicedata().size() > 0);
                    adapter.setchoicedata(all);
                    EventBus.getDefault().post(new ChoiceTypeAll(all));
                    break;
                case 6:
                    List<DownLoadbean> chosen = adapter.getchoicedata();
                    // Code 6 hands the chosen items' ids to setDeleteids and then deletes the
                    // items, both before leaving selection mode and reloading.
                    List<Integer> ids = new ArrayList<>();
                    for (DownLoadbean bean : chosen) {
                        ids.add(bean.getId());
                    }
                    DownloadControl.getInstance().musicControl.setDeleteids(ids);
                    DownloadControl.getInstance().musicControl.deletedata(chosen);
                    choice = false;
                    adapter.setChoicetype(false);
                    reload();
                    EventBus.getDefault().post(new ChoiceTypeAll(false));
                    break;
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Stops the one-second tick along with the subscription, so neither runs against a
            // destroyed view.
            handler.removeCallbacks(tick);
            EventBus.getDefault().unregister(this);
        }
    }
}
